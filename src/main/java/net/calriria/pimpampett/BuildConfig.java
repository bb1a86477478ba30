package net.calriria.pimpampett;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
