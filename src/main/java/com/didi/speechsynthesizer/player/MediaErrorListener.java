/*
 * Logs a MediaPlayer error and passes it to the owner's handleError. Returning false marks the
 * error as unhandled, so MediaPlayer then calls its completion listener.
 */
package com.didi.speechsynthesizer.player;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class MediaErrorListener implements MediaPlayer.OnErrorListener {
    final MediaFilePlayer owner;

    MediaErrorListener(MediaFilePlayer mediaFilePlayer) {
        this.owner = mediaFilePlayer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        SpeechLogger.logE("mediaPaly  is error==" + what);
        owner.handleError();
        return false;
    }
}
