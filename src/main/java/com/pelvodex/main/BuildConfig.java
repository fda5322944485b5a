package com.pelvodex.main;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
