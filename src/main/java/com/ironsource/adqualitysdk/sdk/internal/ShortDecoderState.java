/*
 * Public static integers and characters with a lock object; the class enforces no locking itself.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public final class ShortDecoderState {
    public static int key;
    public static int index;
    public static int count;
    public static char current;
    public static char previous;
    public static final Object lock = new Object();
}
