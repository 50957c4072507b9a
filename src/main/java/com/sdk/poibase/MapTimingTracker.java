/*
 * Collects first-occurrence timestamps, coordinates and codes for map startup steps in one shared
 * map and sends them as a single "map_element_show_time" event through Omega. A lazily created
 * singleton owns the map and a reported flag, and every instance method is synchronized on it.
 * Each record method writes only while its guard key is absent, so the first call wins until reset
 * clears everything. recordAnnotationUpdate triggers report, which fills missing time keys with -1
 * before sending once; reset re-arms both the map and the flag.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapTimingTracker {

    /**
     * Attribute keys; report hands every entry stored under them, plus any name passed to
     * recordTime, to the event.
     */
    public static final String SPLASH_START_TIME = "splash_start_time";
    public static final String MAINACTIVITY_CREATE_TIME = "mainactivity_create_time";
    public static final String MAINACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";
    public static final String APP_LAUNCH_TYPE = "app_launch_type";
    public static final String APP_LAUNCH_TIME = "app_launch_time";

    /**
     * String values for the launchType of recordAppLaunch, though that method stores whatever
     * string it receives.
     */
    public static final String HOT_TYPE = "hot";
    public static final String COLD_TYPE = "cold";

    public static final String MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";
    public static final String MAP_VENDOR = "map_vendor";
    public static final String MAP_CREATE_TIME = "map_create_time";
    public static final String MAP_INITIALIZE_TIME = "map_initialize_time";
    public static final String MAP_SHOW_TIME = "map_show_time";
    public static final String LOC_FIRST_SHOW_LNG = "loc_first_show_lng";     //首次显示定位点
    public static final String LOC_FIRST_SHOW_LAT = "loc_first_show_lat";
    public static final String LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    public static final String PIN_REQUEST_LNG = "pin_request_lng";      //默认大头针请求
    public static final String PIN_REQUEST_LAT = "pin_request_lat";
    public static final String PIN_REQUEST_TIME = "pin_request_time";
    public static final String PIN_RESPONSE_LNG = "pin_response_lng";    //默认大头针返回
    public static final String PIN_RESPONSE_LAT = "pin_response_lat";
    public static final String PIN_RESPONSE_STATE = "pin_response_state";
    public static final String PIN_RESPONSE_TIME = "pin_response_time";
    public static final String PIN_RESULT_LNG1 = "pin_result_lng1";
    public static final String PIN_RESULT_LAT1 = "pin_result_lat1";
    public static final String PIN_RESULT_LNG2 = "pin_result_lng2";
    public static final String PIN_RESULT_LAT2 = "pin_result_lat2";
    public static final String PIN_RESULT_LNG3 = "pin_result_lng3";
    public static final String PIN_RESULT_LAT3 = "pin_result_lat3";
    public static final String ANNOTATION_UPDATE_LNG = "annotation_update_lng";    //显示大头针
    public static final String ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    public static final String ANNOTATION_UPDATE_TIME = "annotation_update_time";
    public static final String PRODUCT_ID = "productid";    //产品线id
    public static final String ADD_PRODUCTID_TIME = "add_productid_time";
    public static final String INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";

    public static final String MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";
    public static final String MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";
    //页面中的定位点的
    public static final String LOC_START_TIME = "loc_start_time";
    public static final String LOC_FIRST_ERR_CODE = "loc_first_err_code";
    public static final String LOC_FIRST_ERR_TIME = "loc_first_err_time";
    public static final String LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";

    public static final String LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";
    public static final String LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";
    public static final String LOCATIONPOI_RESPONSE_TIME = "locationpoi_response_time";

    public static final String BUBBLE_SHOW_TIME = "bubble_show_time";
    public static final String BUBBLE_ETA_SHOW_TIME = "bubble_eta_show_time";


    public static final String BUBBLE_ETA_SHOW_CONTENT = "bubble_eta_show_content";

    /**
     * Set once the event is sent, so report emits at most one event per reset; only reset clears
     * it.
     */
    private boolean reported = false;

    private static MapTimingTracker instance;

    /**
     * Lazy creation locks the class, so concurrent first calls share one instance; the instance
     * methods lock the object itself, which is a separate monitor.
     */
    public static synchronized MapTimingTracker getInstance() {
        if (instance == null) {
            instance = new MapTimingTracker();
        }
        return instance;
    }

    /**
     * Holds Long timestamps, Double coordinates, Integer codes, -1 defaults or the launch type
     * String; record methods only write keys that are still absent.
     */
    private Map<String, Object> attributes = new HashMap<>();

    private MapTimingTracker() {
    }

    public synchronized void recordTime(String name) {
        // The time is logged on every call, but only the first is kept: recordTime(X) at 1000 and
        // again at 1500 logs both and stores 1000.
        long now = System.currentTimeMillis();
        TimingLog.log("Track", "%s=%s", name, now);
        // containsKey counts a key as present even when it maps to null, unlike the get() == null
        // guards in the other methods.
        if (!attributes.containsKey(name)) {
            attributes.put(name, now);
        }
    }

    public synchronized void ensureAttributes() {
        if (attributes == null) {
            return;
        }
    }

    public synchronized void recordAppLaunch(String launchType) {
        // A null launchType is stored as null, so a later call passes this check and records both
        // values again.
        if (attributes.get(APP_LAUNCH_TYPE) == null) {
            attributes.put(APP_LAUNCH_TYPE, launchType);
            //应用启动时间
            attributes.put(APP_LAUNCH_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        if (attributes.get(MAP_CREATE_TIME) == null) {
            attributes.put(MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    //地图库初始化
    public synchronized void recordMapInitialize() {
        if (attributes.get(MAP_INITIALIZE_TIME) == null) {
            attributes.put(MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (attributes.get(MAP_SHOW_TIME) == null) {
            attributes.put(MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(final int mapVendor) {
        if (attributes.get(MAP_VENDOR) == null) {
            attributes.put(MAP_VENDOR, mapVendor);
        }
    }

    public synchronized void recordLocFirstShow(final double lng, final double lat) {
        // Only the longitude key guards this group, so a -1 time left by an earlier report is
        // replaced here.
        if (attributes.get(LOC_FIRST_SHOW_LNG) == null) {
            attributes.put(LOC_FIRST_SHOW_LNG, lng);
            attributes.put(LOC_FIRST_SHOW_LAT, lat);
            attributes.put(LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * The request time comes from the caller rather than the clock, unlike recordLocFirstShow.
     */
    public synchronized void recordPinRequest(final double lng, final double lat, final long reqTime) {
        if (attributes.get(PIN_REQUEST_LNG) == null) {
            attributes.put(PIN_REQUEST_LNG, lng);
            attributes.put(PIN_REQUEST_LAT, lat);
            attributes.put(PIN_REQUEST_TIME, reqTime);
        }
    }

    public synchronized void recordPinResponse(final double lng, final double lat, final int state, final long respTime) {
        if (attributes.get(PIN_RESPONSE_LNG) == null) {
            attributes.put(PIN_RESPONSE_LNG, lng);
            attributes.put(PIN_RESPONSE_LAT, lat);
            attributes.put(PIN_RESPONSE_STATE, state);
            attributes.put(PIN_RESPONSE_TIME, respTime);
        }
    }

    public synchronized void recordPinResult1(final double lng, final double lat) {
        // These three guard on the latitude key, while the other coordinate recorders guard on
        // longitude.
        if (attributes.get(PIN_RESULT_LAT1) == null) {
            attributes.put(PIN_RESULT_LAT1, lat);
            attributes.put(PIN_RESULT_LNG1, lng);
        }
    }

    public synchronized void recordPinResult2(final double lng, final double lat) {
        if (attributes.get(PIN_RESULT_LAT2) == null) {
            attributes.put(PIN_RESULT_LAT2, lat);
            attributes.put(PIN_RESULT_LNG2, lng);
        }
    }

    public synchronized void recordPinResult3(final double lng, final double lat) {
        if (attributes.get(PIN_RESULT_LAT3) == null) {
            attributes.put(PIN_RESULT_LAT3, lat);
            attributes.put(PIN_RESULT_LNG3, lng);
        }
    }

    public synchronized void recordAnnotationUpdate(final double lng, final double lat, long updateTime) {
        if (attributes.get(ANNOTATION_UPDATE_LNG) == null) {
            attributes.put(ANNOTATION_UPDATE_LNG, lng);
            attributes.put(ANNOTATION_UPDATE_LAT, lat);
            attributes.put(ANNOTATION_UPDATE_TIME, updateTime);
        }
        // Runs on every call, even when the annotation was already recorded; report itself sends
        // only once per reset.
        report();
    }

    public synchronized void recordAddProductId(int productid) {
        if (attributes.get(PRODUCT_ID) == null) {
            attributes.put(PRODUCT_ID, productid);
            attributes.put(ADD_PRODUCTID_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstError(int errcode) {
        // The first error code and its time are kept; later errors are ignored until reset.
        if (attributes.get(LOC_FIRST_ERR_CODE) == null) {
            attributes.put(LOC_FIRST_ERR_CODE, errcode);
            attributes.put(LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int errno) {
        if (attributes.get(LOCATIONPOI_RESPONSE_CODE) == null) {
            attributes.put(LOCATIONPOI_RESPONSE_CODE, errno);
            attributes.put(LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Clears all values and re-arms report, so the next cycle records fresh first values and can
     * send a new event.
     */
    public synchronized void reset() {
        attributes.clear();
        reported = false;
    }

    /**
     * Can be called many times: the -1 defaults are filled on each call, but the event is sent
     * once.
     */
    public synchronized void report() {

        // Missing times get an Integer -1, which blocks later writes guarded by the same key:
        // after report, recordMapCreate leaves MAP_CREATE_TIME at -1 until reset, while
        // recordLocFirstShow still overwrites LOC_FIRST_SHOW_TIME because it checks
        // LOC_FIRST_SHOW_LNG.
        if (attributes.get(MAP_CREATE_TIME) == null) {
            attributes.put(MAP_CREATE_TIME, -1);
        }

        if (attributes.get(MAP_INITIALIZE_TIME) == null) {
            attributes.put(MAP_INITIALIZE_TIME, -1);
        }

        if (attributes.get(LOC_FIRST_SHOW_TIME) == null) {
            attributes.put(LOC_FIRST_SHOW_TIME, -1);
        }

        if (attributes.get(MAP_SHOW_TIME) == null) {
            attributes.put(MAP_SHOW_TIME, -1);
        }

        if (attributes.get(PIN_REQUEST_TIME) == null) {
            attributes.put(PIN_REQUEST_TIME, -1);
        }

        if (attributes.get(PIN_RESPONSE_TIME) == null) {
            attributes.put(PIN_RESPONSE_TIME, -1);
        }

        if (attributes.get(ANNOTATION_UPDATE_TIME) == null) {
            attributes.put(ANNOTATION_UPDATE_TIME, -1);
        }

        if (attributes.get(ADD_PRODUCTID_TIME) == null) {
            attributes.put(ADD_PRODUCTID_TIME, -1);
        }

        if (attributes.get(LOC_FIRST_ERR_TIME) == null) {
            attributes.put(LOC_FIRST_ERR_TIME, -1);
        }

        if (attributes.get(INTERNAL_MAP_INITIALIZED_TIME) == null) {
            attributes.put(INTERNAL_MAP_INITIALIZED_TIME, -1);
        }

        // putAllAttrs receives every stored key, and coordinates and codes that were never
        // recorded have no -1 default, so they are simply not in the map.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(attributes);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }
}
