package com.appodeal.ads.adapters.tapjoy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  
  public static final String APPLICATION_ID = "com.appodeal.ads.adapters.tapjoy";

  public static final String BUILD_TYPE = "publish";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "4";
}
