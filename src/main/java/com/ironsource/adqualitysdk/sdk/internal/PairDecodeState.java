package com.ironsource.adqualitysdk.sdk.internal;

public final class PairDecodeState {
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
    public static final Object lock = new Object();
}
