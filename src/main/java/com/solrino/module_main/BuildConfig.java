package com.solrino.module_main;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solrino.module_main";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_parent";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String BASE_URL = "https://www.portal.example";
}
