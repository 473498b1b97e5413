/*
 * Fallback checker whose read and write both report false without touching any provider.
 */
package app.permission.check

import android.content.Context

class StubStatusStore : PermissionChecker {
    override fun check(context: Context): Boolean = false
    override fun checkWithFlag(context: Context, flag: Boolean): Boolean = false
}
