/*
 * Stand-in for the app's backend server (not here): keeps, in memory, what the server keeps for
 * the signed-in driver and answers the app's requests. Its data comes from a JSON data file named
 * by the system property "backend.data" ({"orders": [{"oid": "..."}], "popup_banners": [...]}),
 * read at the first request and again at reset(); with no file it holds nothing.
 */
package com.peltelin.stub.backend;

import com.peltelin.stub.SettingsFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DriverBackend {

    public static final String DATA_PROPERTY = "backend.data";

    private static final DriverBackend INSTANCE = new DriverBackend();

    private boolean online;
    private JSONObject data;
    private final Set<String> servingOrders = new LinkedHashSet<>();

    private DriverBackend() {
    }

    public static DriverBackend getInstance() {
        return INSTANCE;
    }

    /** Reads the data file again and forgets what the requests changed. */
    public synchronized void reset() {
        online = false;
        data = null;
        servingOrders.clear();
    }

    private JSONObject data() {
        if (data == null) {
            data = SettingsFile.read(DATA_PROPERTY);
            JSONArray orders = data.optJSONArray("orders");
            for (int i = 0; orders != null && i < orders.length(); i++) {
                servingOrders.add(orders.optJSONObject(i).optString("oid"));
            }
        }
        return data;
    }

    /** The driver goes online (starts taking orders). */
    public synchronized void goOnline() {
        online = true;
    }

    public synchronized boolean isOnline() {
        return online;
    }

    /** True while the driver serves the order. */
    public synchronized boolean isServing(String oid) {
        data();
        return servingOrders.contains(oid);
    }

    /** Cancels a serving order; an order the driver does not serve is refused (false). */
    public synchronized boolean cancelOrder(String oid, String reason) {
        data();
        return servingOrders.remove(oid);
    }

    /** The answer to the popup banner request: {"popup_banners": [...]} from the data file. */
    public synchronized String getPopupBanners() {
        JSONArray banners = data().optJSONArray("popup_banners");
        try {
            return new JSONObject().put("popup_banners", banners == null ? new JSONArray() : banners).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
