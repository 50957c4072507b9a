package com.didi.speechsynthesizer.config;

/**
 * How a player plays.
 */
public class PlayerConfig {
}
