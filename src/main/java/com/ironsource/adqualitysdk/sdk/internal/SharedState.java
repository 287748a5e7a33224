/*
 * Holds public mutable static fields and a final lock object; the class defines no methods.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public final class SharedState {
    public static int sharedCount;
    public static char sharedChar;
    public static int index;
    public static char current;
    public static final Object lock = new Object();
}
