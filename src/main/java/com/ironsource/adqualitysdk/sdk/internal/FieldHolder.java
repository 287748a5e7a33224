package com.ironsource.adqualitysdk.sdk.internal;

import java.lang.reflect.Field;

/**
 * A field together with the object that has it.
 */
final class FieldHolder<T> {
    private final Object owner;
    private final Field field;

    FieldHolder(Object owner, Field field) {
        this.owner = owner;
        this.field = field;
    }

    final Field getField() {
        return field;
    }

    /** The field's value in its owner, or null where it can't be read. */
    @SuppressWarnings("unchecked")
    final T getValue() {
        try {
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (IllegalAccessException | RuntimeException e) {
            return null;
        }
    }
}
