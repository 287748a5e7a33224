/*
 * Static scratch for one decode at a time: an index and a current character, guarded by lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public final class LcgDecoderState {
    public static int index;
    public static char current;
    public static final Object lock = new Object();
}
