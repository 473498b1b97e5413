/*
 * Builds an ItemDetails from a key string, holding a drawable or mipmap id and two strings read
 * through the application context from AppHolder. Three keys are recognised.
 */
package app.ui.dialog2

import app.crypto.strings.decryptBase64
import app.startup.monitor.AppHolder
import com.dlsj.mfwfyjl.R
import com.m.codec.StringDecoder

object ItemInfoFactory {

    // Unknown keys give an empty item that only carries the key.
    fun createItem(key: String): ItemDetails {
        val context = AppHolder.getApp()
        // The key is compared by string equality against each branch in order. The branch strings
        // are decoded again on every call.
        return when (key) {
            StringDecoder.decode(byteArrayOf(), 173) -> {
                val icon = R.drawable.d9
                val title = context.getString(R.string.vgk)
                val date = context.getString(R.string.d95)
                ItemDetails(icon, title, date, key)
            }

            decryptBase64(byteArrayOf(), 71) -> {
                val icon = R.drawable.msx
                val title = context.getString(R.string.nmf)
                val date = context.getString(R.string.vh_)
                ItemDetails(icon, title, date, key)
            }

            decryptBase64(byteArrayOf(), 10) -> {
                val icon = R.mipmap.t0a
                val title = context.getString(R.string.b0g)
                val date = context.getString(R.string.pbq)
                ItemDetails(icon, title, date, key)
            }
            else -> {
                // A zero icon id and empty strings mark an item that has no resources.
                ItemDetails(0, "", "", key)
            }
        }
    }
}
