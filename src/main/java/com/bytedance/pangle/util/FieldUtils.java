package com.bytedance.pangle.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Reads and writes fields by reflection, whatever their access. */
public final class FieldUtils {
    public static Object readField(Field field, Object target) throws IllegalAccessException {
        field.setAccessible(true);
        return field.get(target);
    }

    /** The value of the target's field of that name, declared by its class or a superclass. */
    public static Object readField(Object target, String name) throws IllegalAccessException {
        return readField(getField(target.getClass(), name), target);
    }

    /** Sets the class's static field of that name. */
    public static void writeField(Class<?> type, String name, Object value) throws IllegalAccessException {
        Field field = getField(type, name);
        if (!Modifier.isStatic(field.getModifiers())) {
            throw new IllegalArgumentException(name);
        }
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Field getField(Class<?> type, String name) throws IllegalAccessException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalAccessException(name);
    }
}
