/*
 * A public static index and character, beside a lock object it never uses itself.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public final class StreamDecoderState {
    public static int index;
    public static char value;
    public static final Object lock = new Object();
}
