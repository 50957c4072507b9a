/*
 * Holds the state the players share: lifecycle flags, the callback, the config and the data
 * source. pause() and stop() only route to setPaused(true) and stopPlayback(true, false). Those
 * two hooks do nothing in this class, so a subclass gets working pause and stop only by overriding
 * them.
 */
package com.didi.speechsynthesizer.player;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.DataSource;

public abstract class AbstractPlayer implements PlaybackControl {
	private static int defaultPriority = 3;

	protected boolean started = false;
	protected boolean playing = false;
	protected boolean paused = false;// is playing but paused
	protected boolean ready = false;
	protected boolean stopped = false;

	protected boolean finished;

	public static int getDefaultPriority() {
		return defaultPriority;
	}

	protected volatile boolean endOfData = false;

	public PlaybackCallback callback;
	protected PlayerConfig config;
	public DataSource dataSource;

	public AbstractPlayer() {
		super();
	}



	@Override
	public void pause() {
		this.setPaused(true);
	}

	@Deprecated
    protected void setPaused(boolean paused) {

	}

	@Override
	public void stop() {
		this.stopPlayback(true, false);
	}

	@Deprecated
    protected void stopPlayback(boolean force, boolean notify) {

	}

}
