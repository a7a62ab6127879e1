package com.talletra.fxry;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
