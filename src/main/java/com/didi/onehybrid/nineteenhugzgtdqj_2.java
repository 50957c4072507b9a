package com.didi.onehybrid;

import com.didi.onehybrid.container.nineteeniowpg;

/**
 * Base of the bridge modules: each is made for the container whose page calls it.
 */
public class nineteenhugzgtdqj_2 {

    protected final nineteeniowpg mHybridContainer;

    public nineteenhugzgtdqj_2(nineteeniowpg container) {
        this.mHybridContainer = container;
    }
}
