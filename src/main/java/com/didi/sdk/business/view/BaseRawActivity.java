package com.didi.sdk.business.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.R;

import java.lang.ref.WeakReference;

/**
 * Base of the app's pages: keeps track of the page on top and of the main page.
 */
public class BaseRawActivity extends FragmentActivity {

    /**
     * The page's base features (shown unless a page turns them off).
     */
    protected Config config = new Config.Builder().build();
    protected boolean featureEnabled = true;
    protected boolean checkEnabled = true;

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
     * Starts a page from any context.
     */
    public static void startPage(Context context, Class<? extends Activity> page) {
        startPage(context, new Intent(context, page));
    }

    /**
     * Starts the intent's page from any context: off an activity it needs a new task.
     */
    public static void startPage(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows the plain page layout with the given title.
     */
    protected void showPage(int titleRes) {
        setContentView(R.layout.activity_page);
        ((TextView) findViewById(R.id.page_title)).setText(titleRes);
    }

    /**
     * True for a page of the order being served.
     */
    public boolean isServing() {
        return false;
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

    /**
     * Which base features a page shows.
     */
    public static final class Config {
        private final boolean enabled;

        private Config(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public static final class Builder {
            private boolean enabled = true;

            public Builder setEnabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            public Config build() {
                return new Config(enabled);
            }
        }
    }
}
