package com.moneymoonline;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
