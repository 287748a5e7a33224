/*
 * Static index and lock; ConnectivityChangeTask's decode holds the lock while it steps the index.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public final class CipherState2 {
    public static int index;
    public static final Object lock = new Object();
}
