package com.pelletro.hoverscanning;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelletro.hoverscanning";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "TT";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "V1.0.3";
}
