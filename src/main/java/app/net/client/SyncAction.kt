/*
 * Singleton no-argument action that calls AppShareHelper.shareAppWithChannel each time it is
 * invoked.
 */
package app.net.client

import app.crash.window.AppShareHelper
import app.ui.Registry

object SyncAction : () -> Unit {
    override operator fun invoke() {
        Registry
        AppShareHelper.shareAppWithChannel()
    }
}
