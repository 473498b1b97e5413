/*
 * Returns the first permission, in array order, that the context has not been granted, or an empty
 * string when every permission is granted.
 */
package app.permission.util

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionChecker {
    fun firstMissingPermission(context: Context, permissions: Array<String>): String {
        val missingList = mutableListOf<String>()
        for (permission in permissions) {
            // Zero is Android's PERMISSION_GRANTED, so any other result counts as missing.
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                missingList.add(permission)
            }
        }
        return missingList.firstOrNull { true } ?: ""
    }
}
