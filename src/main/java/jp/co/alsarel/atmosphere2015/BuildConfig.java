package jp.co.alsarel.atmosphere2015;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "jp.co.alsarel.atmosphere2015";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 110;
  public static final String VERSION_NAME = "1.2.110";
  // Fields from build type: release
  public static final String API_ENDPOINT = "https://atmospheretokyo.withgoogle.com/";
  public static final String API_ENDPOINT_REGISTER_GCM = "gcm/registration";
  public static final long API_LOCALCACHE_TIME_MS = 3 * 60 * 60 * 1000;
  public static final boolean MASTER_BRANCH = true;
  public static final String BUILD_BRANCH = "master";
  public static final String BUILD_DATE = "Jun 17, 2015 12:41:27 PM";
  // Fields from product flavor: production
  public static final boolean PRODUCTION = true;
}
