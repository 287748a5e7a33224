/*
 * Static working fields (an index, two chars, two row and column pairs, a rotation, a spare char)
 * and one shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public final class CipherState {
    public static int index;
    public static char temporary;
    public static int rotation;
    public static char first;
    public static char second;
    public static int row;
    public static int col;
    public static int row2;
    public static int col2;
    public static final Object lock = new Object();
}
