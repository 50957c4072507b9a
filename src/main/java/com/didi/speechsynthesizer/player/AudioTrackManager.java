/*
 * Wraps one streaming AudioTrack for 16 kHz mono 16-bit PCM, built in the constructor for the
 * given stream type. play, pause and stop act only while the track is initialized, and writeData
 * pushes bytes into it. Position callbacks from the track pass through a PositionForwarder, which
 * reads the listener field at each event.
 */
package com.didi.speechsynthesizer.player;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

public class AudioTrackManager implements PlaybackControl {

    private AudioTrack audioTrack;

    //默认缓冲区的长度
    private final int defaultBufferSize = 5760 + 480;

    //采样率
    private final int sampleRate = 16000;
    //声道
    private final int channelConfig = AudioFormat.CHANNEL_OUT_MONO;

    //音频格式:PCM编码
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    AudioTrack.OnPlaybackPositionUpdateListener listener;

    private int bufferSize;

    public AudioTrackManager(int streamType) {
        super();
        initAudioTrack(streamType);
    }

    private void initAudioTrack(int streamType) {
        Log.d("AudioTrackManager", "   streamType : " + streamType);

        //返回配置音频信息的最小缓冲区大小。
        bufferSize = AudioTrack.getMinBufferSize(sampleRate,
                channelConfig, audioFormat);

        SpeechLogger.logD("min buffer size = " + bufferSize);
        //取大的值
        bufferSize = defaultBufferSize >= bufferSize ? defaultBufferSize : bufferSize;

        SpeechLogger.logV("buffer size = " + bufferSize);

        // The larger of the device minimum and 6240 bytes is doubled after logging. For example, a
        // minimum of 1280 gives 6240 * 2 = 12480 bytes, about 390 ms of 16 kHz mono audio.
        bufferSize *= 2;
        audioTrack = new AudioTrack(
                streamType,
                sampleRate,   //频率
                channelConfig,//单声道
                audioFormat,  //音频格式
                bufferSize,   //内部缓冲区的大小
                AudioTrack.MODE_STREAM);//stream模式

        audioTrack.setPlaybackPositionUpdateListener(new PositionForwarder(this));
    }

    /**
     * 开始播放
     */
    @Override
    public void play() {
        if (audioTrack == null || audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            return;
        }

        if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.play();
            SpeechLogger.logD(" mAudioTrack.play()---");
        }
    }

    /**
     * 停止播放
     */
    @Override
    public void stop() {

        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.stop();
        }
    }


    @Override
    public void pause() {
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.pause();
        }
    }


    /**
     * 写入音频数据
     *
     * @param audioData PCM数据，16bit、16000Hz、Mono
     * @return 写入的字节数
     */
    public synchronized int writeData(byte[] audioData) {
        try {
            if (audioTrack != null) {
                // In stream mode this blocks until the bytes are queued or the track stops, and
                // returns the count or a negative AudioTrack error code. A null track or any
                // exception gives 0.
                return audioTrack.write(audioData, 0, audioData.length);
            }
        } catch (Exception e) {

        }
        return 0;
    }

}
