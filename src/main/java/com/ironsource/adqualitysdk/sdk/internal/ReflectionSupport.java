package com.ironsource.adqualitysdk.sdk.internal;

import java.lang.reflect.Field;

/**
 * Reads what plain reflection can't reach at once: fields that aren't public, or that a class above declares.
 */
final class ReflectionSupport {
    private static final ReflectionSupport INSTANCE = new ReflectionSupport();

    private final FieldReader fieldReader = new FieldReader();

    private ReflectionSupport() {
    }

    static ReflectionSupport getInstance() {
        return INSTANCE;
    }

    final FieldReader getFieldReader() {
        return fieldReader;
    }

    static final class FieldReader {

        private FieldReader() {
        }

        // The value of the static String field of that name on cls or a class above it.
        final String getStaticString(Class cls, String name) throws ReflectiveOperationException {
            for (Class current = cls; current != null; current = current.getSuperclass()) {
                try {
                    Field field = current.getDeclaredField(name);
                    field.setAccessible(true);
                    return (String) field.get(null);
                } catch (NoSuchFieldException e) {
                    // look in the class above
                }
            }
            throw new NoSuchFieldException(name);
        }
    }
}
