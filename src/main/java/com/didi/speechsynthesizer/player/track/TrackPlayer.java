/*
 * Streams packets from an AudioSource into an AudioTrackManager on a single background thread.
 * play() sets the playing state, submits a DataWriter when none is running, and starts the track.
 * The writer loops only while the state stays playing, pulling packets or retrying bytes the track
 * did not accept. Unwritten bytes wait in pendingData: pause keeps them, while stop and the end of
 * the source drop them. The state and pendingData fields are shared between the calling thread and
 * the writer thread.
 */
package com.didi.speechsynthesizer.player.track;

import com.didi.speechsynthesizer.config.SpeechConfig;
import com.didi.speechsynthesizer.data.AudioPacket;
import com.didi.speechsynthesizer.data.AudioSource;
import com.didi.speechsynthesizer.player.AbstractPlayer;
import com.didi.speechsynthesizer.player.AudioTrackManager;
import com.didi.speechsynthesizer.player.PlaybackCallback;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrackPlayer extends AbstractPlayer {
    private AudioTrackManager trackManager;

    private ExecutorService executor;
    private AudioSource source;
    private DataWriter writer;


    /**
     * 未写入的剩余数据
     */
    private byte[] pendingData;

    // 是否播放线程已经结束 true表示已经结束
    private boolean writerFinished = true;

    /**
     * The writer loop runs only in statePlaying, so any other state ends it after its current
     * iteration.
     */
    private final int stateIdle = 0;
    private final int statePlaying = 1;
    private final int statePaused = 2;
    private final int stateStopped = 3;
    private final int stateFinished = 4;
    private int state = stateIdle;

    public TrackPlayer(AudioSource source, SpeechConfig config, PlaybackCallback callback) {
        this.source = source;
        this.config = config;
        this.callback = callback;
        initResources();
    }

    protected void initResources() {
        trackManager = new AudioTrackManager(config.getAudioConfig());
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * While paused, the whole buffer is kept and nothing is written. Otherwise the unaccepted tail
     * is kept for the next loop. For example, 1000 bytes with 600 written leaves 400 bytes copied
     * from offset 600. A negative write result is treated as 0, so the whole buffer is retried.
     */
    private void writeData(byte[] data) {
        if (state == statePaused) {
            pendingData = data;
            SpeechLogger.logE("track paused");
            return;
        }

        int written = 0;
        if (trackManager != null) {
            written = trackManager.writeData(data);
        } else {
            return;
        }

        // onWrite receives the raw count, which can be negative, before that count is clamped
        // below.
        if (callback != null) {
            callback.onWrite(this, data, written);
        }
        if (written < data.length) {
            if (written < 0) {
                SpeechLogger.logW("track.write ret < 0(" + written);
                written = 0;
            }
            byte[] remaining = new byte[data.length - written];
            pendingData = remaining;
            try {
                System.arraycopy(data, written, remaining, 0, data.length - written);
            } catch (NullPointerException ex) {
                SpeechLogger.logE("not write all, remain: " + ex.getMessage());
            }
        } else {
            pendingData = null;
        }

    }
    @Override
    public void play() {
        // After finishing, a fresh manager is built from getDefaultPriority() rather than from the
        // config's audio settings.
        if (finished) {
            finished = false;
            trackManager = new AudioTrackManager(getDefaultPriority());
        }
        SpeechLogger.logE("  play  ");

        // Both onStart and onResume fire on every play call, including resumes after pause.
        if (callback != null) {
            callback.onStart(this);
            callback.onResume(this);
        }
        setState(statePlaying);
        // A new writer is submitted only once the previous loop has exited. Because the executor
        // has one thread, an extra writer would queue behind the running one.
        if (writerFinished || writer == null) {
            writer = new DataWriter();
            executor.execute(writer);
        }

        trackManager.play();
    }

    @Override
    public void stop() {
        SpeechLogger.logE("  stop  ");
        setState(stateStopped);
        if (trackManager != null) {
            trackManager.stop();
        }
        // Dropping pending bytes means a later play continues from the next packet instead of the
        // interrupted one.
        pendingData = null;
    }

    @Override
    public void pause() {
        SpeechLogger.logE("  pause  ");
        setState(statePaused);
        if (trackManager != null) {
            trackManager.pause();
        }
        if (callback != null) {
            callback.onPause(this);
        }
    }

    protected void setState(int state) {
        this.state = state;
    }


    private class DataWriter implements Runnable {
        public boolean isPlaying() {
            return state == statePlaying;
        }

        @Override
        public void run() {
            // Each play submits a new DataWriter, so this lock only guards against running the
            // same instance twice.
            synchronized (this) {
                writerFinished = false;
                // Pause or stop changes the state and ends this loop. Setting writerFinished
                // afterwards lets the next play start a fresh writer.
                while (isPlaying() && source != null) {
                    // At the source's end, onFinish is reported, leftover bytes are dropped and the
                    // loop ends.
                    if (source.isEnd()) {
                        if (callback != null) {
                            callback.onFinish(TrackPlayer.this);
                        }
                        SpeechLogger.logD("------  onSpeechFinish ---------");
                        pendingData = null;
                        setState(stateFinished);
                        break;
                    }

                    byte[] data = null;
                    if (pendingData != null) {
                        // The pending bytes are cloned because writeData replaces or clears
                        // pendingData while writing them.
                        data = pendingData.clone();
                        writeData(data);
                    } else {
                        // A new packet is read only once earlier leftovers have been fully
                        // written, so bytes stay in order.
                        AudioPacket packet = source.nextPacket();
                        data = packet.data;
                        writeData(data);
                    }
                }
                writerFinished = true;
                SpeechLogger.logD("------thread died---------  " + this);
            }
        }
    }
}
