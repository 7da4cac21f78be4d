package com.example.memosactivity;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
