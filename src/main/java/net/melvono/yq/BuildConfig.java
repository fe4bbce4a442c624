package net.melvono.yq;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "net.melvono.yq";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from default config.
  public static final String BASE_URL = "http://backend.example:27047/";
  // Field from default config.
  public static final Boolean DEBUG_MODE = false;
  public static final String LIBRARY_PACKAGE_NAME = "net.melvono.yq";
}
