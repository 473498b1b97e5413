/*
 * Supplies fixed metadata for one entry (title, name, type, icon, position and tag), registered
 * through DRouter's @Service annotation so callers can find it by the ItemInfo interface.
 */
package app.anim.service

import app.state2.AppState
import app.feature.api.entry.ItemInfo
import com.didi.drouter.annotation.Service
import com.dlsj.mfwfyjl.R
import com.oh.xbt.EARJ

@Service(function = [ItemInfo::class])
class PluginInfoProvider : ItemInfo {

    companion object {
        private val TAG = EARJ.ooO000O(byteArrayOf(), 228)
    }

    override fun getTitle(): String? = EARJ.ooO000O(byteArrayOf(), 21)

    /**
     * Looked up in the application resources on each call rather than cached, so it follows the
     * current configuration.
     */
    override fun getName(): String = AppState.application.resources.getString(R.string.l1a)
    override fun getType(): Int = 40004

    override fun getIconRes(): Int = R.drawable.rny
    override fun getPosition(): Int = R.drawable.vkd
    override fun getTag(): String? = EARJ.ooO000O(byteArrayOf(), 70)
}
