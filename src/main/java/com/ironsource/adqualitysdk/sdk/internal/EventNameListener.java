/*
 * Callback that receives one event name as a string.
 */
package com.ironsource.adqualitysdk.sdk.internal;

interface EventNameListener {
    void onEvent(String name);
}
