package app.crypto.cipher

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson wrappers that serialize and parse JSON with a new Gson per call. Any exception is printed
 * and becomes a null result, so callers must treat null as failure.
 */
object JsonUtils {
    val json = Gson()

    fun toJson(obj: Any): String? {
        var json: String? = null
        try {
            json = Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }

    fun <T> fromJson(json: String, c: Class<T>): T? {
        var obj: T? = null
        try {
            obj = Gson().fromJson(json, c)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return obj
    }

    /**
     * Takes a Type for generic targets such as lists.
     */
    fun <T> fromJson(json: String, type: Type): T? {
        var obj: T? = null
        try {
            obj = Gson().fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return obj
    }
}
