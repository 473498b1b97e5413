/*
 * Caches reflective lookups of constructors, fields and methods in static maps, keyed by strings
 * built from the class name, the member name and, for constructors and methods, the parameter type
 * names. Each getter checks its map while holding that map's lock. On a miss it calls
 * ReflectLookup outside the lock and stores only non-null results. When the class loads, a static
 * initializer first writes null into a field of ReflectLookup through FieldUtils. Lookup errors
 * are logged and returned as null.
 */
package com.bytedance.pangle.reflect;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FieldUtils;
import com.m.codec.NativeStringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.text.codec.core.impl.StringCodec;
import runtime.support.text.codec.impl.TextBuilder;

/**
 * 反射缓存工具类，可以降反射相关的类、方法、成员变量缓存起来，加快下次获取
 */
public final class ReflectCache {
    /**
     * Each map is guarded by synchronizing on the map object itself, because HashMap is not
     * thread-safe on its own.
     */
    private static Map<String, Field> fieldCache = new HashMap();
    private static Map<String, Method> methodCache = new HashMap();
    private static Map<String, Constructor> constructorCache = new HashMap();
    private static Map<String, Class> classCache = new HashMap();

    static {

        // This runs once at class load. A failure is passed to ZeusLogger.errReport and does not
        // stop the class from initializing.
        try {
            FieldUtils.writeField(com.bytedance.pangle.reflect.ReflectLookup.class, StringCodec.decode(new byte[]{}, 42), null);

            ZeusLogger.w(StringCodec.decode(new byte[]{}, 203), NativeStringDecoder.decode(new byte[]{}, 140));
        } catch (Exception e) {
            ZeusLogger.errReport(StringCodec.decode(new byte[]{}, 149), NativeStringDecoder.decode(new byte[]{}, 222), e);
        }

    }

    public static Constructor getConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        // Constructors use the same key format as methods, with a decoded string in the
        // member-name position.
        String key = buildCacheKey(clazz, NativeStringDecoder.decode(new byte[]{}, 163), parameterTypes);
        synchronized(constructorCache) {
            Constructor cache = constructorCache.get(key);
            if (cache != null) {
                // If a cached entry's accessible flag has been cleared, it is set again on each
                // hit, so the entry is returned accessible.
                if (!cache.isAccessible()) {
                    cache.setAccessible(true);
                }

                return cache;
            }
        }

        // The lookup runs outside the lock, so two threads that miss at the same time may both
        // call ReflectLookup, and the later put replaces the earlier entry. Null results are not
        // cached, so a missing constructor is looked up again on every call.
        try {
            Constructor constructor = com.bytedance.pangle.reflect.ReflectLookup.findConstructor(clazz, parameterTypes);
            if (constructor != null) {
                synchronized(constructorCache) {
                    constructorCache.put(key, constructor);
                }
            }

            return constructor;
        } catch (Throwable e) {
            // A Throwable from the lookup is logged with the class name and then treated like a
            // miss, returning null.
            ZeusLogger.w(StringCodec.decode(new byte[]{}, 19), StringCodec.decode(new byte[]{}, 51) + String.format(StringCodec.decode(new byte[]{}, 123), clazz.getName()), e);
            return null;
        }
    }

    public static Field getField(Class<?> clazz, String fieldName) {
        StringBuilder keyBuilder = new StringBuilder().append(clazz.getName());
        // The field key is the class name followed by what TextBuilder.appendAndBuild adds with
        // fieldName. The field's type has no part in the key.
        String key = TextBuilder.appendAndBuild(new byte[]{}, 116, keyBuilder, fieldName);
        synchronized(fieldCache) {
            Field cache = fieldCache.get(key);
            if (cache != null) {
                if (!cache.isAccessible()) {
                    cache.setAccessible(true);
                }

                return cache;
            }
        }

        try {
            Field field = com.bytedance.pangle.reflect.ReflectLookup.findField(clazz, fieldName);
            if (field != null) {
                synchronized(fieldCache) {
                    fieldCache.put(key, field);
                }
            }

            return field;
        } catch (Throwable e) {
            ZeusLogger.w(NativeStringDecoder.decode(new byte[]{}, 142), StringCodec.decode(new byte[]{}, 184) + String.format(NativeStringDecoder.decode(new byte[]{}, 213), clazz.getName(), fieldName), e);
            return null;
        }
    }

    public static Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        // Overloads share a name, so the parameter type names in the key keep them apart.
        String key = buildCacheKey(clazz, methodName, parameterTypes);
        synchronized(methodCache) {
            Method cache = methodCache.get(key);
            if (cache != null) {
                if (!cache.isAccessible()) {
                    cache.setAccessible(true);
                }

                return cache;
            }
        }

        try {
            Method method = com.bytedance.pangle.reflect.ReflectLookup.findMethod(clazz, methodName, parameterTypes);
            if (method != null) {
                synchronized(methodCache) {
                    methodCache.put(key, method);
                }
            }

            return method;
        } catch (Throwable e) {
            ZeusLogger.w(StringCodec.decode(new byte[]{}, 24), StringCodec.decode(new byte[]{}, 218) + String.format(NativeStringDecoder.decode(new byte[]{}, 243), clazz.getName(), methodName), e);
            return null;
        }
    }

    /**
     * The key is built from the class name, then the name appended through TextBuilder, then each
     * parameter type name followed by a decoded separator. Example: parameters (String, int) add
     * java.lang.String and int, each followed by the separator, and reversing their order gives a
     * different key.
     */
    private static String buildCacheKey(Class<?> clazz, String name, Class<?>... parameterTypes) {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(clazz.getName());
        TextBuilder.append(new byte[]{-7}, 213, keyBuilder, name);
        if (parameterTypes != null && parameterTypes.length > 0) {
            Class<?>[] types = parameterTypes;
            int count = parameterTypes.length;

            for(int i = 0; i < count; ++i) {
                Class<?> parameterType = types[i];
                keyBuilder.append(parameterType.getName()).append(StringCodec.decode(new byte[]{}, 65));
            }
        } else {
            // With a null or empty parameter array the key ends in java.lang.Void, so those two
            // forms of a call share one cache entry.
            keyBuilder.append(Void.class.getName());
        }

        return keyBuilder.toString();
    }
}
