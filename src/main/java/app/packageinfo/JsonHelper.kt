/*
 * Wraps Gson parsing and serialization so that any exception is printed and turned into a null
 * result instead of being thrown to the caller.
 */
package app.packageinfo

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonHelper {
    fun <T> fromJsonType(json: String, type: Type): T? {
        return try {
            // A new Gson instance is built per call; passing a Type lets callers target generic
            // types that a plain Class cannot express.
            Gson().fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson2(`object`: Any): String? {
        return try {
            Gson().toJson(`object`)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson2(json: String, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
