/*
 * Stand-in for the push link (the long connection to the push server, not here): a run sends a
 * message of a type with its payload, and the link hands it to the receiver the app registered.
 */
package com.peltelin.stub.push;

public final class PushLink {

    /** Takes the messages that come down the link. */
    public interface Receiver {
        void onMessage(int type, byte[] payload);
    }

    private static final PushLink INSTANCE = new PushLink();

    private volatile Receiver receiver;

    private PushLink() {
    }

    public static PushLink getInstance() {
        return INSTANCE;
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    /** A message arrives from the server. */
    public void send(int type, byte[] payload) {
        Receiver current = receiver;
        if (current != null) {
            current.onMessage(type, payload);
        }
    }
}
