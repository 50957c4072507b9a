/*
 * Stand-in for the outside remote-config SDK (not here): one toggle read from the settings file
 * (see Apollo).
 */
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public final class Toggle implements IExpEntity {

    private final String name;
    private final boolean allow;
    private final Experiment experiment;

    Toggle(String name, boolean allow, JSONObject params) {
        this.name = name;
        this.allow = allow;
        this.experiment = new Experiment(params);
    }

    public String getName() {
        return name;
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
