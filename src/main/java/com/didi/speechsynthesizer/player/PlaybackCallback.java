package com.didi.speechsynthesizer.player;

/**
 * Told how a playback goes.
 */
public interface PlaybackCallback {
}
