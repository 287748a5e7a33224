package com.ironsource.adqualitysdk.sdk.internal;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Finds classes and methods by name.
 */
final class ReflectionHelper {

    private ReflectionHelper() {
    }

    // The class of that name, or null when there is none; initialize tells whether to run its static initializers.
    static Class forName(String className, boolean initialize) {
        try {
            return Class.forName(className, initialize, ReflectionHelper.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    // The method of that name that takes these arguments, on target's class (or on target when it is a class) or
    // the classes above it; null when there is none.
    static Method getMethod(Object target, String name, List<Object> args) {
        for (Class cls = target instanceof Class ? (Class) target : target.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, List<Object> args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            if (arg == null) {
                if (types[i].isPrimitive()) {
                    return false;
                }
            } else if (!box(types[i]).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}
