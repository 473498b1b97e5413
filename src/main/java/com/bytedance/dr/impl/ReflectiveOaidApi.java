/*
 * Fetches an identifier string by reflection. A class named at class initialization is loaded and
 * instantiated, and one of its public methods taking a Context is invoked. The static block sets
 * the three static fields once; a failure there is logged and leaves the not-yet-set fields null.
 * That makes isAvailable, and so support, false.
 */
package com.bytedance.dr.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.StringBuilderUtil;
import com.bytedance.dr.OaidApi;
import com.m.codec.NativeStringDecoder;

import java.lang.reflect.Method;

import app.crypto.strings.Base64DecryptKt;

public final class ReflectiveOaidApi implements OaidApi {

    public static Object instance;

    public static Method method;

    public static Class<?> clazz;

    static {
        // look up the provider class, create an instance and resolve its Context method
        final String className = Base64DecryptKt.decryptBase64(new byte[]{}, 27);

        try {
            clazz = Class.forName(className);
            // newInstance needs an accessible no-argument constructor. If it fails, instance and
            // method stay null.
            instance = clazz.newInstance();
            method = clazz.getMethod(NativeStringDecoder.decodeString(new byte[]{}, 37), Context.class);
        } catch (Throwable e) {
            LoggerImpl.global().error(1, NativeStringDecoder.decodeString(new byte[]{}, 14), e, new Object[0]);
        }
    }

    public static boolean isAvailable() {
        LoggerImpl.global().debug(StringBuilderUtil.of(NativeStringDecoder.decodeString(new byte[]{}, 253))
                .append(clazz != null && instance != null && method != null)
                .toString());
        return clazz != null && instance != null && method != null;
    }

    @Override
    public String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 183);
    }


    @Override
    public boolean support(Context context) {
        return isAvailable();
    }

    @Override
    public OaidResult getOaid(@NonNull Context context) {
        try {
            OaidResult result = new OaidResult();
            // The statics are copied to locals so that the null check and the invoke use the same
            // references.
            Method func = method;
            Object target = instance;
            String oaid = null;
            if (target != null && func != null) {
                try {
                    Object obj = func.invoke(target, context);
                    if (obj != null) {
                        // A non-String result throws ClassCastException, which the inner catch
                        // swallows and leaves oaid null. Invocation errors are handled the same
                        // way, so callers get a result with a null oaid instead of an exception.
                        oaid = (String) obj;
                    }
                } catch (Throwable ignore) {
                }
            }
            result.oaid = oaid;
            return result;
        } catch (Throwable e) {
            LoggerImpl.global().error(1, Base64DecryptKt.decryptBase64(new byte[]{}, 204), e, new Object[0]);
            return null;
        }
    }
}
