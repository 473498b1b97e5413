/*
 * Looks up fields and methods by name on one target class kept in shared mutable state, makes them
 * accessible, and reads or invokes them. setTargetClass must come first; otherwise the !! in each
 * lookup throws inside its try blocks and the lookup returns null. Lookup and invocation failures
 * are logged and turned into a null result rather than thrown.
 */
package app.reflect

import app.crypto.strings.decryptBase64
import app.log.Logger2
import com.m.codec.NativeStringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

object ReflectionHelper {
    private var mTargetClass: Class<*>? = null
    /**
     * Evaluated once, when the object is first initialized.
     */
    private val decryptedKey = decryptBase64(byteArrayOf(), 250)

    private fun findMethod(
        methodName: String,
        params: Array<Class<*>>
    ): Method? {
        // The declared lookup also finds private members of the class itself; the fallback finds
        // public members, including inherited ones.
        var declare: Method?
        try {
            declare = mTargetClass!!.getDeclaredMethod(methodName, *params)
            declare.setAccessible(true)
        } catch (t: Exception) {
            try {
                declare = mTargetClass!!.getMethod(methodName, *params)
                declare.setAccessible(true)
            } catch (t2: Exception) {
                t2.printStackTrace()
                declare = null
            }

        }

        return declare
    }

    private fun findField(fieldName: String): Field? {
        var declare: Field?
        try {
            declare = mTargetClass!!.getDeclaredField(fieldName)
            declare.setAccessible(true)
        } catch (t: Exception) {
            try {
                declare = mTargetClass!!.getField(fieldName)
                declare.setAccessible(true)
            } catch (t2: Exception) {
                t2.printStackTrace()
                declare = null
            }

        }

        return declare
    }

    /**
     * Returns this so the target can be set and used in one chained expression.
     */
    fun setTargetClass(clazz: Class<*>): ReflectionHelper {
        mTargetClass = clazz
        return this
    }

    /**
     * Pass null for a static field. The cast is unchecked, so a wrong T fails where the caller
     * uses the value, not here.
     */
    fun <T> getFieldValue(obj: Any? = null, fieldName: String): T? {
        var result: T? = null
        try {
            val field = findField(fieldName)
            if (field != null) {
                result = field.get(obj) as T
            }
        } catch (e: Exception) {
            Logger2.error(
                decryptBase64(byteArrayOf(), 247),
                NativeStringDecoder.decodeString(byteArrayOf(), 106) + e.message
            )
        }

        return result
    }

    fun <T> call(obj: Any? = null, methodName: String, args: Array<Any>): T? {
        var result: T? = null
        try {
            // Parameter types come from the arguments' runtime classes, so a method taking a
            // primitive int or a supertype parameter will not match a boxed Integer or subclass
            // argument.
            val method = findMethod(methodName, args.map { it.javaClass }.toTypedArray())
            if (method != null)
                // Exceptions thrown by the invoked method are also caught below, logged with their
                // message, and a null result is returned.
                result = method.invoke(obj, *args) as T
        } catch (e: Exception) {
            Logger2.error(
                decryptBase64(byteArrayOf(), 200),
                NativeStringDecoder.decodeString(byteArrayOf(), 62) + e.message
            )
        }

        return result
    }
}
