package com.tencent.tmgp.chyy.findsthonline;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
