/*
 * Checks in one test that MainActivity is the first launcher activity the package manager resolves
 * for the app, and that its home screen shows the refresh button and the control panel labelled
 * "Mode". While it lives, BaseRawActivity must report it as both main and top activity. Taking the
 * controller through pause, stop and destroy must clear both references and unregister the refresh
 * button from EventBus.
 */
package com.peltelin.driver.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.didi.sdk.business.view.BaseRawActivity;
import com.peltelin.driver.R;
import com.peltelin.driver.home.component.mainview.widgets.bottom.HomeControlPanelView;
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theLauncherShowsTheHomeScreenAndIsReportedAsMain() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.peltelin.driver");
        // The package name is written out here, so this query matches only while the app's package
        // is com.peltelin.driver; found.get(0) throws when nothing resolves.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        HomeLocationRefreshButton refresh = activity.findViewById(R.id.home_loc_refresh_btn);
        HomeControlPanelView panel = activity.findViewById(R.id.home_control_panel);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Mode", ((TextView) panel.findViewById(R.id.descView)).getText().toString());
        assertSame(activity, BaseRawActivity.getMainActivity());
        assertSame(activity, BaseRawActivity.getTopActivity());

        // Only the full teardown path is expected to clear the activity references and the
        // EventBus registration checked below.
        controller.pause().stop().destroy();
        assertNull(BaseRawActivity.getMainActivity());
        assertNull(BaseRawActivity.getTopActivity());
        assertFalse(EventBus.getDefault().isRegistered(refresh));
    }
}
