package com.library.android.social;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.library.android.social";
  @Deprecated
  public static final String APPLICATION_ID = "com.library.android.social";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String namespace = "social-library-release";
  public static final String HAPP_VERSION = "2.1.0";
}
