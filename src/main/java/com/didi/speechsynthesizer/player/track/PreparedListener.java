/*
 * Holds a FilePlayer, but onPrepared does nothing, so preparation triggers no action here.
 */
package com.didi.speechsynthesizer.player.track;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final FilePlayer filePlayer;
    PreparedListener(FilePlayer filePlayer) {
        this.filePlayer = filePlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
    }
}
