package com.didi.speechsynthesizer.data;

/**
 * Where a player's audio comes from.
 */
public interface DataSource {
}
