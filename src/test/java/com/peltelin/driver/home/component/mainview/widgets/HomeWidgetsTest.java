/*
 * Tests two home-screen widgets under Robolectric. The location refresh button listens on the
 * default EventBus for LoadingStatus events, sticky or not, and spins an animation while loading
 * is on. The bottom button takes its icon and label from XML attributes. The @After hook removes
 * all sticky events, because a sticky LoadingStatus left from one test would reach buttons created
 * in the next.
 */
package com.peltelin.driver.home.component.mainview.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.R;
import com.peltelin.driver.home.component.mainview.widgets.bottom.HomeBottomBtn;
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton;
import com.peltelin.driver.home.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeWidgetsTest {

    @After
    public void clearStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void refreshButtonTurnsOnStickyLoadingAndStopsOnFalse() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeLocationRefreshButton shown = activity.findViewById(R.id.home_loc_refresh_btn);
        // No loading status has been posted yet, so the home screen's button starts without an
        // animation.
        assertNull(shown.getAnimation());
        // The test expects the registered button to start spinning as soon as the sticky status is
        // posted.
        EventBus.getDefault().postSticky(new HomeLocationRefreshButton.LoadingStatus(true));
        assertNotNull(shown.getAnimation());
        shown.setVisibility(android.view.View.GONE);

        // a new button spins at once on the sticky status
        HomeLocationRefreshButton button = new HomeLocationRefreshButton(activity);
        Animation turn = button.getAnimation();
        assertNotNull(turn);
        // The icon is the ic_home_loc_refresh drawable.
        assertEquals(R.drawable.ic_home_loc_refresh, shadowOf(button.getDrawable()).getCreatedFromResId());

        // A non-sticky false status does not stop the running turn at once; it only keeps another
        // turn from starting.
        EventBus.getDefault().post(new HomeLocationRefreshButton.LoadingStatus(false));
        // the running turn finishes; its end starts no new one
        button.onAnimationEnd(turn);
        // assertSame, the private helper below, shows the view still holds that same animation
        // object, so no replacement was set.
        assertSame(turn, button.getAnimation());
        button.clearAnimation();
        // Once the animation is cleared, a further end callback sets nothing, so the button is
        // left without one.
        button.onAnimationEnd(turn);
        assertNull(button.getAnimation());

        // Loading on again restarts the spin, and setting the button to GONE removes it.
        EventBus.getDefault().post(new HomeLocationRefreshButton.LoadingStatus(true));
        assertNotNull(button.getAnimation());
        button.setVisibility(android.view.View.GONE);
        assertNull(button.getAnimation());
    }

    /**
     * The constructor requires a FragmentActivity; an Application context is expected to throw
     * IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void refreshButtonNeedsAFragmentActivity() {
        new HomeLocationRefreshButton(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @Test
    public void bottomButtonShowsTheIconAndTextOfItsAttributes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Robolectric builds the attribute set from the app's own description and btnIcon
        // attributes, as inflating from XML would.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.description, "Listen")
                .addAttribute(R.attr.btnIcon, "@drawable/ic_home_loc_refresh")
                .build();
        HomeBottomBtn btn = new HomeBottomBtn(activity, attrs);
        ImageView icon = btn.findViewById(R.id.iconView);
        assertEquals(R.drawable.ic_home_loc_refresh, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Listen", ((TextView) btn.findViewById(R.id.descView)).getText().toString());

        // With null attributes the label is empty, and either way the layout is vertical.
        HomeBottomBtn plain = new HomeBottomBtn(activity, null);
        assertEquals("", ((TextView) plain.findViewById(R.id.descView)).getText().toString());
        assertTrue(plain.getOrientation() == android.widget.LinearLayout.VERTICAL);
        assertFalse(icon.getDrawable() == null);
    }

    /**
     * Forwards to JUnit's assertSame; the class imports the other asserts statically but not this
     * one.
     */
    private static void assertSame(Object expected, Object actual) {
        org.junit.Assert.assertSame(expected, actual);
    }
}
