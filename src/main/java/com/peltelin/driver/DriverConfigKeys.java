/*
 * Gathers the driver app's configuration key names as String constants and extends
 * RemoteConfigKeys, so this one type exposes both sets. Interface fields are implicitly public
 * static final.
 */
package com.peltelin.driver;

/**
 * 配置项 key
 */
public interface DriverConfigKeys extends RemoteConfigKeys {

    String startTargetActivity = "driver_start_target_activity";

    String recoveryTravel = "driver_recovery_travel";
    String orderServingFinish = "driver_order_serving_finish";

    /**
     * A field name does not always match its key text; this one adds an "hh_driver_" prefix, and
     * audioUploadService adds "android_". Callers get the string value, so the value, not the
     * field name, is what must stay exact.
     */
    String goingEndchargePolicy = "hh_driver_going_endcharge_policy";

    String h5EntranceUrl = "h5_entrance_url";

    /**
     * These keys mix upper and lower case with no common prefix, so copy the value exactly when
     * adding a similar key.
     */
    String dataTextSimple = "Data_Text_simple";
    String gsQualificationTextSimple = "GS_Qualification_Text_simple";
    String checkLocationPermissionToggle = "driver_check_location_permission_toggle";
    String mapBasemapGsQualification = "Map_basemap_GS_Qualification";
    String uploadUrlCheckToggle = "driver_upload_url_check_toggle";
    String entranceActivity = "driver_entrance_activity";

    String timeOfEntrySavePowerMode = "time_of_entry_save_power_mode";
    String nopermissionAlertText = "nopermission_alertText";
    String noWriteSdcardPermissionAlertText = "no_write_sdcard_permission_alertText";
    String microphoneNopermissionAlertTextToggle = "driver_microphone_nopermission_alertText_toggle";
    String floatViewToggle = "driver_float_view_toggle";

    String audioUploadService = "driver_android_audio_upload_service";
}
