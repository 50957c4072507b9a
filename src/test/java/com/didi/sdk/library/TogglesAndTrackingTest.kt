/*
 * Robolectric tests of flags and values read from the settings file and of analytics events. Each
 * tracked event is a log message under the analytics tag of the form "event_id {key=value, ...}",
 * with keys in sorted order. The log is read back through ShadowLog, and indexes count the events
 * logged so far in the current test. Settings written by any test are cleared after it.
 */
package com.didi.sdk.library

import com.didi.common.map.MapVendor
import com.didi.common.mapconfig.MapConfig
import com.didi.locationreport.LocationReportFlavor
import com.didi.mait.sdk.bean.BundleConfig
import com.didi.mait.sdk.track.EventDispatcher
import com.didi.mait.sdk.track.SdkEventTracker
import com.didi.sdk.business.api.popup.MarketPopupUtil
import com.didi.sdk.business.assistantwindow.AssistantWindowOmegaUtil
import com.didi.sdk.business.modesettings.ModeSettingsConstants
import com.didi.sdk.business.modesettings.ModeSettingsOmegaUtil
import com.didi.sdk.foundation.storage.Toggles
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.kf.universal.base.manager.PayCallbacks
import com.kf.universal.base.manager.PayManager
import com.kf.universal.base.holder.ParamsSourceHolder
import com.kf.universal.base.track.OmegaTracker
import com.kf.universal.base.track.PayContext
import com.kf.universal.open.param.UniversalPayParams
import com.sdk.poibase.MapTimingTracker
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TogglesAndTrackingTest {

    /**
     * Runs after every test in the class, so settings written by one test cannot reach the next.
     */
    @After
    fun clear() = TestSettings.clear()

    private fun tracked(): List<String> = ShadowLog.getLogsForTag(OmegaSDK.TAG).map { it.msg }

    @Test
    fun togglesFollowTheSettingsFile() {
        // With no settings file, each flag is off and each value takes its built-in setting: 500
        // points per upload and the largest int as the maximum location age.
        assertEquals("", MarketPopupUtil.getSourceTxt("svc"))
        assertFalse(Toggles.shouldSwitchToMMKV())
        assertFalse(MapConfig.isMapTypeToggleOn())
        assertEquals("", MapConfig.getNaviFeature())
        assertEquals(500, LocationReportFlavor.getPointCountForEachUpload())
        assertEquals(Integer.MAX_VALUE, LocationReportFlavor.getMaxLocAgeInSeconds())

        // Each key holds "allow", which turns the feature on, and optional "params" that carry its
        // values. The collect-filter key is present but not allowed.
        TestSettings.apollo("""{
            "kfdriver_pop_source_config": {"allow": true, "params": {"use_service": 1, "zx_act_main_part": "act"}},
            "kfdriver_storage_switch_to_mmkv": {"allow": true},
            "didimap_android_map_type_toggle": {"allow": true},
            "didimap_android_hwi_navi_feature_toggle": {"allow": true, "params": {"NAVI_FEATURE": "lane"}},
            "driver_upload_location_max_number": {"allow": true, "params": {"upload_max": 120}},
            "hhdriver_location_report_validate": {"allow": true, "params": {"loc_age_v2": 30}},
            "hhdriver_collect_filter_switch": {"allow": false}}""")
        assertEquals("svc", MarketPopupUtil.getSourceTxt("svc"))
        // With use_service set, a given service text is returned as is, and a null one falls back
        // to zx_act_main_part.
        assertEquals("act", MarketPopupUtil.getSourceTxt(null))
        assertTrue(Toggles.shouldSwitchToMMKV())
        // This flag has no key in the file, so it stays off.
        assertFalse(Toggles.shouldOptimizeSharedPreferences())
        assertTrue(MapConfig.isMapTypeToggleOn())
        assertEquals("lane", MapConfig.getNaviFeature())
        assertEquals(120, LocationReportFlavor.getPointCountForEachUpload())
        assertEquals(30, LocationReportFlavor.getMaxLocAgeInSeconds())
        // Its key is present, but "allow" is false, so the filter stays off.
        assertFalse(LocationReportFlavor.isCollectStatusFilterEnable())
        // The business type does not come from the file.
        assertEquals(1046, LocationReportFlavor.getBizType())
    }

    @Test
    fun mapConfigPicksTheVendorOfThePackage() {
        val app: Context = RuntimeEnvironment.getApplication()
        // Both calls return the vendor passed in, one with the application context and one with
        // null.
        assertEquals(MapVendor.TENCENT, MapConfig.selectVendor(MapVendor.TENCENT, app))
        assertEquals(MapVendor.DIDI, MapConfig.selectVendor(MapVendor.DIDI, null))
        assertFalse(MapConfig.isHawaiiGoogleTileEnabled(app))
    }

    @Test
    fun trackersSendTheirEventIds() {
        ModeSettingsOmegaUtil.kf_orderFilter_close_ck()
        ModeSettingsOmegaUtil.kf_orderfilter_routeplan_ck("fast")
        AssistantWindowOmegaUtil.trackDockSwitch("home", "on")
        val events = tracked()
        // The logged id differs from the helper's name, and page=mode_settings is added without
        // being passed.
        assertEquals("hh_orderfilter_close_ck {page=mode_settings}", events[0])
        assertEquals("hh_orderfilter_routeplan_ck {value=fast}", events[1])
        // trackDockSwitch gets "home" first, yet dock_status is logged before page because the
        // keys are sorted.
        assertEquals("hh_dri_dock_sw {dock_status=on, page=home}", events[2])
        // The API URL is read from this system property at call time; clearing it keeps the value
        // out of later tests.
        System.setProperty("driver.api.url", "http://localhost:9/")
        assertEquals("http://localhost:9/", ModeSettingsConstants.getApiUrl())
        System.clearProperty("driver.api.url")
    }

    @Test
    fun sdkEventTrackerReachesItsListenerAndTheAnalytics() {
        val heard = mutableListOf<String>()
        // The listener is keyed by app id and receives each event's name and params.
        EventDispatcher.registerListener("app1") { name, params -> heard += "$name ${params["app_id"]}" }
        SdkEventTracker.trackInit("app1", "1.0", false)
        // The load call with these arguments reaches neither the listener nor the log, so only two
        // events are counted.
        SdkEventTracker.trackLoad("app1", "", false, true, 5)
        SdkEventTracker.trackRemoteInstall("app1", "1.0", null, BundleConfig().apply { isMandatory = true }, 0, 0, 9)
        assertEquals(listOf("tech_mait_sdk_init app1", "tech_mait_sdk_remote_install app1"), heard)
        assertEquals(2, tracked().size)
        // The bundle's mandatory flag appears in the second logged event, the remote install.
        assertTrue(tracked()[1].contains("is_mandatory=true"))
    }

    @Test
    fun mapTimingTrackerKeepsFirstValuesAndSendsOneEventPerCycle() {
        val tracker = MapTimingTracker.getInstance()
        // The tracker is a singleton, so it is reset before use to drop values left from earlier
        // tests.
        tracker.reset()
        tracker.recordLocFirstShow(1.0, 2.0)
        // A second first-show is ignored: the event keeps lng 1.0 from the first call. Likewise
        // the second annotation update does not replace 7.
        tracker.recordLocFirstShow(3.0, 4.0)
        tracker.recordAnnotationUpdate(5.0, 6.0, 7)
        tracker.recordAnnotationUpdate(8.0, 9.0, 10)
        // One event is sent once a location and an annotation are both recorded.
        assertEquals(1, tracked().size)
        val event = tracked()[0]
        assertTrue(event, event.startsWith("map_element_show_time"))
        assertTrue(event.contains("loc_first_show_lng=1.0") && event.contains("annotation_update_time=7"))
        // Map creation was never recorded, so it is sent as -1.
        assertTrue(event.contains("map_create_time=-1"))
        tracker.reset()
        // After a reset, report() still sends an event, which makes two in all.
        tracker.report()
        assertEquals(2, tracked().size)
    }

    @Test
    fun payParamsAlwaysCarryATokenAndTrackingAddsThePay() {
        val app: Context = RuntimeEnvironment.getApplication()
        PayManager.getInstance().setParamsSource(null)
        // With no source set, the holder's default supplies only an empty token.
        assertEquals(hashMapOf<String, Any>("token" to ""), ParamsSourceHolder.getParamsSource().getParams(app))
        PayManager.getInstance().setParamsSource(object : PayCallbacks.ParamsSource {
            override fun getParams(context: Context) = hashMapOf<String, Any>("oid" to "o1")
            override fun getToken(context: Context) = "tk"
        })
        // The holder merges the token from getToken into the map returned by getParams.
        assertEquals(hashMapOf<String, Any>("token" to "tk", "oid" to "o1"), ParamsSourceHolder.getParamsSource().getParams(app))

        OmegaTracker.track("pay_sw")
        PayContext.Params.set(UniversalPayParams().apply { bid = "7"; oid = "o1"; isPrepay = true; source = 3 })
        OmegaTracker.track("pay_ck")
        // Clears the params so they are not added to later events.
        PayContext.Params.set(null)
        // Tracked before any pay params were set, so the event has no fields.
        assertEquals("pay_sw {}", tracked()[0])
        // With params set, bid becomes business_id and oid becomes order_id. Fields with no value
        // are still sent, as 0 or null.
        assertEquals("pay_ck {business_id=7, carlevel=null, order_id=o1, order_status=0, source=1}", tracked()[1])
    }
}
