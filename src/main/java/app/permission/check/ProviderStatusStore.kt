/*
 * Keeps a per-app boolean in a content provider, keyed by this app's package name. checkWithFlag
 * writes the inverse of its argument through ContentResolver.update. check reads a boolean from
 * the query cursor's extras and returns its inverse.
 */
package app.permission.check

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import app.crypto.strings.codec.impl.StringCipher
import com.m.codec.NativeStringDecoder

class ProviderStatusStore : PermissionChecker {

    /**
     * Any update count of zero or more counts as success, so an update that matches no rows still
     * returns true.
     */
    override fun checkWithFlag(context: Context, value: Boolean): Boolean {
        return Uri.parse(StringCipher.decrypt(byteArrayOf(), 218)).let { uri ->
            ContentValues().apply {
                put(StringCipher.decrypt(byteArrayOf(), 44), context.packageName)
                put(NativeStringDecoder.decodeString(byteArrayOf(), 0), !value)
            }.let { values ->
                context.contentResolver.update(uri, values, null, null) >= 0
            }
        }
    }

    override fun check(context: Context): Boolean {
        return Uri.parse(NativeStringDecoder.decodeString(byteArrayOf(), 24)).let { uri ->
            context.contentResolver.query(uri, null, context.packageName, null, null)
        }?.let { cursor ->
            val extras = cursor.extras
            // Missing extras count as an unset flag.
            val status = extras?.getBoolean(StringCipher.decrypt(byteArrayOf(), 156))
            cursor.close()
            // Example: extras holding true give false, while a null cursor skips this block and
            // gives false.
            !(status ?: false)
        } ?: false
    }

    companion object {
        private val uriPath = NativeStringDecoder.decodeString(byteArrayOf(), 196)
        private val packageColumn = StringCipher.decrypt(byteArrayOf(), 188)
        private val statusPath = NativeStringDecoder.decodeString(byteArrayOf(), 60)
    }
}
