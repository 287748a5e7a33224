package com.ironsource.adqualitysdk.sdk.internal;

/**
 * A send that {@link EventSender} keeps while it is stopped, and runs when it starts.
 */
interface Action {
    void run();
}
