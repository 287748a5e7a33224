package com.ironsource.adqualitysdk.sdk.internal;

/**
 * What the SDK knows of one ad network SDK: its names, its SDK class, its keys and its adapter.
 */
public interface AdNetwork {
    String getIdentifier();

    Class getSdkClass();

    Config.KeyPair getKeyPair();

    AdUnit getConfig();

    String getName();
}
