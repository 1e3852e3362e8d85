package com.bosch.trackandtrace;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "com.bosch.trackandtrace";

  public static final String FLAVOR = "production";

  public static final int VERSION_CODE = 178;

  public static final String VERSION_NAME = "1.24.49 (5)";

  public static final String BACKEND_URL = "https://backend.example";

  public static final String ENVIRONMENT = "development";

  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;

  public static final boolean IS_HERMES_ENABLED = true;
}
