package com.drarivo.hncom;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.drarivo.hncom";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 38;
  public static final String VERSION_NAME = "3.4.9";
  public static final String API_URL = "https://www.insurer.example";
  public static final String TESTER_ID = "";
}
