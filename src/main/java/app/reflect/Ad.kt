/*
 * Wraps either a class or an object so that its fields can be read or written and its methods
 * invoked by name through reflection. Each read or call returns a new wrapper around the result,
 * so calls can be chained. Member lookups start from typeLocal and fall back from public members
 * to the declared members of each superclass, making whatever is found accessible. Failures
 * surface as ReflectionException, except loading a class by name, which yields a wrapper around
 * null.
 */
package app.reflect

import app.signature.hash.ReflectionException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class Ad {

    /**
     * The class that member lookups start from; it can differ from the runtime class of target
     * when the wrapper is built with forObjectAs.
     */
    private var type: Class<*>? = null
    private var target: Any? = null
    /**
     * True only when a class is wrapped, in which case target holds that same Class and typeLocal
     * can fall back to casting it.
     */
    private var staticContext: Boolean = false

    /**
     * Static wrapper: the Class object itself is passed as receiver to field access and invoke,
     * which reflection ignores for static members.
     */
    constructor(clazz: Class<*>?) {
        this.type = clazz
        this.target = clazz
        this.staticContext = true
    }

    constructor(o: Any?) {
        this.type = o?.javaClass
        this.target = o
        this.staticContext = false
    }

    constructor(o: Any?, clazz: Class<*>?) {
        this.type = clazz
        this.target = o
        this.staticContext = false
    }

    private fun getFieldWrapper(name: String): Ad {
        // The value read from target is wrapped again, so getField unwraps it with targetLocal.
        return forObject(findField(name)[target])
    }

    // Public fields first, then declared fields up the superclass chain.
    private fun findField(name: String): Field {
        var klass = typeLocal
        return try {
            // getField finds only public fields, including inherited ones; the catch path then
            // walks declared fields from typeLocal up to Object, so a private field of a
            // superclass is reached too.
            makeAccessible(klass!!.getField(name))
        } catch (e: Exception) {
            do {
                try {
                    return makeAccessible(klass!!.getDeclaredField(name))
                } catch (ignore: Exception) {
                }
                klass = klass?.superclass
            } while (klass != null)
            // Only the failure of the public lookup is kept as cause.
            throw ReflectionException(cause = e)
        }
    }

    fun setField(name: String, value: Any?) {
        // Passing another Ad stores its wrapped target, not the wrapper itself.
        findField(name)[target] = unwrapValue(value)
    }

    fun call(name: String): Ad = call(name, arrayOf<Any?>())

    // Tries the given parameter types first, then the types derived from the arguments.
    fun call(name: String, methodTypes: Array<Class<*>?>, args: Array<Any?>): Ad {
        // Example: arguments ("a", null) give types [String, ReflectorInner], so a null argument
        // only matches a parameter of that placeholder type.
        val argTypes = argTypes(args)
        val method = try {
            findMethod(name, methodTypes)
        } catch (e: Exception) {
            try {
                findMethod(name, argTypes)
            } catch (e2: Exception) {
                throw ReflectionException(cause = e2)
            }
        }
        return try {
            // For void methods the returned wrapper holds the receiver itself, so
            // call("a").call("b") keeps acting on the same object.
            if (method.returnType == Void.TYPE) {
                method.invoke(target, *args)
                forObject(target!!)
            } else {
                forObject(method.invoke(target, *args))
            }
        } catch (e: Exception) {
            throw ReflectionException(cause = e)
        }

    }

    /**
     * The empty type array first looks for a no-argument method; a method taking arguments is
     * found on the second attempt through argTypes.
     */
    fun call(name: String, args: Array<Any?>): Ad = call(name, arrayOf<Class<*>?>(), args)

    val typeLocal: Class<*>?
        get() = type ?: if (staticContext) {
            target as Class<*>
        } else {
            target?.javaClass
        }

    val targetLocal: Any?
        get() = target

    /**
     * Unchecked cast; a null field value fails at the non-null assertion instead of returning
     * null.
     */
    fun <T> getField(name: String): T = getFieldWrapper(name).targetLocal!! as T

    // Public methods first, then declared methods up the superclass chain.
    fun findMethod(name: String, methodTypes: Array<Class<*>?>): Method {
        var klass: Class<*>? = typeLocal
        try {
            return makeAccessible(klass!!.getMethod(name, *methodTypes))
        } catch (e: Exception) {
            do {
                try {
                    // Only NoSuchMethodException is swallowed while climbing; any other exception
                    // from getDeclaredMethod leaves the loop directly.
                    return makeAccessible(klass!!.getDeclaredMethod(name, *methodTypes))
                } catch (ignore: NoSuchMethodException) {
                }

                klass = klass?.superclass
            } while (klass != null)
            // Carries the message of the public lookup failure, with no cause attached.
            throw ReflectionException(e.message)
        }
    }

    companion object InstanceFactory {
        fun forClass(clazz: Class<*>): Ad {
            return Ad(clazz)
        }


        fun forClassName(name: String): Ad {
            return Ad(loadClass(name))
        }

        fun forObject(o: Any?): Ad {
            return Ad(o)
        }

        fun forObjectAs(o: Any?, clazz: Class<*>): Ad {
            return Ad(o, clazz)
        }

        private fun loadClass(name: String): Class<*>? {
            var klass: Class<*>? = null
            try {
                // Any lookup failure leaves klass null, so forClassName builds a static wrapper
                // with a null type and later member lookups fail.
                klass = Class.forName(name)
            } catch (ignore: Exception) {
            }

            return klass
        }

        // Null arguments are mapped to the placeholder type ReflectorInner.
        private fun argTypes(args: Array<Any?>): Array<Class<*>?> {
            val types = ArrayList<Class<*>?>()
            for (arg in args) {
                types.add(arg?.javaClass ?: ReflectorInner::class.java)
            }
            return types.toTypedArray()
        }

        private fun unwrapValue(value: Any?): Any? {
            return if (value is Ad) {
                value.targetLocal
            } else {
                value
            }
        }

        private fun <T : AccessibleObject> makeAccessible(accessible: T): T {
            if (!accessible.isAccessible) {
                // Makes the member usable by get, set and invoke even when it is not public.
                accessible.isAccessible = true
            }
            if (accessible is Member) {
                val member = accessible as Member
                if (Modifier.isPublic(member.modifiers) && Modifier.isPublic(member.declaringClass.modifiers)) {
                    return accessible
                }
            }
            return accessible
        }
    }

    inner class ReflectorInner
}
