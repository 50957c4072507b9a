/*
 * Stand-in for the sign-in service (not here): signed out unless a run signs a driver in. The
 * account flows it would show (change phone number, change password) are recorded by name.
 */
package com.peltelin.stub.signin;

import java.util.ArrayList;
import java.util.List;

public final class SignIn {

    public static final String FLOW_CHANGE_PHONE = "change_phone";
    public static final String FLOW_MODIFY_PASSWORD = "modify_password";

    private static final SignIn INSTANCE = new SignIn();

    private String uid;
    private final List<String> flows = new ArrayList<>();

    private SignIn() {
    }

    public static SignIn getInstance() {
        return INSTANCE;
    }

    public synchronized void signIn(String uid) {
        this.uid = uid;
    }

    public synchronized void signOut() {
        uid = null;
    }

    public synchronized boolean isLoggedIn() {
        return uid != null;
    }

    public synchronized String getUid() {
        return uid;
    }

    public synchronized void startFlow(String flow) {
        flows.add(flow);
    }

    public synchronized List<String> getStartedFlows() {
        return new ArrayList<>(flows);
    }
}
