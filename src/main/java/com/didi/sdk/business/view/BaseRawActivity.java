package com.didi.sdk.business.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * Base of the app's pages: keeps track of the page on top and of the main page.
 */
public class BaseRawActivity extends FragmentActivity {

    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);
    private static WeakReference<Activity> sMainActivity = new WeakReference<>(null);

    /**
     * The page that was resumed last and is not destroyed, or null.
     */
    public static Activity getTopActivity() {
        return sTopActivity.get();
    }

    /**
     * The main page while it lives, or null.
     */
    public static Activity getMainActivity() {
        return sMainActivity.get();
    }

    /**
     * True for the app's main page.
     */
    protected boolean isMainActivity() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sTopActivity = new WeakReference<>(this);
        if (isMainActivity()) {
            sMainActivity = new WeakReference<>(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sTopActivity = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        if (sTopActivity.get() == this) {
            sTopActivity = new WeakReference<>(null);
        }
        if (sMainActivity.get() == this) {
            sMainActivity = new WeakReference<>(null);
        }
        super.onDestroy();
    }
}
