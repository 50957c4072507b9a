/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.didi.speechsynthesizer.player.track;

class TrackStub {
}
