/*
 * Stand-in for the outside remote-config SDK (not here): one toggle read from the settings file
 * (see Apollo).
 */
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public final class Toggle implements IExpEntity {

    private final boolean allow;
    private final Experiment experiment;

    Toggle(boolean allow, JSONObject params) {
        this.allow = allow;
        this.experiment = new Experiment(params);
    }

    public boolean allow() {
        return allow;
    }

    public boolean isAllowed() {
        return allow;
    }

    @Override
    public boolean isEnabled() {
        return allow;
    }

    @Override
    public Experiment getExperiment() {
        return experiment;
    }
}
