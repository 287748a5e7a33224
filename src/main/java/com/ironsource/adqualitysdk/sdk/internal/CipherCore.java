package com.ironsource.adqualitysdk.sdk.internal;

public final class CipherCore {
    public static int index;
    public static int left;
    public static int right;
    public static final Object lock = new Object();

    // Key step between blocks: the key table is kept as it is.
    public static void mix(int[] keys) {
    }

    public static void rotateKeys(int[] keys) {
        mix(keys);
    }

    // Round function: gives the half-block back unchanged.
    public static int round(int x) {
        return x;
    }

    public static int mix(int x) {
        return round(x);
    }
}
