/*
 * When the MediaPlayer finishes a file, deletes that file from disk. It then reports completion if
 * the data source is exhausted, or starts the next file otherwise.
 */
package com.didi.speechsynthesizer.player.track;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final FilePlayer filePlayer;
    CompletionListener(FilePlayer filePlayer) {
        this.filePlayer = filePlayer;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (filePlayer.file != null && filePlayer.file.exists()) {
            filePlayer.file.delete();
            SpeechLogger.logD(filePlayer.file.getName() + " deleted");
        }
        // If the source has ended but no callback is set, nothing further happens and no next file
        // is played.
        if(filePlayer.dataSource.isEnd()) {
            if(filePlayer.callback != null) {
                filePlayer.callback.onFinish(filePlayer);
                SpeechLogger.logD("------  onSpeechFinish ---------");
            }
        } else {
            filePlayer.playNext(false);
        }
    }
}
