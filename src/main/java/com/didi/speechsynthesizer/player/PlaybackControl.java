/*
 * The common play, pause and stop contract for the player types here.
 */
package com.didi.speechsynthesizer.player;

public interface PlaybackControl {

    void play();

    void pause();

    void stop();

}
