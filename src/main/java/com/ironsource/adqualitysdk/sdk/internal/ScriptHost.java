package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

// Takes the calls that neither the dispatcher nor the bridge knows.
public interface ScriptHost {
    Object callHost(JsBridge jsBridge, String name, List<Object> list, EventDispatcher eventDispatcher);
}
