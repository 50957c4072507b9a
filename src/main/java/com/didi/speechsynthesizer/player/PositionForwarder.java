/*
 * Relays AudioTrack periodic and marker callbacks to the manager's listener field, which is read
 * at each event. Callbacks are dropped while that field is null.
 */
package com.didi.speechsynthesizer.player;

import android.media.AudioTrack;

class PositionForwarder implements AudioTrack.OnPlaybackPositionUpdateListener {
    final AudioTrackManager manager;

    PositionForwarder(AudioTrackManager audioTrackManager) {
        this.manager = audioTrackManager;
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        if (manager.listener != null) {
            manager.listener.onPeriodicNotification(track);
        }
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        if (manager.listener != null) {
            manager.listener.onMarkerReached(track);
        }
    }
}
