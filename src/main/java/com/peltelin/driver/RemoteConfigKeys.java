/*
 * Declares the shared configuration key names as implicitly public static final String constants;
 * DriverConfigKeys inherits all of them.
 */
package com.peltelin.driver;

/**
 * 配置项 key
 */
public interface RemoteConfigKeys {

    String dbWalModeToggle = "driver_db_wal_mode_toggle";
    String idcDegradeToggle = "driver_idcDegrade_toggle";
    String preferencesOptimization = "driver_preferences_optimization";
    String daemonToggle = "driver_daemon_toggle";

    String uploadLocationMaxNumber = "driver_upload_location_max_number";
    /**
     * Unlike most keys here, this value has no "driver_" prefix and matches its field name
     * exactly.
     */
    String timeSpeedParam = "timeSpeedParam";
    String apiLog = "api_log";
    String timeInterval = "time_interval";
    String audioPlayTimeoutParam = "DComponet_Audio_play_timeout_param";
    String updateCityIdConfig = "driver_update_city_id_config";
}
