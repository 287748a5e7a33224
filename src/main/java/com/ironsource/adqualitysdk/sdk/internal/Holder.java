package com.ironsource.adqualitysdk.sdk.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * An adapter that only holds the supported version of its network SDK: it maps no class names, has no methods for a
 * bridge and can't read the SDK's version.
 */
final class Holder extends AdUnit {

    Holder(String supportedVersion) {
        super(supportedVersion);
    }

    @Override
    public final Class classForName(String className) {
        return null;
    }

    @Override
    public final String getSdkVersion() {
        return null;
    }

    @Override
    final Map<String, Invoker> createMethodTable() {
        return new HashMap<>();
    }
}
