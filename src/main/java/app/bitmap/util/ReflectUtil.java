/*
 * Reads and writes fields and calls methods by reflection, using setAccessible to get past access
 * checks. Each method finds the member with getDeclaredField or getDeclaredMethod on one object's
 * runtime class, then applies it to that object or to a separate target. Any exception is caught
 * and turned into a message built from class and member names, which goes to
 * AppLog2.debugWithThrowable with the exception. Setters then return silently, and getters and
 * invokers return null.
 */
package app.bitmap.util;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.builder.TextBuilder;
import com.m.codec.NativeStringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {

    /**
     * Looks the field up on owner's class but sets it on target, so target must be an instance of
     * that class or Field.set throws IllegalArgumentException, which is logged. Only fields
     * declared directly on owner's runtime class are found, not inherited ones.
     */
    public static void setFieldOn(Object owner,
                                  Object target,
                                  String fieldName,
                                  Object newValue) {
        try {
            Field declaredField = owner.getClass().getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            declaredField.set(target, newValue);
        }
        catch (Exception error) {
            // The message joins text from the two decoder calls with the owner and target class
            // names and the field name. TextBuilder appends the labelled name and finishes the
            // string.
            StringBuilder sb = new StringBuilder();
            byte[] arrayOfByte = new byte[]{};
            StringBuilder sb2 = sb;
            sb2.append(Base64DecryptKt.decryptBase64(arrayOfByte, 45));
            sb2.append(owner.getClass().getName());
            arrayOfByte = new byte[]{};
            sb2.append(NativeStringDecoder.decodeString(arrayOfByte, 222));
            sb2.append(target.getClass().getName());
            arrayOfByte = new byte[]{};
            TextBuilder.appendLabel(arrayOfByte, 4, sb2, fieldName);
            arrayOfByte = new byte[]{};
            String message = TextBuilder.finishReport(arrayOfByte, 102, sb2);

            AppLog2.debugWithThrowable(
                    NativeStringDecoder.decodeString(new byte[]{}, 177),
                    message,
                    error
            );
        }

    }

    /**
     * Works like setFieldOn with owner as both the lookup class and the target, so a failure means
     * the field is missing on that exact class or the value's type doesn't fit it.
     */
    public static void setField(Object owner, String fieldName, Object newValue) {
        try {
            Field declaredField = owner.getClass().getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            declaredField.set(owner, newValue);
        }
        catch (Exception error) {
            StringBuilder sb = new StringBuilder();
            byte[] arrayOfByte = new byte[]{};
            StringBuilder sb2 = sb;
            sb2.append(Base64DecryptKt.decryptBase64(arrayOfByte, 20));
            sb2.append(owner.getClass().getName());
            arrayOfByte = new byte[]{};
            TextBuilder.appendMember(arrayOfByte, 0, sb2, fieldName);
            arrayOfByte = new byte[]{};
            String message = TextBuilder.finishMessage(arrayOfByte, 60, sb2);

            AppLog2.debugWithThrowable(
                    NativeStringDecoder.decodeString(new byte[]{}, 75),
                    message,
                    error
            );
        }

    }

    /**
     * Returns the field's value, or null when lookup or reading fails, so a null result can't tell
     * a failure from a field that holds null. Primitive values come back boxed; an int field
     * holding 3 returns Integer 3.
     */
    public static Object getField(Object obj, String fieldName) {
        Object value = null;
        try {
            Field declaredField = obj.getClass().getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            value = declaredField.get(obj);
        }
        catch (Exception error) {
            StringBuilder sb = new StringBuilder();
            byte[] arrayOfByte = new byte[]{};
            StringBuilder sb2 = sb;
            sb2.append(Base64DecryptKt.decryptBase64(arrayOfByte, 174));
            sb2.append(obj.getClass().getName());
            arrayOfByte = new byte[]{};
            TextBuilder.appendMember(arrayOfByte, 46, sb2, fieldName);
            arrayOfByte = new byte[]{};
            String message = TextBuilder.finishReport(arrayOfByte, 154, sb2);

            AppLog2.debugWithThrowable(
                    Base64DecryptKt.decryptBase64(new byte[]{}, 117),
                    message,
                    error
            );
        }
        return value;
    }

    /**
     * Calls a declared method on caller and returns its result, or null on failure; a void method
     * also yields null. An exception thrown by the called method arrives wrapped in
     * InvocationTargetException and is logged rather than rethrown.
     */
    public static Object invokeMethod(Object caller, String name, Object... parameters) {
        try {
            // parameter types are taken from the runtime classes of the arguments
            Class[] parameterTypes = new Class[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                // A primitive argument arrives boxed, so passing 5 looks for a method taking
                // Integer, not int. An ArrayList argument won't match a List parameter either.
                // Both cases throw NoSuchMethodException into the catch, and a null argument
                // throws NullPointerException here and ends the same way.
                parameterTypes[i] = parameters[i].getClass();
            }
            Method m = caller.getClass().getDeclaredMethod(name, parameterTypes);
            m.setAccessible(true);
            return m.invoke(caller, parameters);
        } catch (Exception e) {
            byte[] arrayOfByte;

            StringBuilder sb = new StringBuilder();
            arrayOfByte = new byte[]{};

            StringBuilder sb2 = sb;
            sb2.append(Base64DecryptKt.decryptBase64(arrayOfByte, 160));
            sb2.append(caller.getClass().getName());
            arrayOfByte = new byte[]{};
            TextBuilder.appendMember(arrayOfByte, 182, sb2, name);
            arrayOfByte = new byte[]{};
            String message = TextBuilder.finishMessage(arrayOfByte, 87, sb2);

            AppLog2.debugWithThrowable(
                    NativeStringDecoder.decodeString(new byte[]{}, 124),
                    message,
                    e
            );
            return null;
        }
    }

    /**
     * Loads className with Class.forName, then finds a declared method matching the arguments'
     * runtime classes, as invokeMethod does.
     */
    public static Object invokeStaticMethod(String className, String name, Object... parameters) {
        try {
            Class clz = Class.forName(className);
            Class[] parameterTypes = new Class[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                parameterTypes[i] = parameters[i].getClass();
            }
            Method m = clz.getDeclaredMethod(name, parameterTypes);
            m.setAccessible(true);
            // For a static method the receiver given to invoke is ignored. For an instance method
            // the Class object is not an instance, so invoke throws IllegalArgumentException and
            // the catch logs it.
            return m.invoke(clz, parameters);
        } catch (Exception e) {
            byte[] arrayOfByte;

            StringBuilder sb = new StringBuilder();
            arrayOfByte = new byte[]{};

            StringBuilder sb2 = sb;
            // With no instance involved, the message is built only from className and the method
            // name.
            TextBuilder.appendLabel(arrayOfByte, 73, sb2, className);
            arrayOfByte = new byte[]{};
            TextBuilder.appendLabel(arrayOfByte, 16, sb2, name);
            arrayOfByte = new byte[]{};
            String message = TextBuilder.finishReport(arrayOfByte, 144, sb2);

            AppLog2.debugWithThrowable(
                    Base64DecryptKt.decryptBase64(new byte[]{}, 13),
                    message,
                    e
            );
            return null;
        }
    }

    /**
     * Finds the method on owner's runtime class but runs it on target, so target must be an
     * instance of that class; otherwise invoke throws and null is returned.
     */
    public static Object invokeMethodOn(Object owner,
                                        Object target,
                                        String methodName,
                                        Object... newValue) {
        byte[] arrayOfByte;

        try {
            Class[] parameterTypes = new Class[newValue.length];
            for (int i = 0; i < newValue.length; i++) {
                parameterTypes[i] = newValue[i].getClass();
            }
            Method m = owner.getClass().getDeclaredMethod(methodName, parameterTypes);
            m.setAccessible(true);
            return m.invoke(target, newValue);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(Base64DecryptKt.decryptBase64(new byte[]{}, 215));
            sb.append(owner.getClass().getName());
            sb.append(NativeStringDecoder.decodeString(new byte[]{}, 121));
            sb.append(target.getClass().getName());
            byte[] arrayOfByte2 = new byte[]{};
            StringBuilder sb2 = sb;
            TextBuilder.appendMember(arrayOfByte2, 142, sb2, methodName);
            arrayOfByte = new byte[]{};
            String message = TextBuilder.finishReport(arrayOfByte, 127, sb2);

            AppLog2.debugWithThrowable(
                    Base64DecryptKt.decryptBase64(new byte[]{}, 65),
                    message,
                    e);
            return null;
        }
    }

    /**
     * Reads fieldName, as declared on owner's class, from target and returns null on any failure;
     * it works like getField with the lookup class and the instance split.
     */
    public static Object getFieldOf(Object owner, Object target, String fieldName) {
        byte[] arrayOfByte;

        Object value = null;
        try {
            Field declaredField = owner.getClass().getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            value = declaredField.get(target);
        } catch (Exception error) {
            StringBuilder sb = new StringBuilder();
            arrayOfByte = new byte[]{};
            StringBuilder stringBuilder2 = sb;
            // The message names both owner's and target's classes and the field, so it shows which
            // class was searched and which object was read.
            stringBuilder2.append(Base64DecryptKt.decryptBase64(arrayOfByte, 79));
            stringBuilder2.append(owner.getClass().getName());
            arrayOfByte = new byte[]{};
            stringBuilder2.append(Base64DecryptKt.decryptBase64(arrayOfByte, 121));
            stringBuilder2.append(target.getClass().getName());
            arrayOfByte = new byte[]{};
            TextBuilder.appendMember(arrayOfByte, 196, stringBuilder2, fieldName);
            arrayOfByte = new byte[]{};
            String message = TextBuilder.finishReport(arrayOfByte, 42, stringBuilder2);
            AppLog2.debugWithThrowable(NativeStringDecoder.decodeString(new byte[]{}, 227),
                    message,
                    error
            );
        }
        return value;
    }

}
