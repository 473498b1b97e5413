/*
 * Holds one shared, mutable static Method reference, which starts as null.
 */
package app.reflect;

import java.lang.reflect.Method;

public class ReflectMethodHolder {

    public static Method method = null;

}
