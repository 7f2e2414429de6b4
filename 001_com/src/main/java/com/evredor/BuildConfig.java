package com.evredor;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evredor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 649;
  public static final String VERSION_NAME = "6.4.9";
  public static final boolean LOG_DEBUG = true;
}
