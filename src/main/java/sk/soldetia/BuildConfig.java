package sk.soldetia;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
