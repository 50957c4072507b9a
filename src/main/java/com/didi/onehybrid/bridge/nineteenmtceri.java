package com.didi.onehybrid.bridge;

/**
 * The callback a bridge method answers the page through.
 */
public interface nineteenmtceri extends Callback {
}
