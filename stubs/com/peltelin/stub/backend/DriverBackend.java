/*
 * Stand-in for the app's backend server (not here): keeps, in memory, what the server keeps for
 * the signed-in driver and answers the app's requests.
 */
package com.peltelin.stub.backend;

public final class DriverBackend {

    private static final DriverBackend INSTANCE = new DriverBackend();

    private boolean online;

    private DriverBackend() {
    }

    public static DriverBackend getInstance() {
        return INSTANCE;
    }

    /** The driver goes online (starts taking orders). */
    public synchronized void goOnline() {
        online = true;
    }

    public synchronized boolean isOnline() {
        return online;
    }
}
