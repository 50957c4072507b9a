package com.didi.onehybrid.container;

import android.app.Activity;

/**
 * A hybrid container: the page that hosts an H5 page and its bridge modules.
 */
public interface nineteeniowpg {
    Activity getActivity();
}
