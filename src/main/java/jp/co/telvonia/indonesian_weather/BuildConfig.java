package jp.co.telvonia.indonesian_weather;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "jp.co.telvonia.indonesian_weather";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.2.2";
  public static final int VERSION_CODE = 12;
}
