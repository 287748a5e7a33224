/*
 * A static index shared across callers, guarded by its own lock object.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public final class BlockCipherState {
    public static int index;
    public static final Object lock = new Object();
}
