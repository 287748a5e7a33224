package com.ironsource.adqualitysdk.sdk.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Looks through an object's fields, and the objects they hold, for a field a {@link FieldFilter} accepts.
 */
final class FieldScanner {

    /**
     * Looks level by level: the target's fields first, then the fields of the objects they hold, down to
     * {@code depth} levels. Fields named in {@code excludedFields} are passed over. Returns the first field accepted,
     * or null.
     */
    final <T> FieldHolder<T> scan(Object target, FieldFilter fieldFilter, FieldsProvider fieldsProvider,
                                  List<String> excludedFields, int depth) {
        if (target == null) {
            return null;
        }
        Map<Object, Boolean> seen = new IdentityHashMap<>();
        seen.put(target, Boolean.TRUE);
        List<Object> level = new ArrayList<>();
        level.add(target);
        for (int i = 0; i < depth && !level.isEmpty(); i++) {
            List<Object> next = new ArrayList<>();
            for (Object owner : level) {
                Field[] fields = fieldsProvider.provide(owner);
                if (fields == null) {
                    continue;
                }
                for (Field field : fields) {
                    if (excludedFields != null && excludedFields.contains(field.getName())) {
                        continue;
                    }
                    FieldHolder<T> holder = new FieldHolder<>(owner, field);
                    if (fieldFilter.accept(holder)) {
                        return holder;
                    }
                    if (field.getType().isPrimitive()) {
                        continue;
                    }
                    Object value = holder.getValue();
                    if (value != null && !seen.containsKey(value)) {
                        seen.put(value, Boolean.TRUE);
                        next.add(value);
                    }
                }
            }
            level = next;
        }
        return null;
    }

    /**
     * The instance fields of {@code type} and, if {@code withSuperclasses}, of its superclasses up to
     * {@code superclassLevels} of them (all if negative), without those named in {@code excludedFields}.
     */
    static Field[] collect(Class<?> type, boolean withSuperclasses, int superclassLevels, List<String> excludedFields) {
        List<Field> fields = new ArrayList<>();
        Class<?> current = type;
        int levels = 0;
        while (current != null && current != Object.class) {
            for (Field field : ReflectionFacade.getInstance().getDeclaredFields(current)) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (excludedFields != null && excludedFields.contains(field.getName())) {
                    continue;
                }
                fields.add(field);
            }
            if (!withSuperclasses || (superclassLevels >= 0 && levels >= superclassLevels)) {
                break;
            }
            current = current.getSuperclass();
            levels++;
        }
        return fields.toArray(new Field[0]);
    }
}
