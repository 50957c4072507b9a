/*
 * Holds the build's fixed identity, version, flag, display, color and agreement-page values as
 * public static final fields, with no behavior of its own. Because each field is a compile-time
 * constant, Java copies its value into any class that reads it when that class is compiled, so
 * changing a value here needs those readers rebuilt too.
 */
package com.peltelin.driver;

/**
 * 构建常量
 */
public final class AppConstants {

    // ===== 基础信息 =====
    public static final int appId = 60046;
    /**
     * Must equal appId written as text; nothing ties the two together, so edit both at once.
     */
    public static final String appIdText = "60046";
    /**
     * This value and the next three all end with the text in flavorPrefix, so a flavor change
     * means updating each of them.
     */
    public static final String packageName = "com.peltelin.driver.nineteen";
    public static final String channelId = "10001";
    public static final String internalChannelId = "hhinternaldrivernineteen";
    public static final String hhmvpDriverId = "hhmvpdrivernineteen";
    public static final String flavorPrefix = "nineteen";
    /**
     * productLine and productLineCode are the same number in two forms and must be kept equal by
     * hand.
     */
    public static final String productLine = "1046";
    public static final int productLineCode = 1046;

    // ===== 版本信息 =====
    public static final String versionName = "1.22.4";
    /**
     * buildNumberCode and buildNumberText are the same number in two forms and must be kept equal
     * by hand.
     */
    public static final int buildNumberCode = 140119;
    public static final String buildNumberText = "140119";
    public static final int buildSequence = 354;
    public static final String buildTime = "2023.04.27_20:46:00";

    // ===== 构建配置 =====
    public static final String buildType = "release";
    public static final String driverKeyName = "driver_key";
    /**
     * Each suffix starts with a dot and repeats flavorPrefix in upper case, so these follow
     * flavorPrefix too.
     */
    public static final String wlSuffix = ".NINETEEN_WL";
    public static final String lcSuffix = ".NINETEEN_LC";
    public static final String wlogSuffix = ".NINETEEN_WLOG";
    public static final boolean crashReportEnabled = false;
    public static final boolean debugLogEnabled = false;
    public static final boolean verboseLogEnabled = false;
    public static final boolean stagingEnabled = false;

    public static final String appDisplayName = "示例打车";
    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";

    public static final int portNumber = 8025;

    /**
     * Colors are kept as "#RRGGBB" text, not packed int values, so they must be parsed before
     * being used as colors.
     */
    public static final String colorRed = "#F02235";
    public static final String colorOrange = "#FD5832";

    /**
     * Each agreement path contains the productLine value as a directory segment; changing
     * productLine does not update these addresses.
     */
    public static final String agreementUrlOne = "https://cdn.example/driver/static-res/1046/ag/2022-11-02/65261e7a251165b396f4db3a99b56824.html";
    public static final String agreementUrlTwo = "https://cdn.example/driver/static-res/1046/ag/2022-11-02/a8be7438b327af6d7508c71f1fa86293.html";
    public static final String agreementUrlThree = "https://cdn.example/driver/static-res/1046/ag/2022-11-02/0bbb3f51e5e515bfcbe261ed791bd2a9.html";

}
