package com.elnofen.sayibulmaca;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
