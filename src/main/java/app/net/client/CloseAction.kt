/*
 * Singleton no-argument action that calls AppShareHelper.shareWithSignature each time it is
 * invoked.
 */
package app.net.client

import app.crash.window.AppShareHelper
import app.ui.Registry

object CloseAction : () -> Unit {
    override operator fun invoke() {
        Registry
        AppShareHelper.shareWithSignature()
    }
}
