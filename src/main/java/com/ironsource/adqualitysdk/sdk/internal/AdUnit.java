package com.ironsource.adqualitysdk.sdk.internal;

import java.util.Map;

/**
 * The adapter of one ad network SDK: the SDK version it supports, the SDK's version at run time, the SDK's classes
 * by name and the methods a bridge may call on the SDK.
 */
public abstract class AdUnit {
    private final String supportedVersion;
    private volatile boolean initialized;

    protected AdUnit(String supportedVersion) {
        this.supportedVersion = supportedVersion;
    }

    public abstract Class classForName(String className);

    // The version of the network SDK in the app, or null when it can't be read.
    public abstract String getSdkVersion();

    abstract Map<String, Invoker> createMethodTable();

    // The newest version of the network SDK that this adapter supports.
    final String getSupportedVersion() {
        return supportedVersion;
    }

    final void markInitialized() {
        initialized = true;
    }

    final boolean isInitialized() {
        return initialized;
    }
}
