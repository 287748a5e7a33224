package com.ironsource.adqualitysdk.sdk.internal;

/**
 * The action and extra of the local broadcasts that carry the SDK's events to the app.
 */
public final class BridgeKeys {
    public static final String EVENT = "com.ironsource.adqualitysdk.sdk.EVENT";
    public static final String EXTRA_JSON = "json";

    private BridgeKeys() {
    }
}
