/*
 * Answers whether a class itself declares a method with a given name and parameter types, and
 * stores each answer in a static map so a repeated query skips reflection. The two object helpers
 * check a fixed decoded method name with no parameters on the object's runtime class, and return
 * false for null. Inherited methods don't count, because only getDeclaredMethod is consulted.
 */
package com.qq.e.comm.util;

import com.m.codec.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.crypto.builder.BuilderUtils;
import app.common.codec.ByteStringDecoder;

public class MethodExistence {

    // 静态缓存：跨实例共享，存方法是否存在的结果
    public static final Map<String, Boolean> methodCache = new HashMap<>();

    // 检测对象所属类是否声明了指定的无参方法
    public static boolean objectHasMethod(Object obj) {
        if (obj == null) {
            return false;
        }
        return hasDeclaredMethod(obj.getClass(), ByteStringDecoder.decode(new byte[]{}, 190), new Class<?>[0]);
    }


    public static boolean objectHasMethodAlt(Object obj) {
        if (obj == null) return false;
        return hasDeclaredMethod(obj.getClass(), NativeStringDecoder.decode(new byte[]{}, 221), new Class<?>[0]);
    }

    // 核心检测方法（带缓存，只查当前类声明的方法）
    public static boolean hasDeclaredMethod(Class<?> clazz, String methodName, Class<?>... paramTypes) {

        // The key joins the class name, the method name passed to appendDecoded and, in order,
        // each parameter type's name, so overloads get distinct entries.
        String cacheKey;
        if (clazz == null) {
            cacheKey = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(clazz.getName());
            BuilderUtils.appendDecoded(new byte[]{-15}, 57, builder, methodName);
            for (Class<?> paramType : paramTypes) {
                builder.append(ByteStringDecoder.decode(new byte[]{}, 226));
                builder.append(paramType.getName());
            }
            cacheKey = builder.toString();
        }

        Boolean exists = methodCache.get(cacheKey);
        if (exists == null) {
            try {

                // 强制只找当前类的方法
                clazz.getDeclaredMethod(methodName, paramTypes);

                exists = true;
            } catch (NoSuchMethodException ignored) {
                exists = false;
            }
            methodCache.put(cacheKey, exists);
        }
        return Boolean.TRUE.equals(exists);
    }

}
