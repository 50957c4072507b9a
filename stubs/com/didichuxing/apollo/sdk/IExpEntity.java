/*
 * Stand-in for the outside remote-config SDK (not here): a toggle seen as an experiment entity.
 */
package com.didichuxing.apollo.sdk;

public interface IExpEntity {
    boolean isEnabled();

    Experiment getExperiment();
}
