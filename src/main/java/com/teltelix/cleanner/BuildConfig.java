package com.teltelix.cleanner;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.teltelix.cleanner";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FILES_AUTHORITY = "com.teltelix.cleanner.ota_update_provider";
    public static final String FLAVOR = "baiduYouhua";
    public static final String FLAVOR_appname = "youhua";
    public static final String FLAVOR_channel = "baidu";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.6.0";
}
