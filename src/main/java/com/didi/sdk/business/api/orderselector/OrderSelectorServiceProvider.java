/*
 * Declares the contract for showing the order selector on a tab and reading its config, plus data
 * classes whose JSON keys Gson maps through SerializedName. CyborgDiversionInfo turns the server's
 * refresh interval in seconds into milliseconds. Tab gives value equality on type and name.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.ServiceConfigs;
import com.didichuxing.foundation.service.annotation.Visible;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Visible
public interface OrderSelectorServiceProvider {

    static final long MILLIS_PER_SECOND = 1000L;
    static final long ONE_MINUTE_MILLIS = MILLIS_PER_SECOND * 60; // 一分钟
    static final long MIN_REFRESH_SECONDS = 10; // 最小刷新时间，单位秒
    /**
     * Three minutes, 180000 ms, used when the server interval is below the ten-second floor.
     */
    static final long DEFAULT_REFRESH_INTERVAL_MILLIS = ONE_MINUTE_MILLIS * 3;

    void show(int tabIndex, Context context, String orderCityId, String serviceCode,
              String rids, String imei);

    ServiceConfigs.OrderSelectorConfig getConfig();

    class Config {
        @SerializedName("tabs") public List<Tab> tabs;
        @SerializedName("choose_order_diversion_url") public String imageUrl;
    }

    class CyborgDiversionInfo implements Serializable {
        @SerializedName("text") public String text;
        @SerializedName("icon_url") public String iconUrl;
        @SerializedName("arrows_icon_url") public String arrowsIconUrl;
        @SerializedName("time_interval") public long refreshIntervalInSeconds;
        @SerializedName("bg_start_color") public String bgStartColor;
        @SerializedName("bg_end_color") public String bgEndColor;

        /**
         * @return 获取刷新流量分发信息的时间间隔，单位毫秒
         */
        public long getRefreshIntervalMillis() {
            // Values of at least ten seconds are scaled, so 30 gives 30000 ms; anything lower
            // falls back to 180000 ms, including 0 when time_interval is absent.
            return refreshIntervalInSeconds >= MIN_REFRESH_SECONDS
                    ? refreshIntervalInSeconds * MILLIS_PER_SECOND
                    : DEFAULT_REFRESH_INTERVAL_MILLIS;
        }
    }

    class Tab {

        /**
         * Stays 0 when the JSON has no type key.
         */
        @SerializedName("type") public int type = 0;
        @SerializedName("name") public String name;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Tab)) return false;

            Tab tab = (Tab) o;

            if (type != tab.type) return false;
            // Two null names count as equal. This matches hashCode, which uses 0 for a null name,
            // so equal tabs hash alike.
            return name != null ? name.equals(tab.name) : tab.name == null;

        }

        @Override
        public int hashCode() {
            int result = type;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "OrderSelectorTab{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

}
