/*
 * Tracks attached activities through weak references, so tracking alone never keeps a page alive.
 * getAttachedActivities builds a fresh list of those that are neither collected nor destroyed.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The pages that attached themselves to the app's page tracking.
 */
public final class ActivityApi {

    private static final ActivityApi INSTANCE = new ActivityApi();

    /**
     * Entries are never removed, and both methods synchronize on the instance to guard this list.
     */
    private final List<WeakReference<Activity>> attached = new ArrayList<>();

    public static ActivityApi getInstance() {
        return INSTANCE;
    }

    /**
     * Attaching the same activity twice adds two entries, so it is listed twice.
     */
    public synchronized void attach(Activity activity) {
        attached.add(new WeakReference<>(activity));
    }

    /** The attached pages that still live. */
    public synchronized List<Activity> getAttachedActivities() {
        List<Activity> live = new ArrayList<>();
        for (WeakReference<Activity> ref : attached) {
            Activity activity = ref.get();
            if (activity != null && !activity.isDestroyed()) {
                live.add(activity);
            }
        }
        return live;
    }
}
