package com.kwad.sdk.utils;

import android.content.Context;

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
}
