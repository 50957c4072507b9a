/*
 * Checks three bootstrap helpers on fixed inputs: LaunchParams built from a JSON object,
 * BundleHelper.putValue for each value type it accepts, and the error message payloads.
 * LaunchParams should expose typed getters and a generic optValue whose result type follows the
 * default passed in. With nothing set it should fall back to empty strings, false or that default.
 * The bundle test stores one key per type and reads each back with the matching Bundle getter.
 */
package com.didi.greatwall.frame.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BootstrapHelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launchParamsReadTheirTypedValuesFromTheParams() throws Exception {
        // big is outside the int range, so it must be read with a long default to keep its value.
        JSONObject params = new JSONObject("{\"token\":\"t1\",\"greatId\":\"g\",\"debug\":true,\"step\":\"face\","
                + "\"count\":3,\"big\":9000000000,\"rate\":1.5,\"obj\":{\"a\":1}}");
        LaunchParams launch = new LaunchParams.Builder(context).setParams(params).build();
        assertEquals("t1", launch.getToken());
        assertEquals("g", launch.getGreatId());
        assertTrue(launch.isDebug());
        assertEquals("face", launch.getStep());
        // host is absent from the JSON, and its getter returns an empty string, not null.
        assertEquals("", launch.getHost());
        assertEquals(3, launch.optValue("count", 0));
        assertEquals(9000000000L, launch.optValue("big", 0L));
        assertEquals(1.5, launch.optValue("rate", 0.0));
        // With a null default, a nested object comes back as a JSONObject.
        assertEquals(1, ((JSONObject) launch.optValue("obj", null)).getInt("a"));
        assertSame(context, launch.getContext());
        // toString renders the params as JSON that parses back to the same token.
        assertEquals("t1", new JSONObject(launch.toString()).getString("token"));

        // With no params set, getters give empty or false and optValue gives its default.
        LaunchParams empty = new LaunchParams.Builder(context).build();
        assertEquals("", empty.getToken());
        assertFalse(empty.isDebug());
        assertEquals(7, empty.optValue("count", 7));
    }

    @Test
    public void bundleHelperPutsEachValueType() {
        Bundle bundle = new Bundle();
        ArrayList<String> list = new ArrayList<>(List.of("a"));
        Intent parcel = new Intent("x");
        BundleHelper.putValue(bundle, "s", "v");
        BundleHelper.putValue(bundle, "list", list);
        BundleHelper.putValue(bundle, "arr", new String[] {"b"});
        BundleHelper.putValue(bundle, "i", 4);
        BundleHelper.putValue(bundle, "b", true);
        BundleHelper.putValue(bundle, "f", 1.5f);
        BundleHelper.putValue(bundle, "l", 8L);
        BundleHelper.putValue(bundle, "p", parcel);
        BundleHelper.putValue(bundle, "n", null);
        assertEquals("v", bundle.getString("s"));
        assertEquals(list, bundle.getStringArrayList("list"));
        assertEquals("b", bundle.getStringArray("arr")[0]);
        assertEquals(4, bundle.getInt("i"));
        assertTrue(bundle.getBoolean("b"));
        assertEquals(1.5f, bundle.getFloat("f"), 0f);
        // The long is read back with getSerializable, which shows it is stored as a Serializable
        // and not with putLong.
        assertEquals(8L, bundle.getSerializable("l"));
        // The parcelable is stored by reference, so the same Intent object comes back.
        assertSame(parcel, bundle.getParcelable("p"));
        // A null value is stored as the string "null", not as a missing key, unlike the never-set
        // key on the next line.
        assertEquals("null", bundle.getString("n"));
        assertNull(bundle.getString("missing"));
    }

    @Test
    public void errorMessagesBuildTheirPayloads() throws Exception {
        // Each factory builds a JSONObject whose msg holds a fixed text. The last check shows that
        // the payload has only that one key.
        assertEquals("无可执行的组件列表", ErrorMessages.noComponentsMessage(context).getString("msg"));
        assertEquals("执行过程中，发生网络请求错误", ErrorMessages.networkErrorMessage(context).getString("msg"));
        assertEquals("其他错误", ErrorMessages.otherErrorMessage(context).getString("msg"));
        assertEquals(1, ErrorMessages.otherErrorMessage(context).length());
    }
}
