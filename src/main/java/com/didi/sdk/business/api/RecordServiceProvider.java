/*
 * Declares the recording service that callers look up as a service provider, and the types its
 * methods hand out. Recording is driven through a RecordController, with CodeCallback and
 * StateListener for errors and state changes, or through a RecordWorker; EventReporter sends
 * numeric levels and string result codes. AudioRecordConfig holds the upload, retry, retention,
 * split and timeout settings, parsed from JSON by Gson or built by createDefault. Its getters
 * convert the stored second counts to milliseconds. OverlayController shows and hides an on-screen
 * overlay, placed by an immutable OverlayPosition that only its builder can create.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.serving.status.OrderState;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

@ServiceProvider
public interface RecordServiceProvider {

    /**
     * Setup is asynchronous: the callback's onSuccess receives a RecordServiceProvider, so
     * recording calls belong in or after that callback.
     */
    void initRecording(InitCallback callback);

    void startRecording(Activity activity, String orderId);

    /**
     * return the record-worker instance about the service
     * @return the record-worker
     */
    RecordWorker getRecordWorker();

    /**
     * This method should be called before any recording operation.
     * A typical procedure:
     * 1.  mRecordController = getRecordController();
     * 2.  CodeCallback callback = new CodeCallback {
     *         onError(int code) {}
     *     };
     * 3.  mRecordController.addErrorCallback(callback);
     * 4.  mRecordController.startRecord();
     * 5.  .......
     * 6.  mRecordController.stopRecord();
     * 7.  mRecordController.removeErrorCallback(callback);
     *
     * @return the record-control
     */
    RecordController getRecordController();

    /**
     * 获取录音配置类
     */
    AudioRecordConfig getAudioRecordConfig();


    /**
     * report some kind of error events when the recording running .
     */
    EventReporter getEventReporter();

    /**
     * Whether to support the record-function
     */
    boolean isRecordingEnabled();


    /**
     * 释放所有资源。通常先调用 {@link RecordController#stopRecord}
     * 然后调用本方法。
     */
    void release();

    /**
     * get the overlay-controller about the recording
     */
    OverlayController getOverlayController();
    
    /**
     * The four overloads take a level plus zero to three result codes; the LEVEL_ int and
     * RESULT_CODE_ String constants in StateCodes.ResultCodes match these parameter types.
     */
    interface EventReporter {
        void report(int level);
        void report(int level, String resultCode1);
        void report(int level, String resultCode1, String resultCode2);
        void report(int level, String resultCode1, String resultCode2, String resultCode3);
    }

    /**
     * Gson fills these fields by reflection from the snake_case keys in the SerializedName
     * annotations. The class has only the implicit no-argument constructor, so any key missing
     * from the JSON leaves its field at 0 or null, not at the createDefault values.
     */
    class AudioRecordConfig {

        /**
         * Used by getGrantPermisTimeout, getProlongedRecordTime and getProlongedRecordTime2 to
         * turn the stored seconds into milliseconds.
         */
        public static final int MILLIS_PER_SECOND = 1000;
        /**
         * 10 * 60 = 600 seconds, which getProlongedRecordTime returns as 600 * 1000 = 600000 ms on
         * a default config.
         */
        public static final int DEFAULT_PROLONGED_DURATION = 10 * 60; // unit: seconds
        /**
         * Three times the default, so 600 * 3 = 1800 seconds.
         */
        public static final int MAX_PROLONGED_DURATION = DEFAULT_PROLONGED_DURATION * 3; // unit: seconds
        private static final int DEFAULT_GUARD_TRAVEL_SPLIT = 30;// 默认行程专心模式下录音切割时间(unit: seconds)
        private static final int DEFAULT_MAX_RETRY = 5;//默认上传失败重试最大次数
        private static final int DEFAULT_AUDIO_EXPIRED_DAY = 14;//默认录音文件保留最大天数
        public static final int DEFAULT_SEGMENT_LENGTH = 5; //默认录音分割时长（unit: minute）
        /**
         * 60 * 3 = 180 seconds; on a default config getGrantPermisTimeout returns 180000.
         */
        public static final int DEFAULT_GRANT_PERMIS_TIMEOUT = 60 * 3; //默认无麦克风权限录音超时时间（unit: seconds）

        @SerializedName("upload_url")
        private String mUploadUrl;

        @SerializedName("max_retry")
        private int mMaxUploadRetry;

        @SerializedName("max_save_day")
        private int mAudioExpiredDay;

        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;

        @SerializedName("guard_travel_split_length")
        private int mGuardTravelTimeSplit;

        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        /**
         * Held in seconds as read from JSON. The getter multiplies by 1000 in int arithmetic, so a
         * stored value above 2147483 overflows to a wrong result.
         */
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;

        /**
         * createDefault never sets this field, so on a default config it stays 0 and its getter
         * returns 0.
         */
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        /**
         * Parses the config off the main thread; returns null if the JSON cannot be parsed.
         */
        @Nullable
        public static AudioRecordConfig fromJson2(final String jsonStr) throws NullPointerException, JsonParseException {
            // This is checked before the input, so a main-thread call throws IllegalStateException
            // even for valid JSON. That exception is unchecked and is not in the throws clause.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }
            // TextUtils.isEmpty treats both null and "" as empty, so both end here with a
            // NullPointerException, not with a null return.
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }
            AudioRecordConfig config = null;
            // JsonSyntaxException is a subclass of JsonParseException, so malformed JSON is caught
            // here, logged, and null is returned. Callers must check the result for null.
            try {
                config = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }

            return config;
        }

        /**
         * Fills six settings from the DEFAULT_ constants and sets both URLs to null. It never sets
         * prolonged_duration2 or microphone_block, so they stay 0 and null, which per
         * MicrophoneBlock's note means no microphone limit.
         */
        @NonNull
        public static AudioRecordConfig createDefault() {
            final AudioRecordConfig recordConfig = new AudioRecordConfig();
            recordConfig.setAudioSegmentLen(DEFAULT_SEGMENT_LENGTH);
            recordConfig.setAudioExpiredDay(DEFAULT_AUDIO_EXPIRED_DAY);
            recordConfig.setGuardTravelTimeSplit(DEFAULT_GUARD_TRAVEL_SPLIT);
            recordConfig.setMaxUploadRetry(DEFAULT_MAX_RETRY);
            recordConfig.setGrantPermisTimeout(DEFAULT_GRANT_PERMIS_TIMEOUT);
            recordConfig.setProlongedRecordTime(DEFAULT_PROLONGED_DURATION);
            recordConfig.setUploadUrl(null);
            recordConfig.setSensitiveWordsUploadUrl(null);
            return recordConfig;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String mUploadUrl) {
            this.mUploadUrl = mUploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int mMaxUploadRetry) {
            this.mMaxUploadRetry = mMaxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int mAudioExpiredDay) {
            this.mAudioExpiredDay = mAudioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int mAudioSegmentLen) {
            this.mAudioSegmentLen = mAudioSegmentLen;
        }

        public void setGuardTravelTimeSplit(int mGuardTravelTimeSplit) {
            this.mGuardTravelTimeSplit = mGuardTravelTimeSplit;
        }

        public int getGuardTravelTimeSplit() {
                return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String mSensitiveWordsUploadUrl) {
            this.mSensitiveWordsUploadUrl = mSensitiveWordsUploadUrl;
        }

        /**
         * Returns milliseconds while the setter takes seconds. For example,
         * setGrantPermisTimeout(180) makes this return 180 * 1000 = 180000.
         */
        public int getGrantPermisTimeout() {
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        public void setGrantPermisTimeout(int mGrantPermisTimeout) {
            this.mGrantPermisTimeout = mGrantPermisTimeout;
        }

        /**
         * Same seconds-to-milliseconds rule: setProlongedRecordTime(600) gives 600000 here.
         */
        public int getProlongedRecordTime() {
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int mProlongedRecordTime) {
            this.mProlongedRecordTime = mProlongedRecordTime;
        }

        public int getProlongedRecordTime2() {
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int mProlongedRecordTime2) {
            this.mProlongedRecordTime2 = mProlongedRecordTime2;
        }

        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(@Nullable final MicrophoneBlock mMicrophoneBlock) {
            this.mMicrophoneBlock = mMicrophoneBlock;
        }

        /**
         * The string covers only some fields; mGuardTravelTimeSplit and mProlongedRecordTime2 do
         * not appear in it.
         */
        @Override
        public String toString() {
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }

        /**
         * 某些厂商的范围麦克风受限，不能获取音频数据。
         * <p>此配置项用于获取发生麦克风受限的时间段，以便告知用户。</p>
         * <p>【注意】若该属性为 null，代表当前不受限。</p>
         */
        public static class MicrophoneBlock implements Serializable {
            /**
             * Gson fills these four fields from the "microphone_block" object in the config JSON,
             * using the keys text, tts, time_arr and flag.
             */
            @SerializedName("text")
            private String mText; //业务描述

            @SerializedName("tts")
            private String mTts; //语音播报内容

            @SerializedName("time_arr")
            private int[] mTimeArr; //业务时段组 unit:ms

            @SerializedName("flag")
            private int mFlag; //业务范围

            public String getText() {
                return mText;
            }

            public void setText(String mText) {
                this.mText = mText;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String mTts) {
                this.mTts = mTts;
            }

            /**
             * Returns the stored array itself, not a copy, so changes a caller makes to its
             * elements change this object as well.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] mTimeArr) {
                this.mTimeArr = mTimeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int mFlag) {
                this.mFlag = mFlag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints the array's elements rather than its identity hash, and
                // prints "null" when mTimeArr is null.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }
    }

    /**
     * Callers register this with RecordController.addErrorCallback and must pass the same instance
     * to removeErrorCallback to unregister it.
     */
    interface CodeCallback {

        void onError(int code);
    }

    interface InitCallback {

        void onSuccess(RecordServiceProvider provider);
    }

    /**
     * StateListener reports the four transitions start, stop, pause and resume.
     * RecordController.addStateListener accepts it directly.
     */
    interface StateListener {

        void onStart();

        void onStop();

        void onPause();

        void onResume();
    }
    
    /**
     * show, showWithCallback and hide each take the Activity to act on. Only showWithCallback also
     * takes an OverlayPosition, which the caller builds with OverlayPositionBuilder.
     */
    interface OverlayController {
        /** 开始渲染灵动岛 */

        void show(Activity activity);
        void showWithCallback(Activity activity, final OverlayPosition position);
        /** 停止渲染灵动岛 */
        void hide(Activity activity);

        /** 位置参数 */
        final class OverlayPosition {
            /**
             * The IntDef lets lint check that only MODE_NONE or MODE_ANY is passed where
             * PositionMode is required. SOURCE retention keeps the annotation out of the compiled
             * class, so nothing checks this at run time.
             */
            @IntDef({MODE_NONE, MODE_ANY})
            @Retention(RetentionPolicy.SOURCE)
            public @interface PositionMode {}

            /**
             * Both mode values are negative, so neither can collide with the builder's default
             * mode of 0.
             */
            public static final int MODE_NONE = -2;
            public static final int MODE_ANY = -1;

            /**
             * The constructor is private, so instances come only from
             * OverlayPositionBuilder.build. Every field except mode is final, and there are no
             * setters.
             */
            private final int gravity;
            private final int x, y;
            @PositionMode
            private int mode;
            private final Rect activeRegion;

            public int getGravity() {
                return gravity;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public int getMode() {
                return mode;
            }

            public Rect getActiveRegion() {
                return activeRegion;
            }

            @Override
            public String toString() {
                return "LocationProvider{" +
                        "mGravity=" + gravity +
                        ", mX=" + x +
                        ", mY=" + y +
                        ", mMode=" + mode +
                        ", mActiveRegion=" + activeRegion +
                        '}';
            }

            /**
             * Stores the builder's values as given. Neither this constructor nor build checks x
             * and y against activeRegion.
             */
            private OverlayPosition(int gravity,
                                    int x,
                                    int y,
                                    @PositionMode int mode,
                                    Rect activeRegion) {
                this.gravity = gravity;
                this.x = x;
                this.y = y;
                this.mode = mode;
                this.activeRegion = activeRegion;
            }

            /**
             * A new builder starts with gravity END | BOTTOM, x and y at 0, a null activeRegion,
             * and mode 0, which is neither PositionMode value until setPosition or
             * setPositionAndMode is called.
             */
            public static class OverlayPositionBuilder {
                private int gravity;
                @PositionMode
                private int mode;
                private int x, y;
                private Rect activeRegion;

                /**
                 * Computed once, when the class initializes, as a Rect from (0, 0) to the system
                 * display's width and height in pixels. Because it is static, later display
                 * changes are not picked up.
                 */
                private static final Rect DEFAULT_REGION;

                static {
                    // Resources.getSystem() gives the system display metrics without needing an
                    // Activity or Context.
                    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                    DEFAULT_REGION = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
                }
    
                public OverlayPositionBuilder() {
                    gravity = Gravity.END | Gravity.BOTTOM;
                }

                /**
                 * 暂时没用，不要用这个接口
                 */
                @Deprecated
                public OverlayPositionBuilder setGravity(int gravity) {
                    this.gravity = gravity;
                    return this;
                }

                /**
                 * Same as setPositionAndMode(x, y, MODE_ANY). For example, setPosition(100, 200)
                 * stores x = 100, y = 200 and mode = -1.
                 */
                public OverlayPositionBuilder setPosition(int x, int y) {
                    return setPositionAndMode(x, y, MODE_ANY);
                }

                /** 设置x,y，以及灵动岛的吸附边。
                 * @param mode {@link PositionMode}
                 * */
                public OverlayPositionBuilder setPositionAndMode(int x, int y, @PositionMode int mode) {
                    this.x = x;
                    this.y = y;
                    this.mode = mode;
                    return this;
                }

                /** 设置x, y的活动范围 */
                public OverlayPositionBuilder setActiveRegion(Rect region) {
                    // The Rect is kept by reference, so changing it after build also changes the
                    // built position's region.
                    this.activeRegion = region;
                    return this;
                }

                /**
                 * 如果不设置区域，就用这个方法
                 */
                public OverlayPositionBuilder setDefaultRegion() {
                    // Every builder that calls this shares the same static DEFAULT_REGION Rect, so
                    // changing the Rect returned by any position's getActiveRegion changes all of
                    // them.
                    return setActiveRegion(DEFAULT_REGION);
                }

                /**
                 * Call setActiveRegion or setDefaultRegion first. The assert catches a null region
                 * only when assertions are enabled; otherwise build returns a position with a null
                 * region.
                 */
                public OverlayPosition build() {
                    assert activeRegion != null;
                    return new OverlayPosition(gravity, x, y, mode, activeRegion);
                }
            }
        }
    }
    
    /**
     * The state codes are the consecutive ints 1 through 20, one per name.
     */
    interface StateCodes {
        int STATE_CODE_1 = 1;
        int STATE_CODE_2 = 2;
        int STATE_CODE_3 = 3;
        int STATE_CODE_4 = 4;
        int STATE_CODE_5 = 5;
        int STATE_CODE_6 = 6;
        int STATE_CODE_7 = 7;
        int STATE_CODE_8 = 8;
        int STATE_CODE_9 = 9;
        int STATE_CODE_10 = 10;
        int STATE_CODE_11 = 11;
        int STATE_CODE_12 = 12;
        int STATE_CODE_13 = 13;
        int STATE_CODE_14 = 14;
        int STATE_CODE_15 = 15;
        int STATE_CODE_16 = 16;
        int STATE_CODE_17 = 17;
        int STATE_CODE_18 = 18;
        int STATE_CODE_19 = 19;
        int STATE_CODE_20 = 20;
    
        /**
         * Some values repeat across names: several RESULT_CODE_ strings share a value, and
         * LEVEL_13 equals LEVEL_06 and LEVEL_01. A received value therefore cannot be mapped back
         * to a single constant name.
         */
        interface ResultCodes {
    
            int LEVEL_01 = 1;
    
            int LEVEL_02 = 2;
    
            int LEVEL_03 = 3;
    
            int LEVEL_04 = 4;
    
            String RESULT_CODE_01 = "5";
    
            String RESULT_CODE_02 = "6";
    
            String RESULT_CODE_03 = "1";
    
            String RESULT_CODE_04 = "7";
    
            String RESULT_CODE_05 = "5";
    
            String RESULT_CODE_06 = "8";
    
            String RESULT_CODE_07 = "1";
    
            String RESULT_CODE_08 = "2";
    
            String RESULT_CODE_09 = "2";
    
            String RESULT_CODE_10 = "6";
    
            String RESULT_CODE_11 = "2";
    
            String RESULT_CODE_12 = "2";
    
            String RESULT_CODE_13 = "4";
    
            String RESULT_CODE_14 = "0";
    
            String RESULT_CODE_15 = "1";
    
            String RESULT_CODE_16 = "0";
    
            String RESULT_CODE_17 = "1";
    
            String RESULT_CODE_18 = "1";
    
            String RESULT_CODE_19 = "4";
    
            String RESULT_CODE_20 = "10";
    
            String RESULT_CODE_21 = "4";
    
            String RESULT_CODE_22 = "3";
    
            String RESULT_CODE_23 = "3";
    
            String RESULT_CODE_24 = "0";
    
            String RESULT_CODE_25 = "5";
    
            String RESULT_CODE_26 = "2";
    
            String RESULT_CODE_27 = "4";
    
            String RESULT_CODE_28 = "0";
    
            String RESULT_CODE_29 = "1";
    
            String RESULT_CODE_30 = "4";
    
            String RESULT_CODE_31 = "6";
    
            String RESULT_CODE_32 = "3";
    
            String RESULT_CODE_33 = "0";
    
            String RESULT_CODE_34 = "2";
    
            String RESULT_CODE_35 = "2";
    
            String RESULT_CODE_36 = "0";
    
            String RESULT_CODE_37 = "1";
    
            String RESULT_CODE_38 = "3";
    
            String RESULT_CODE_39 = "9";
    
            String RESULT_CODE_40 = "7";
    
            String RESULT_CODE_41 = "1";
    
            String RESULT_CODE_42 = "3";
    
            String RESULT_CODE_43 = "1";
    
            String RESULT_CODE_44 = "11";
    
            String RESULT_CODE_45 = "1";
    
            String RESULT_CODE_46 = "1";
    
            String RESULT_CODE_47 = "1";
    
            String RESULT_CODE_48 = "0";
    
            String RESULT_CODE_49 = "1";
    
            String RESULT_CODE_50 = "2";
    
            String RESULT_CODE_51 = "3";
    
            /**
             * LEVEL_05 through LEVEL_12 run 0 through 7, overlapping the range used by LEVEL_01
             * through LEVEL_04.
             */
            int LEVEL_05 = 0;
    
            int LEVEL_06 = 1;
    
            int LEVEL_07 = 2;
    
            int LEVEL_08 = 3;
    
            int LEVEL_09 = 4;
    
            int LEVEL_10 = 5;
    
            int LEVEL_11 = 6;
    
            int LEVEL_12 = 7;
    
            int LEVEL_13 = 1;
    
            int LEVEL_14 = -1;
        }
    }
    
    /**
     * Adds no methods, so any implementation is also a StateListener and can be passed to
     * RecordController.addStateListener.
     */
    interface RecordStateListener extends StateListener {
    
    }
    
    /**
     * Error callbacks and state listeners are registered separately, and each add has a matching
     * remove that takes the same instance. isRunning lets callers check the state before calling
     * startRecord or stopRecord.
     */
    interface RecordController {

        void addErrorCallback(CodeCallback listener);

        void startRecord();

        void pauseRecord();

        void stopRecord();

        void removeErrorCallback(CodeCallback listener);

        void addStateListener(StateListener listener);

        void removeStateListener(StateListener listener);

        boolean isRunning();
    }
    
    /**
     * Subclasses supply start, pause, resume and stop and report their state through isRecording
     * and isPaused. They reach the error callback through the protected listener field or
     * getListener.
     */
    abstract class RecordWorker {

        protected CodeCallback listener;

        public RecordWorker(CodeCallback listener) {
            this.listener = listener;
        }

        /**
         * With this constructor, listener stays null until a subclass assigns it, so code reading
         * getListener must allow for null.
         */
        public RecordWorker() {
        }

        public CodeCallback getListener() {
            return listener;
        }

        public abstract void start();

        public abstract void pause();

        public abstract void resume();

        public abstract void stop();

        public abstract boolean isRecording();

        public abstract boolean isPaused();
    }

    /**
     * 获取车上的state service
     */
    OrderState getServingState();
}
