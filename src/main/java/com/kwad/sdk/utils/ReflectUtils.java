package com.kwad.sdk.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectUtils {
    /** The class of that name, or null when it is not there. */
    public static Class<?> forName(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The class of that name as the class loader finds it, or null when it is not there. */
    public static Class<?> forName(String className, ClassLoader classLoader) {
        try {
            return Class.forName(className, true, classLoader);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Calls the method of that name and argument count: a static one when the target is a class,
     * else one of the target's own.
     */
    public static Object callMethod(Object target, String methodName, Object... args) throws Exception {
        boolean isStatic = target instanceof Class;
        Class<?> type = isStatic ? (Class<?>) target : target.getClass();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length
                        && Modifier.isStatic(method.getModifiers()) == isStatic) {
                    method.setAccessible(true);
                    return method.invoke(isStatic ? null : target, args);
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + methodName);
    }

    /** The running application, as the framework's ActivityThread holds it. */
    public static Context getApplicationContext() throws Exception {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }

    /** Calls the target's own method of that name and argument count. */
    public static Object invokeMethod(Object target, String methodName, Object... args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length
                        && !Modifier.isStatic(method.getModifiers())) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + methodName);
    }

    /** A new instance of the class through its constructor that takes these arguments. */
    public static Object newInstanceWithArgs(Class<?> type, Object... args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            boolean fits = params.length == args.length;
            for (int i = 0; fits && i < params.length; i++) {
                fits = args[i] == null ? !params[i].isPrimitive() : box(params[i]).isInstance(args[i]);
            }
            if (fits) {
                constructor.setAccessible(true);
                try {
                    return constructor.newInstance(args);
                } catch (InstantiationException e) {
                    throw new InvocationTargetException(e);
                }
            }
        }
        throw new NoSuchMethodException(type.getName());
    }

    public static Object newInstance(Class<?> type)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return newInstanceWithArgs(type);
    }

    /** A new instance of the named class through its constructor that takes these arguments; a failure is thrown unchecked. */
    public static Object newInstanceByName(String className, Object... args) {
        try {
            return newInstanceWithArgs(Class.forName(className), args);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The target's field of that name, declared by its class or a superclass. */
    public static Object getField(Object target, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        return findField(target.getClass(), fieldName).get(target);
    }

    public static void setField(Object target, String fieldName, Object value) throws NoSuchFieldException, IllegalAccessException {
        findField(target.getClass(), fieldName).set(target, value);
    }

    /** The target's field of that name as the named class declares it. */
    public static Object getValue(Object target, String className, String fieldName) throws Exception {
        return findField(Class.forName(className), fieldName).get(target);
    }

    private static Field findField(Class<?> type, String fieldName) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(fieldName);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        return type == float.class ? Float.class : type;
    }
}
