package com.selralia.system;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.cydaren.monitor";
    public static final String BUILD_TYPE = "debug";
    public static final String VERSION_NAME = "1.10.5";
    public static final boolean IS_DEBUG = true;
    public static final int DEFAULT_ERROR = -80808080;
    public static final int DEFAULT_ERROR_2 = -90909090;
    public static final int VERSION_CODE = 1;
}
