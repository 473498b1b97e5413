package app.permission.check

import android.content.Context

/** Reads and sets the app's opt-out status: check reads it, checkWithFlag sets it. */
interface PermissionChecker {
    fun check(context: Context): Boolean

    fun checkWithFlag(context: Context, flag: Boolean): Boolean
}
