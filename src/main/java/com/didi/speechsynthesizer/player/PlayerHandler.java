/*
 * Drives a media file player through Android messages handled on the given looper. Message 0
 * checks the data source, and message 2 writes one packet to the player. When data is present and
 * playback is neither stopped nor paused, case 0 calls setState(2), first sending onResume if a
 * wait was reported. When no data is present yet, it sleeps 20 ms and calls setState(0) to poll
 * again. All flags it reads and sets live on the writer's filePlayer.
 */
package com.didi.speechsynthesizer.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioPacket;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlayerHandler extends Handler {

    final MediaFilePlayer.DataWriter writer;

    PlayerHandler(MediaFilePlayer.DataWriter writer, Looper looper) {
        super(looper);
        this.writer = writer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (writer.filePlayer.dataSource.hasData()) {
                    if (writer.filePlayer.stopRequested || writer.filePlayer.paused) {
                        break;
                    }
                    // The waiting flag pairs one onResume with the single onPause sent when data
                    // ran dry, so each wait is reported once.
                    if (writer.filePlayer.waiting) {
                        writer.filePlayer.callback.onResume(writer.filePlayer);//未在pause状态则不通知
                        writer.filePlayer.waiting = false;
                    }
                    writer.filePlayer.setState(2);
                } else {
                    if (writer.filePlayer.dataSource.isEnd()) {
                        SpeechLogger.logD("no more data");
                        //这个时候如果playing 还是 true的话，说明合成结束，data已经读完但是player还没读完，
                        //需要等player读完了再回调，
                        if (!writer.filePlayer.playing && writer.filePlayer.started) {
                            // Stopping is deferred while the player is still playing buffered
                            // audio, and is skipped if playback never started.
                            writer.filePlayer.stopPlayback(true, true);
                        }
                    } else {
                        try {
                            //合成慢，取不到为空，20毫秒后重试
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            SpeechLogger.logD("cancel wait package");
                        }
                        // Only the first empty poll during playback sends onPause. Later polls
                        // find waiting already true and stay silent.
                        if (writer.filePlayer.playing) {
                            if (!writer.filePlayer.waiting) {
                                writer.filePlayer.waiting = true;
                                writer.filePlayer.callback.onPause(writer.filePlayer);
                            }
                        }
                        SpeechLogger.logV("wait for new data...");
                        // The 20 ms sleep runs on the looper thread, so other messages for this
                        // handler are delayed during each poll.
                        writer.filePlayer.setState(0);
                    }
                }
                break;

            case 2:
                // A paused player leaves the packet in the source, so nothing is lost while
                // paused.
                if (writer.filePlayer.paused) {
                    break;
                }
                if (writer.filePlayer.dataSource.hasData()) {
                    AudioPacket audioPacket = writer.filePlayer.dataSource.nextPacket();
                    // The size is stored as its magnitude, so a packet of size -320 records 320.
                    writer.filePlayer.packetSize = Math.abs(audioPacket.size);
                    byte[] data = audioPacket.data;
                    if (writer.filePlayer.dataSource.isEnd()) {
                        SpeechLogger.logD("all data enqueued");

                        // A final packet with no bytes ends playback here, since there is nothing
                        // to write.
                        if (data.length == 0) {
                            writer.filePlayer.stopPlayback(false, true);
                        }
                    }
                    if (data.length > 0) {
                        String aueString = (String) writer.filePlayer.config.getParams().get("aue");
                        // The aue value "3" routes bytes through writeData, and any other value
                        // uses writeDirect.
                        if (aueString.equals("3")) {
                            writer.filePlayer.writeData(data);
                        } else {
                            writer.filePlayer.writeDirect(data);
                        }

                        SpeechLogger.logD("player playing");
                    }
                } else {
                    //no data, wait
                    writer.filePlayer.setState(0);
                }
                break;
        }
        super.handleMessage(msg);
    }
}
