package com.ironsource.adqualitysdk.sdk.internal;

/**
 * Holds the configuration types of an ad network.
 */
public final class Config {

    private Config() {
    }

    /**
     * The two keys an ad network is known by.
     */
    public static final class KeyPair {
        private final String first;
        private final String second;

        public KeyPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
