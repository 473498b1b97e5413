/*
 * Builds an object by reflection, choosing the first public constructor whose parameter list fits
 * the given arguments. It logs and returns null on any failure or when no constructor fits.
 * toPrimitiveClass lets a boxed argument match a primitive parameter.
 */
package app.core.reflect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.oh.xbt.StringDecoder;

import java.lang.reflect.Constructor;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ReflectUtils {

    public static Object newInstance(@NonNull Class<?> cls, @Nullable Object... args) {
        Object[] actualArgs;
        try {
            // A null varargs array is treated as one null argument, so it can only match a
            // one-parameter constructor whose parameter type is not primitive.
            if (args == null) {
                actualArgs = new Object[]{null};
            } else {
                actualArgs = args;
            }
            Logger.instance.debug(StringDecoder.decode(new byte[]{}, 100), cls.getSimpleName(), actualArgs.length);
            // With no arguments the no-arg constructor is used; if it is missing or inaccessible
            // the exception is caught below.
            if (actualArgs.length == 0) {
                return cls.newInstance();
            }
            Constructor<?>[] constructors = cls.getConstructors();
            boolean matches = true;
            for (Constructor<?> constructor : constructors) {
                Class<?>[] parameterTypes = constructor.getParameterTypes();
                // Only constructors with the same arity are inspected, and the first one that fits
                // wins.
                matches = parameterTypes.length == actualArgs.length;
                if (matches) {
                    int i = 0;
                    while (true) {
                        if (i >= parameterTypes.length) {
                            break;
                        }
                        Class<?> paramType = parameterTypes[i];
                        Class<?> argType = null;
                        if (actualArgs[i] != null) {
                            argType = actualArgs[i].getClass();
                        }
                        // A null argument fits any non-primitive parameter. A non-null one fits on
                        // the exact class, a subtype, or the same primitive after unboxing: an
                        // Integer argument fits an int parameter because both map to Integer.TYPE,
                        // but not a long parameter.
                        if (argType == null ? paramType.isPrimitive() : paramType != argType && !paramType.isAssignableFrom(argType) && toPrimitiveClass(paramType) != toPrimitiveClass(argType)) {
                            matches = false;
                            break;
                        }
                        i++;
                    }
                }
                if (matches) {
                    return constructor.newInstance(actualArgs);
                }
            }
            // Reached when no public constructor fits the arguments.
            Logger.instance.warn(StringDecoder.decode(new byte[]{}, 198), cls);
        } catch (Exception e) {
            // Exceptions from reflection or from the constructor itself end here, so callers get
            // null instead of an exception.
            Logger.instance.warn(StringDecoder.decode(new byte[]{}, 143), cls, e);
        }
        return null;
    }

    // Maps each wrapper class to its primitive TYPE and returns any other class unchanged; for
    // example, Long.class gives long and String.class stays String.
    public static Class<?> toPrimitiveClass(Class<?> cls) {
        return cls == Byte.class ? Byte.TYPE : cls == Short.class ? Short.TYPE : cls == Integer.class ? Integer.TYPE : cls == Long.class ? Long.TYPE : cls == Float.class ? Float.TYPE : cls == Double.class ? Double.TYPE : cls == Character.class ? Character.TYPE : cls == Boolean.class ? Boolean.TYPE : cls;
    }
}
