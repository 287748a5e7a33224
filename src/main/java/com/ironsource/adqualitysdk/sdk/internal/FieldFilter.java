package com.ironsource.adqualitysdk.sdk.internal;

/**
 * Tells which field a {@link FieldScanner} looks for.
 */
interface FieldFilter {

    boolean accept(FieldHolder<?> fieldHolder);
}
