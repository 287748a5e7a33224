package com.ironsource.adqualitysdk.sdk.internal;

interface EventListener2 {
    void onEvent(String name);
}
