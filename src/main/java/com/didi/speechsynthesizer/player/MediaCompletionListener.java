/*
 * Handles the end of one MediaFilePlayer clip by clearing its in-progress flag and deleting the
 * played file if it exists. It then stops the owner with notify set when the data source is at its
 * end, and otherwise sets the owner's state to 2.
 */
package com.didi.speechsynthesizer.player;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaFilePlayer owner;

    MediaCompletionListener(MediaFilePlayer mediaFilePlayer) {
        this.owner = mediaFilePlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.playInProgress = false;
        if (owner.file != null && owner.file.exists()) {
            owner.file.delete();
            SpeechLogger.logV(owner.file.getName() + " deleted");
        }
        if (owner.dataSource.isEnd()) {
            owner.stopPlayback(false, true);
            SpeechLogger.logD("player stopped");
            return;
        }
        owner.setState(2);
    }
}
