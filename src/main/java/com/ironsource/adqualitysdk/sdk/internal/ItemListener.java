package com.ironsource.adqualitysdk.sdk.internal;

/**
 * Receives the index of an item that was looked up.
 */
interface ItemListener {
    void onRetry(int index);
}
