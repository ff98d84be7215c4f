package com.facebook;

/**
 * Stand-in for Facebook's SDK: keeps the settings that the host's agents give it. Loggers can
 * only be made once the SDK is fully initialized.
 */
public final class FacebookSdk {
    private static boolean autoInitEnabled;
    private static boolean advertiserIDCollectionEnabled;
    private static boolean initialized;

    private FacebookSdk() {
    }

    public static void setAutoInitEnabled(boolean flag) {
        autoInitEnabled = flag;
    }

    public static void fullyInitialize() {
        initialized = true;
    }

    public static void setAdvertiserIDCollectionEnabled(boolean flag) {
        advertiserIDCollectionEnabled = flag;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
