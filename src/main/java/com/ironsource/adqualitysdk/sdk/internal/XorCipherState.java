package com.ironsource.adqualitysdk.sdk.internal;

public final class XorCipherState {
    public static int index;
    public static int offset;
    public static final Object lock = new Object();

    // Lays out the 4-char key block (left as zeros) ahead of the data; nothing is decrypted.
    public static char[] prepare(long key, char[] chars, int seed) {
        int length = chars != null ? chars.length : 0;
        char[] block = new char[length + 4];
        if (chars != null) {
            System.arraycopy(chars, 0, block, 4, length);
        }
        return block;
    }
}
