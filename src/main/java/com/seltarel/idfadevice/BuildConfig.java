package com.seltarel.idfadevice;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String APPLICATION_ID = "com.seltarel.idfadevice";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "official";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "2.0.11";
}
