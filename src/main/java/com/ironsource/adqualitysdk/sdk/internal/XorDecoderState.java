package com.ironsource.adqualitysdk.sdk.internal;

public final class XorDecoderState {
    public static int index;
    public static int position;
    public static int offset;
    public static final Object lock = new Object();

    // Lays out the 4-char key block ahead of the data, as CipherHolder does; nothing is decrypted.
    public static char[] prepare(long key, char[] chars, int seed) {
        return CipherHolder.prepare(key, chars, seed);
    }

    public static char[] expand(long key, char[] chars, int seed) {
        return prepare(key, chars, seed);
    }
}
