package com.evvolix.slideuppanel.plugins.user;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
