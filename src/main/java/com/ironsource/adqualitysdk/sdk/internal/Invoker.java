package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

/**
 * One method of a network SDK that a bridge may call, with the call's arguments and the bridge that calls.
 */
interface Invoker {
    Object invoke(List<Object> list, BridgeDelegate bridgeDelegate);
}
