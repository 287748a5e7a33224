package com.ironsource.adqualitysdk.sdk.internal;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's one way into other objects' fields: the scanner, and the declared fields of each class, looked up once.
 */
final class ReflectionFacade {
    private static final ReflectionFacade instance = new ReflectionFacade();
    private final FieldScanner scanner = new FieldScanner();
    private Map<Class<?>, Field[]> declaredFields;

    private ReflectionFacade() {
    }

    static ReflectionFacade getInstance() {
        return instance;
    }

    final FieldScanner getScanner() {
        return scanner;
    }

    /** Makes the store of declared fields ready before fields are collected. */
    final synchronized void prepare() {
        if (declaredFields == null) {
            declaredFields = new HashMap<>();
        }
    }

    final synchronized Field[] getDeclaredFields(Class<?> type) {
        if (declaredFields == null) {
            return type.getDeclaredFields();
        }
        Field[] fields = declaredFields.get(type);
        if (fields == null) {
            fields = type.getDeclaredFields();
            declaredFields.put(type, fields);
        }
        return fields;
    }
}
