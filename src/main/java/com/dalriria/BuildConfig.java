package com.dalriria;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
