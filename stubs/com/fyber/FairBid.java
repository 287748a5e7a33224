// Stand-in for the FairBid SDK's entry class (com.fyber.FairBid), which no registry serves.
// It has only the members the SDK calls, plus start() so an app (or a test) can start it.
package com.fyber;

public final class FairBid {
    private static volatile boolean started;
    private static volatile String appId;

    private FairBid() {
    }

    // Starts the SDK for an app id; the id is kept.
    public static void start(String appId) {
        FairBid.appId = appId;
        started = true;
    }

    // Whether start() was called.
    public static boolean assertStarted() {
        return started;
    }

    // The settings an app starts the SDK with.
    public static final class AdsConfig {
        public final String appId;
        public final String store;

        public AdsConfig(String appId, String store) {
            this.appId = appId;
            this.store = store;
        }
    }
}
