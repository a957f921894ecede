package com.quadevik.bangfootball;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
