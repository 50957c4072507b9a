/*
 * Tests how SchemeUriRouter handles kfdriver URIs. Depending on its host and path, a URI opens a
 * page, calls a facade such as the backend or sign-in, or is sent out again under another scheme.
 * Query values are parsed into intent extras, and a failed parse starts nothing. route() processes
 * a URI from an activity and returns the intent it started, or null. The router, SignIn and the
 * other singletons persist across tests, so tests sign out afterwards and clear state they depend
 * on.
 */
package com.peltelin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;

import com.didi.map.setting.sdk.NavigationSettingHelper;
import com.didi.onehybrid.container.FusionWebActivity;
import com.didi.sdk.business.modesettings.ModeSettingsActivity;
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity;
import com.didi.sdk.business.statedetect.StateDetectActivity;
import com.didi.sdk.foundation.map.HotMapActivity;
import com.peltelin.driver.home.main.MainActivity;
import com.peltelin.driver.msg.msgbox.MsgBoxActivity;
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity;
import com.peltelin.driver.settings.NotificationSettingsActivity;
import com.peltelin.driver.settings.PermissionManageActivity;
import com.peltelin.driver.settings.SettingsActivity;
import com.peltelin.stub.backend.DriverBackend;
import com.peltelin.stub.signin.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SchemeUriRouterTest {

    private final SchemeUriRouter router = SchemeUriRouter.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void signOut() {
        SignIn.getInstance().signOut();
    }

    /**
     * The shadow removes the intent it returns, so each call sees only the launch caused by this
     * URI, or null if nothing started.
     */
    private Intent route(android.app.Activity from, String uri) {
        router.processSchemeUri(from, Uri.parse(uri));
        return shadowOf(from).getNextStartedActivity();
    }

    private static String page(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachPathStartsItsPage() {
        android.app.Activity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(StateDetectActivity.class.getName(), page(route(from, "kfdriver://home/caroutcheck")));
        assertEquals(MsgBoxActivity.class.getName(), page(route(from, "kfdriver://home/message")));
        assertEquals(SettingsActivity.class.getName(), page(route(from, "kfdriver://home/setting")));
        assertEquals(PermissionManageActivity.class.getName(), page(route(from, "kfdriver://setting/permissionmanager")));
        assertEquals(NotificationSettingsActivity.class.getName(), page(route(from, "kfdriver://setting/notificationmanager")));
        assertEquals(OrderSelectorActivity.class.getName(), page(route(from, "kfdriver://orderpickhall")));
        assertEquals(HotMapActivity.class.getName(), page(route(from, "kfdriver://heatmap")));
        // This path starts no activity from the router.
        assertNull(route(from, "kfdriver://home/qrscan"));

        Intent order = route(from, "kfdriver://order?scene=2&oid=o7");
        assertEquals(TripEndActivity.class.getName(), page(order));
        // The scene is parsed as an int and the order id copied, under the params_ extras.
        assertEquals(2, order.getIntExtra("params_scene", -1));
        assertEquals("o7", order.getStringExtra("params_oid"));
        // Started from an activity, the intent needs no new-task flag.
        assertEquals(0, order.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // A scene that is not a number starts nothing.
        assertNull(route(from, "kfdriver://order?scene=x&oid=o7"));

        // The url parameter is encoded so its own "?" and "=" survive; the router decodes it into
        // EXTRA_URL.
        Intent web = route(from, "kfdriver://web?url=" + Uri.encode("https://a.example/p?x=1"));
        assertEquals(FusionWebActivity.class.getName(), page(web));
        assertEquals("https://a.example/p?x=1", web.getStringExtra(FusionWebActivity.EXTRA_URL));

        // This path opens the web page with a fixed address rather than one taken from the URI.
        Intent help = route(from, "kfdriver://setting/contactcustomerservice");
        assertEquals("https://cdn.example/driver/customer-service.html", help.getStringExtra(FusionWebActivity.EXTRA_URL));
        assertEquals(Settings.ACTION_SETTINGS, route(from, "kfdriver://UIApplicationOpenSettingsURLString").getAction());
    }

    @Test
    public void homeOpensOnlyWhenSignedInAndNoMainPageIsAlive() {
        // a main page left alive by an earlier test goes first
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        android.app.Activity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Before sign-in, the main path starts nothing.
        assertNull(route(from, "kfdriver://home/main"));
        SignIn.getInstance().signIn("d1");
        Intent home = route(from, "kfdriver://home/main");
        assertEquals(MainActivity.class.getName(), page(home));
        // When the main page opens, CLEAR_TASK removes the pages beneath it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // While a main page is alive, the path starts nothing again, so a second copy is not
        // opened.
        assertNull(route(from, "kfdriver://home/main"));
        main.pause().stop().destroy();
    }

    @Test
    public void navigationSettingNeedsAFragmentActivityAndParsesTheScene() {
        NavigationSettingHelper helper = NavigationSettingHelper.getInstance(app);
        // The helper is a singleton, so scenes recorded by earlier tests are cleared first.
        helper.getOpenedScenes().clear();
        android.app.Activity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        router.processSchemeUri(from, Uri.parse("kfdriver://setting/navigation?scene=3"));
        router.processSchemeUri(from, Uri.parse("kfdriver://setting/navigation?scene=bad"));
        router.processSchemeUri(app, Uri.parse("kfdriver://setting/navigation?scene=5"));
        // scene=3 is recorded as 3, and "bad" falls back to 0. The call with the application
        // context is ignored because it is not a FragmentActivity, which gives [3, 0].
        assertEquals(java.util.List.of(3, 0), helper.getOpenedScenes());
    }

    @Test
    public void actionsReachTheirFacades() {
        android.app.Activity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        router.processSchemeUri(from, Uri.parse("kfdriver://chuche"));
        assertTrue(DriverBackend.getInstance().isOnline());
        router.processSchemeUri(from, Uri.parse("kfdriver://home/changephonenum"));
        router.processSchemeUri(from, Uri.parse("kfdriver://passport/modifypwd"));
        // Each flow is recorded in the order it was started.
        assertEquals(java.util.List.of(SignIn.FLOW_CHANGE_PHONE, SignIn.FLOW_MODIFY_PASSWORD),
                SignIn.getInstance().getStartedFlows());

        router.processSchemeUri(from, Uri.parse("kfdriver://modesetting"));
        // This page is started from the application context, not from the activity, so it is read
        // from the application's shadow.
        assertEquals(ModeSettingsActivity.class.getName(), page(shadowOf(app).getNextStartedActivity()));
        Intent details = route(from, "kfdriver://permis_settings");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The app-details screen is opened for the app's own package.
        assertEquals("package:com.peltelin.driver", details.getDataString());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, route(from, "kfdriver://loc_toggle_page").getAction());
    }

    @Test
    public void unknownPathsGoOutInTheTargetSchemeOrToast() {
        // Makes startActivity fail for intents no activity resolves, as on a device, so an unknown
        // path needs a handler to succeed.
        shadowOf(app).checkActivities(true);
        android.app.Activity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        router.processSchemeUri(from, Uri.parse("kfdriver://wallet/home?a=1"));
        assertEquals("This item cannot be opened", ShadowToast.getTextOfLatestToast());
        // With no handler for the target scheme, the router shows a toast and reports the URI as
        // one it cannot process.
        assertFalse(router.isProcessSchemeUri(Uri.parse("kfdriver://wallet/home")));

        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("peltelindriver");
        ComponentName handler = new ComponentName(app, MsgBoxActivity.class);
        // Registers an activity for VIEW intents with the default category in the target scheme.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
        Intent out = route(from, "kfdriver://wallet/home?a=1");
        // The same path and query are sent out with only the scheme replaced, and the intent is
        // limited to the app's own package.
        assertEquals("peltelindriver://wallet/home?a=1", out.getDataString());
        assertEquals("peltelindriver://kfdriverclub/join", route(from, "kfdriver://kfdriverclub/join").getDataString());
        assertEquals("com.peltelin.driver", out.getPackage());
        // Once a handler exists, the unknown path counts as processable.
        assertTrue(router.isProcessSchemeUri(Uri.parse("kfdriver://wallet/home")));
    }

    @Test
    public void openSchemeTypeZeroOpensTheH5PageAndIsProcessKnowsItsPaths() {
        android.app.Activity from = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        router.openScheme(from, 0, "https://h5.example/page", "{\"k\":1}");
        Intent h5 = shadowOf(from).getNextStartedActivity();
        assertEquals(FusionWebActivity.class.getName(), page(h5));
        // Type 0 opens the given address in the web page and appends the JSON as its "params"
        // query parameter.
        assertEquals("{\"k\":1}", Uri.parse(h5.getStringExtra(FusionWebActivity.EXTRA_URL)).getQueryParameter("params"));
        // Type 1 routes the given kfdriver URI like any other.
        router.openScheme(from, 1, "kfdriver://home/message", null);
        assertEquals(MsgBoxActivity.class.getName(), page(shadowOf(from).getNextStartedActivity()));

        assertTrue(router.isProcessSchemeUri(Uri.parse("kfdriver://web?url=x")));
        assertTrue(router.isProcessSchemeUri(Uri.parse("kfdriver://setting/navigation")));
        // An empty URI is not processable; known paths are, whatever their query.
        assertFalse(router.isProcessSchemeUri(Uri.parse("")));
    }

    @Test
    public void withoutAContextTheTopPageOrTheAppRoutes() {
        android.app.Activity top = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Without a context, the router starts the page from the activity on top.
        router.processSchemeUri(Uri.parse("kfdriver://home/message"));
        assertEquals(MsgBoxActivity.class.getName(), page(shadowOf(top).getNextStartedActivity()));
        top.finish();
        router.processSchemeUri(Uri.parse("kfdriver://home/setting"));
        // Once no activity is left, the application context starts the page, which needs the
        // new-task flag.
        Intent fromApp = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), page(fromApp));
        assertTrue((fromApp.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
