package com.tormetia.lolviewer.teemo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
