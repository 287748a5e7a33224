package com.ironsource.adqualitysdk.sdk.internal;

import java.lang.reflect.Field;

/**
 * Gives a {@link FieldScanner} the fields of an object to look at.
 */
interface FieldsProvider {

    Field[] provide(Object obj);
}
