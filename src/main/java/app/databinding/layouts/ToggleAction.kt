package app.databinding.layouts

import app.cache.dao.KvItem
import app.dialog.DialogLauncher
import app.startup.logging.Logger2
import com.m.codec.NativeStringDecoder

// Logs the captured flag and passes it on to the dialog launcher.
class ToggleAction(private val enabled: Boolean) : (KvItem) -> Unit {
    override fun invoke(item: KvItem) = applyConfig(item)

    fun applyConfig(item: KvItem) {
        Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 246) + enabled)
        DialogLauncher.enabled = enabled
    }
}
