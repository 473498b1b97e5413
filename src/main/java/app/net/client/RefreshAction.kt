/*
 * Singleton no-argument action that calls AppShareHelper.shareApp each time it is invoked.
 */
package app.net.client

import app.crash.window.AppShareHelper
import app.ui.Registry

object RefreshAction : () -> Unit {
    override operator fun invoke() {
        Registry
        AppShareHelper.shareApp()
    }
}
