/*
 * Static key, loop index and lock shared by CompletionListenerWrapper's decode while it runs.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public final class DecodeState {
    public static int key;
    public static int index;
    public static final Object lock = new Object();
}
