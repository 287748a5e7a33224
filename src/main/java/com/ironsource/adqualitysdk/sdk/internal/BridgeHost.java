package com.ironsource.adqualitysdk.sdk.internal;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.List;
import java.util.Map;

/**
 * The bridge to one network SDK: it calls the SDK through its adapter's methods and hands what the SDK's side tells
 * (an ad shown or closed) to the app's ad listener.
 */
final class BridgeHost implements BridgeDelegate {
    private final SdkInitializer owner;
    private final String key;
    private final AdUnit adUnit;
    private final boolean deferred;
    private volatile String name;
    private volatile Map<String, Invoker> methods;

    BridgeHost(SdkInitializer owner, String key, AdUnit adUnit) {
        this.owner = owner;
        this.key = key;
        this.adUnit = adUnit;
        this.deferred = adUnit.isInitialized();
    }

    // The name of the network's task in the TaskRegistry.
    final String getKey() {
        return key;
    }

    final String getName() {
        return name;
    }

    final void setName(String name) {
        this.name = name;
    }

    // The network SDK's version in the app, as its adapter reads it.
    final String getVersion() {
        return adUnit.getSdkVersion();
    }

    final String getSupportedVersion() {
        return adUnit.getSupportedVersion();
    }

    // A bridge made over an adapter that an earlier bridge initialized lets the chain go on only once it is found
    // supported again.
    final boolean isDeferred() {
        return deferred;
    }

    final void start() {
        methods = adUnit.createMethodTable();
    }

    final boolean isStarted() {
        return methods != null;
    }

    // Calls the adapter's method of that name; null when the bridge isn't started or has no such method.
    final Object invoke(String method, List<Object> args) {
        Map<String, Invoker> table = methods;
        Invoker invoker = table != null ? table.get(method) : null;
        return invoker != null ? invoker.invoke(args, this) : null;
    }

    @Override
    public final void adDisplayed(String adNetwork, ISAdQualityAdType adType) {
        if (owner.getAdListener() != null) {
            owner.getAdListener().adDisplayed(adNetwork, adType);
        }
    }

    @Override
    public final void adClosed(String adNetwork, ISAdQualityAdType adType) {
        if (owner.getAdListener() != null) {
            owner.getAdListener().adClosed(adNetwork, adType);
        }
    }
}
