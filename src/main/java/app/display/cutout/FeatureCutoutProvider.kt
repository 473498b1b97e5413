/*
 * Reports a cutout when the package manager lists a system feature whose name comes from
 * decryptBase64.
 */
package app.display.cutout

import android.content.Context
import app.crypto.strings.decryptBase64

class FeatureCutoutProvider : InsetsProvider() {
    override fun hasCutout(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(
            decryptBase64(
                byteArrayOf(),
                146
            )
        )
    }
}
