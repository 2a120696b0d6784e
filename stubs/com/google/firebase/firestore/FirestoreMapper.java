// Stand-in for the object mapping of Firebase Firestore (not served by any registry): turns the
// objects the code writes into field maps, and field maps into the DTO classes the code reads, by
// reflection over their fields as the SDK's CustomClassMapper does.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK's CustomClassMapper, which maps through public getters, setters and fields, this
 * reads and writes every declared field that is neither static nor transient, private ones
 * included, along the superclass chain.
 */
final class FirestoreMapper {
    private FirestoreMapper() {
    }

    /** The fields of a written value: a Map as it is, any other object field by field. */
    static Map<String, Object> toFields(Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
                out.put(String.valueOf(e.getKey()), toValue(e.getValue()));
            }
            return out;
        }
        for (Field field : fields(data.getClass())) {
            try {
                Object value = field.get(data);
                if (value == null && field.isAnnotationPresent(ServerTimestamp.class)) {
                    out.put(field.getName(), FieldValue.SERVER_TIMESTAMP);
                } else {
                    out.put(field.getName(), toValue(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    /** Numbers are kept as Long or Double, as the store keeps them. */
    private static Object toValue(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Date
                || value instanceof FieldValue || value instanceof DocumentReference) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toValue(item));
            }
            return list;
        }
        return toFields(value);
    }

    /** Builds an object of the given class from stored fields; fields it lacks keep their defaults. */
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            T object = ctor.newInstance();
            for (Field field : fields(type)) {
                if (!data.containsKey(field.getName())) {
                    continue;
                }
                field.set(object, convert(data.get(field.getName()), field.getType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return type.isPrimitive() ? defaultOf(type) : null;
        }
        if (type.isInstance(value)) {
            return value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == Integer.class || type == int.class) return n.intValue();
            if (type == Long.class || type == long.class) return n.longValue();
            if (type == Double.class || type == double.class) return n.doubleValue();
            if (type == Float.class || type == float.class) return n.floatValue();
            if (type == Short.class || type == short.class) return n.shortValue();
            // The SDK refuses to read a non-String value into a String field. Here a number, and
            // at the check below any other value, becomes its String.valueOf text.
            if (type == String.class) return String.valueOf(value);
        }
        if (value instanceof Date && (type == Long.class || type == long.class)) {
            return ((Date) value).getTime();
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        if (type.isEnum() && value instanceof String) {
            return Enum.valueOf((Class<Enum>) type, (String) value);
        }
        if (value instanceof Map && !Map.class.isAssignableFrom(type)) {
            return toObject((Map<String, Object>) value, type);
        }
        throw new RuntimeException("Could not convert " + value.getClass().getName() + " to " + type.getName());
    }

    private static Object defaultOf(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == char.class) return (char) 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        if (type == int.class) return 0;
        if (type == short.class) return (short) 0;
        return (byte) 0;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                out.add(field);
            }
        }
        return out;
    }
}
