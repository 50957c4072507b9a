/*
 * Exercises the web bridge end to end under Robolectric. A MainActivity starts FusionWebActivity
 * for a result, the test builds that page from the captured intent, and it then plays script calls
 * into the bridge's JavaScript interface. Each call names a module, a method, an id and JSON
 * arguments. After the main looper runs, the test reads the page's result intent and whether it is
 * finishing. Further tests check method lookup by annotation names in MethodRegistry, the script
 * that ScriptCallback loads, and the string forms of BridgeMessage.
 */
package com.didi.onehybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.didi.onehybrid.bridge.BridgeMessage;
import com.didi.onehybrid.bridge.BridgeMethod;
import com.didi.onehybrid.bridge.BridgeWebView;
import com.didi.onehybrid.bridge.MethodRegistry;
import com.didi.onehybrid.bridge.NoOpCallback;
import com.didi.onehybrid.bridge.ScriptCallback;
import com.didi.onehybrid.container.FusionWebActivity;
import com.peltelin.driver.home.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HybridBridgeTest {

    private FusionWebActivity openCouponPage() {
        // MainActivity only serves as the caller; its shadow records the activity it starts for a
        // result.
        MainActivity payScreen = Robolectric.buildActivity(MainActivity.class).setup().get();
        FusionWebActivity.startForResult(payScreen, "https://pay.local/coupons", 7);
        ShadowActivity.IntentForResult started = shadowOf(payScreen).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        // Building the page from the recorded intent carries the URL across, as the check on the
        // last loaded URL shows.
        ActivityController<FusionWebActivity> page = Robolectric.buildActivity(FusionWebActivity.class, started.intent).setup();
        assertEquals("https://pay.local/coupons", shadowOf(page.get().getWebView()).getLastLoadedUrl());
        return page.get();
    }

    /** Plays the page's script: a call to a module's method. */
    private static void call(FusionWebActivity page, String module, String method, String arguments) {
        // The bridge is the object registered as the web view's JavaScript interface under
        // BRIDGE_NAME, and invoke takes the same JSON text that a page script would send.
        BridgeWebView bridge = (BridgeWebView) shadowOf(page.getWebView()).getJavascriptInterface(BridgeWebView.BRIDGE_NAME);
        bridge.invoke("{\"module\":\"" + module + "\",\"method\":\"" + method + "\",\"id\":3,\"arguments\":" + arguments + "}");
        // Idling the main looper runs any pending main-thread work, so the call's effects are in
        // place before the assertions that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectedCouponComesBackAsTheResult() {
        FusionWebActivity page = openCouponPage();
        // selectedCoupon finishes the page with RESULT_OK and puts the coupon id and the
        // best-combination flag into the result extras.
        call(page, "PayHybridModule", "selectedCoupon", "{\"coupon_id\":\"c9\",\"select_best_combination\":1}");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("c9", result.getStringExtra("para_coupons_select"));
        assertEquals(1, result.getIntExtra("para_select_best_combination", -1));

        // cancelSelectedCoupon sets the coupon extra to an empty string, while the earlier
        // best-combination extra stays 1.
        call(page, "PayHybridModule", "cancelSelectedCoupon", "{}");
        result = shadowOf(page).getResultIntent();
        assertEquals("", result.getStringExtra("para_coupons_select"));
        assertEquals(1, result.getIntExtra("para_select_best_combination", -1));
    }

    @Test
    public void deductionAndRefreshComeBackAsTheirExtras() {
        FusionWebActivity page = openCouponPage();
        call(page, "PayHybridModule", "selectDeduction", "{\"amount\":3}");
        // The deduction arguments come back as their JSON text.
        assertEquals("{\"amount\":3}", shadowOf(page).getResultIntent().getStringExtra("param_change_dachejin"));

        // A fresh page is opened, so refreshPayInfo is checked on a page that has no earlier
        // result.
        FusionWebActivity other = openCouponPage();
        call(other, "PayHybridModule", "refreshPayInfo", "{}");
        assertTrue(shadowOf(other).getResultIntent().getBooleanExtra("param_refresh_payinfo", false));
        assertTrue(other.isFinishing());
    }

    @Test
    public void aCallNamingAnUnknownMethodOrModuleDoesNothing() {
        FusionWebActivity page = openCouponPage();
        // An unknown method of a known module and a known method of an unknown module both leave
        // the page open with no result.
        call(page, "PayHybridModule", "payNow", "{}");
        call(page, "NoSuchModule", "selectedCoupon", "{}");
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getResultIntent());
    }

    /**
     * Only open carries the annotation, so plain must not be registered.
     */
    public static class Sample {
        @BridgeMethod(names = {"open", "openPage"})
        public void open(JSONObject args) {
        }

        public void plain() {
        }
    }

    @Test
    public void methodRegistryFindsAnnotatedMethodsByEachName() throws Exception {
        MethodRegistry registry = new MethodRegistry("sample", Sample.class);
        // Both names map to the same Method object, and the name count is 2, one for each name and
        // not one for each method.
        assertEquals(Sample.class.getMethod("open", JSONObject.class), registry.getMethod("open"));
        assertSame(registry.getMethod("open"), registry.getMethod("openPage"));
        assertNull(registry.getMethod("plain"));
        assertEquals(2, registry.getMethodNames().length());
    }

    @Test
    public void scriptCallbackSendsTheCallbackScriptAndRecordsIt() throws Exception {
        FusionWebActivity page = openCouponPage();
        // The callback id 5 and the arguments are written into a javascript: URL; the string is
        // quoted, the number is written as is, and the JSON object is inlined.
        new ScriptCallback(page.getWebView(), 5, "pay.done").invoke("ok", 2, new JSONObject("{\"a\":1}"));
        String js = "javascript:DidiJSBridge.callback(5, 0 ,\"ok\",2,{\"a\":1});";
        assertEquals(js, shadowOf(page.getWebView()).getLastLoadedUrl());
        // The runtime info records the callback under its name, followed by the script.
        assertEquals("pay.done: " + js, page.getWebView().getRuntimeInfo().getCallbacks().get(0));

        // NoOpCallback accepts arguments and does nothing with them.
        new NoOpCallback().invoke("ignored");
        BridgeMessage message = new BridgeMessage();
        message.setCallbackId("9");
        // With no data the string shows an empty array, and data that has been set renders as a
        // JSON array.
        assertEquals("CallbackId:9; Data:[]", message.toString());
        message.setData(new Object[] {"x", 1});
        assertEquals("[\"x\",1]", message.getDataArray().toString());
    }
}
