/*
 * Runs on the play thread and drives PcmDataPlayer one message at a time. Each message of type 2
 * first writes any owed bytes, otherwise reads and writes a new packet; it polls while the source
 * is not ready. At the end of the data it sets a notification marker. Every write queues the next
 * message, so the loop runs until a pause, a swallowed exception or the end of the data.
 */
package com.didi.speechsynthesizer.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.DataPacket;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class WriteHandler extends Handler {
    final PcmDataPlayer.PlayThread playThread;

    WriteHandler(PcmDataPlayer.PlayThread playThread, Looper looper) {
        super(looper);
        this.playThread = playThread;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages are dropped while paused, and play() queues a new one on resume.
        if (msg.what != 2 || playThread.player.paused) {
            return;
        }
        if (playThread.player.pendingData != null) {
            // Owed bytes go out before any new packet is read.
            writeChunk(playThread.player.pendingData.clone());
        } else if (playThread.player.endOfData && playThread.player.audioTrack != null) {
            // Reached on a message that arrives after the end of data was seen. It writes
            // minBufferSize bytes of silence and clears the queue, which ends the loop.
            SpeechLogger.logV("write empty: " + playThread.player.minBufferSize);
            try {
                playThread.player.audioTrack.write(new byte[playThread.player.minBufferSize], 0, playThread.player.minBufferSize);
            } catch (Exception e) {
            }
            removeCallbacksAndMessages(null);
        } else if (playThread.player.dataSource.isEnd()) {
            SpeechLogger.logD("no more data, will stop");
            playThread.player.endOfData = true;
            try {
                if (playThread.player.totalBytes == 0) {
                    //尚未写入数据:启动播放并写入一段静音,以触发结束标记
                    startPlayback();
                } else {
                    synchronized (playThread.player.trackLock) {
                        if (playThread.player.audioTrack != null) {
                            // The marker is counted in frames of 2 bytes: after 64000 bytes it is
                            // frame 32000, two seconds in at 16 kHz.
                            playThread.player.audioTrack.setNotificationMarkerPosition(playThread.player.totalBytes / 2);
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else if (!playThread.player.dataSource.isReady()) {
            try {
                // Polls every 20 ms on the play thread until the source has data.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                SpeechLogger.logD("cancel wait package");
            }
            playThread.player.scheduleWrite();
        } else if (!playThread.player.paused) {
            try {
                // If the source or the write throws, the exception is swallowed and no next
                // message is queued.
                playThread.player.ensurePlaying();
                DataPacket p = playThread.player.dataSource.nextPacket();
                playThread.player.totalBytes += p.data.length;
                playThread.player.packetIndex = p.index;
                writeChunk(p.data);
            } catch (Exception e) {
            }
        }
    }

    private void writeChunk(byte[] chunk) {
        // A pause that lands between messages keeps the whole chunk in pendingData for the resume.
        if (playThread.player.paused) {
            playThread.player.pendingData = chunk;
            SpeechLogger.logE("track paused");
            return;
        }
        try {
            int rawlen;
            int ret = playThread.player.audioTrack.write(chunk, 0, chunk.length);
            SpeechLogger.logD("audioTrackManager--==" + chunk.length + "the write data==" + ret + "==play==" + playThread.player.audioTrack.getPlaybackHeadPosition());
            playThread.player.callback.onWrite(playThread.player, chunk, ret);
            // A partial write leaves the rest owed. For example, if 3000 bytes of a 4096-byte
            // chunk are written, bytes 3000 to 4095 (1096 bytes) go to pendingData. A negative
            // error code keeps the whole chunk, and onWrite above receives that raw value.
            if (ret < chunk.length) {
                if (ret < 0) {
                    SpeechLogger.logW("track.write ret < 0(" + ret);
                    rawlen = 0;
                } else {
                    rawlen = ret;
                }
                playThread.player.pendingData = new byte[(chunk.length - rawlen)];
                System.arraycopy(chunk, rawlen, playThread.player.pendingData, 0, chunk.length - rawlen);
                SpeechLogger.logE("not write all, remain: " + playThread.player.pendingData.length);
            } else {
                playThread.player.pendingData = null;
            }
            SpeechLogger.logD("onNewDataArrive-----==" + chunk.length);
            playThread.player.scheduleWrite();
        } catch (Exception e) {
        }
    }

    private void startPlayback() {
        synchronized (playThread.player.trackLock) {
            if (playThread.player.audioTrack != null) {
                playThread.player.audioTrack.play();
                // Frame 1 lies inside the minBufferSize bytes of silence written next, so the
                // marker is passed as soon as they play.
                playThread.player.audioTrack.setNotificationMarkerPosition(1);
                playThread.player.audioTrack.write(new byte[playThread.player.minBufferSize], 0, playThread.player.minBufferSize);
            }
        }
    }
}
