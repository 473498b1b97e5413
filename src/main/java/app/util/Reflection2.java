/*
 * Creates an object by reflection, matching the given arguments against the class's public
 * constructors. unwrapPrimitive lets boxed arguments match primitive parameters. Failures are
 * logged through Logger2 and return null instead of throwing.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.m.codec.NativeStringDecoder;

import java.lang.reflect.Constructor;

import app.crypto.strings.Base64DecryptKt;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Reflection2 {
    // Picks the first public constructor whose parameter types accept the given arguments
    public static Object newInstance(@NonNull Class<?> targetClass, @Nullable Object... args) {
        // A null args array is treated as one null argument, so a one-parameter constructor is
        // searched for.
        Object[] args2 = args == null ? new Object[]{null} : args;
        try {
            Logger2.defaultLogger.warn(Base64DecryptKt.decrypt(new byte[]{}, 42), new Object[]{targetClass.getSimpleName(), Integer.valueOf(args2.length)});
            // With no arguments, Class.newInstance uses the no-arg constructor and the constructor
            // scan is skipped.
            if (args2.length == 0) {
                return targetClass.newInstance();
            }
            for (Constructor constructor : targetClass.getConstructors()) {
                Class[] parameterTypes = constructor.getParameterTypes();
                boolean available = true;
                if (parameterTypes.length != args2.length) {
                    available = false;
                } else {
                    int i = 0;
                    while (true) {
                        if (i >= parameterTypes.length) {
                            break;
                        }
                        Class targetType = parameterTypes[i];
                        Class re = args2[i] != null ? args2[i].getClass() : null;
                        // A null argument matches any non-primitive parameter. Otherwise the types
                        // must be equal, assignable, or the same after unwrapping. For example, an
                        // Integer argument fits an int parameter because both map to int.
                        if (re == null ? targetType.isPrimitive()
                                : targetType != re && !targetType.isAssignableFrom(re) && unwrapPrimitive(targetType) != unwrapPrimitive(re)) {
                            available = false;
                            break;
                        }
                        i++;
                    }
                }
                // The first match in getConstructors order wins. That order is unspecified, so
                // when two overloads both match, either may be chosen.
                if (available) {
                    return constructor.newInstance(args2);
                }
            }
            // No constructor matched, so the class is logged and the method falls through to
            // return null.
            Logger2.defaultLogger.error(NativeStringDecoder.decodeString(new byte[]{}, 97), new Object[]{targetClass});
        } catch (Exception e) {
            // Any reflective failure, including an exception thrown by the constructor itself, is
            // logged with the class and exception and gives null.
            Logger2.defaultLogger.error(Base64DecryptKt.decrypt(new byte[]{}, 128), new Object[]{targetClass, e});
            return null;
        }
        return null;
    }

    /**
     * Maps each of the eight wrapper classes to its primitive type and returns any other class
     * unchanged, e.g. Long.class gives long and String.class gives String.class.
     */
    public static Class<?> unwrapPrimitive(Class<?> cls) {
        if (cls == Byte.class) {
            return Byte.TYPE;
        }
        if (cls == Short.class) {
            return Short.TYPE;
        }
        if (cls == Integer.class) {
            return Integer.TYPE;
        }
        if (cls == Long.class) {
            return Long.TYPE;
        }
        if (cls == Float.class) {
            return Float.TYPE;
        }
        if (cls == Double.class) {
            return Double.TYPE;
        }
        if (cls != Character.class) {
            return cls == Boolean.class ? Boolean.TYPE : cls;
        }
        return Character.TYPE;
    }
}
