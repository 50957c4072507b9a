/*
 * Streams 16 kHz mono 16-bit PCM from a DataSource into an AudioTrack on its own HandlerThread.
 * The first play() builds the track and starts that thread, whose looper creates a WriteHandler
 * and queues the first write message. Each handled message writes one chunk and queues the next,
 * and later play() calls resume instead. Pause and stop share trackLock with the writer, and
 * stopPlayback joins the thread before releasing the track.
 */
package com.didi.speechsynthesizer.player;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.DataSource;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

public class PcmDataPlayer extends AbstractPlayer {


    AudioTrack audioTrack;
    private PlayThread playThread;
    private Handler handler;
    private int sampleRate = 16000;//采样率

    /**
     * Counts the bytes taken from the data source and is reset to 0 only on resume. Halved, it
     * gives the end-marker frame, because each mono 16-bit frame is 2 bytes.
     */
    int totalBytes = 0;
    int packetIndex = 0;
    private int pendingOffset = 0;
    /**
     * A zero-length array used only as the monitor around track calls made from both threads.
     */
    byte[] trackLock = new byte[0];
    /**
     * Holds the bytes still owed to the track: the unwritten tail of a partial write, or a whole
     * chunk held while paused. It is null when nothing is owed.
     */
    byte[] pendingData;

    int minBufferSize;


    public PcmDataPlayer(DataSource dataSource, PlayerConfig config, PlaybackCallback callback) {
        this.dataSource = dataSource;
        this.config = config;
        this.callback = callback;

        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

        minBufferSize = AudioTrack.getMinBufferSize(sampleRate,
                channelConfig, audioFormat);

        SpeechLogger.logD("min buffer size = " + minBufferSize);

        SpeechLogger.logV("buffer size = " + minBufferSize);
    }


    @Override
    public void play() {
        // A first start, or a restart once finished is set, builds a new track and play thread.
        // The thread queues its own first write after its looper is ready.
        if (!started || finished) {
            setupTrack();
            playThread = new PlayThread("AudioTrackPlayThread");


            playThread.setPriority(Thread.MAX_PRIORITY);
            playThread.start();


            started = true;
            stopped = false;
            endOfData = false;
            finished = false;
        } else {
            // Resume from pause: ensurePlaying restarts the track and sends onPlay only if playing
            // had been cleared. Because totalBytes restarts at 0, a later end marker counts only
            // the bytes written after this point.
            callback.onResume(this);
            paused = false;
            this.ensurePlaying();
            totalBytes = 0;
            this.scheduleWrite();
        }
    }

    final void scheduleWrite() {
        // Message 2 is the only one WriteHandler acts on. A request made before the looper is
        // ready, or after stop, is dropped.
        if (!stopped && handler != null) {
            handler.sendEmptyMessage(2);
        }
    }

    private void setupTrack() {

        int streamType = config.getStreamType();
        Log.d("PcmDataPlayer", "   streamType : " + streamType);

        createAudioTrack();


        audioTrack.setPlaybackPositionUpdateListener(new PcmPositionListener(this));
    }

    @Override
    protected void setPaused(boolean b) {

        synchronized (this.trackLock) {
            paused = b;
            // The track is paused for either value of b. When the track is missing or not
            // initialized, the flag still changes but onPause is skipped.
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                audioTrack.pause();
            } else {
                return;
            }
        }
        if (b) {
            callback.onPause(this);
        }

    }

    @Override
    protected void stopPlayback(boolean success, boolean manualStop) {
        SpeechLogger.logD("player will stop");
        if (stopped) {
            SpeechLogger.logD("player has stopped, return");
            return;
        }

        stopped = true;
        endOfData = true;

        try {
            // Messages are cleared and the thread joined before release, so no write reaches a
            // released track.
            // The handler is null when stop comes before the thread's looper is ready.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            // quit ends the looper and join waits for the thread to finish. Any exception here,
            // including a null playThread when stop comes before play, is swallowed and the
            // release still runs.
            playThread.quit();

            SpeechLogger.logD("audioPlayThread quit");
            playThread.join();
        } catch (Exception e) {

        }
        SpeechLogger.logD("audioPlayThread joined");

        synchronized (trackLock) {
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {

                // The track is muted and given 20 ms, then paused, flushed and released. It is
                // nulled under trackLock, so ensurePlaying sees it gone.
                audioTrack.setStereoVolume(0f, 0f);//静音
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                }
                audioTrack.pause();
                audioTrack.flush();

                audioTrack.release();
                audioTrack = null;


            }
        }

        playing = false;

        SpeechLogger.logD("track released");

        if (started) {
            started = false;
            // onStop fires only when playback had started and manualStop is true. stop() passes
            // false, so it sends no onStop.
            if (manualStop) {
                callback.onStop(this);
            }
        }

        this.playThread = null;
        this.handler = null;

        System.gc();
    }

    final void ensurePlaying() {
        // onPlay fires once per session, because only stopPlayback clears playing.
        if (!playing) {
            playing = true;
            callback.onPlay(this);
        }
        synchronized (trackLock) {
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                    audioTrack.play();
                    SpeechLogger.logD(" mAudioTrack.play()---");

                }

            }
        }
    }

    public void createAudioTrack() throws IllegalStateException {
        // getMinBufferSize returns a negative error code for an unsupported format.
        if (minBufferSize <= 0) {
            throw new IllegalStateException("AudioTrack is not available " + minBufferSize);
        }

        // API 23 and later use the builder, with the config's stream type as the legacy type;
        // older versions use the stream-type constructor. Both paths get exactly the minimum
        // buffer size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(config.getStreamType())
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(sampleRate)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build())
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(minBufferSize)
                    .build();
        } else {
            audioTrack = new AudioTrack(config.getStreamType(), sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize, AudioTrack.MODE_STREAM);
        }
    }

    class PlayThread extends HandlerThread {
        final PcmDataPlayer player = PcmDataPlayer.this;

        public PlayThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();

            // Sets audio scheduling priority on this thread; setPriority(Thread.MAX_PRIORITY) only
            // set the Java priority.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

            handler = new WriteHandler(this, this.getLooper());

            scheduleWrite();
        }

    }
}
