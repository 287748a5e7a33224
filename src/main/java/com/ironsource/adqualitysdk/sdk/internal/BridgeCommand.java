package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

// A function that a dispatcher offers to scripts; it gets the values of the call's arguments.
public interface BridgeCommand {
    Object execute(EventDispatcher eventDispatcher, JsBridge jsBridge, List<Object> list);
}
