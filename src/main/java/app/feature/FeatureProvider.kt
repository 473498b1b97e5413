/*
 * Exposes fixed entry metadata as an ItemInfo service registered through DRouter's @Service
 * annotation. The name is read from resources through AppState.application, the title comes from
 * TextDecoder, and the remaining getters return constants.
 */
package app.feature

import com.didi.drouter.annotation.Service
import com.dlsj.mfwfyjl.R
import com.oh.xbt.StringDecoder
import app.feature.api.entry.ItemInfo
import app.state2.AppState
import app.common.text.codec.impl.TextDecoder

@Service(function = [ItemInfo::class])
class FeatureProvider : ItemInfo {

    companion object {
        init {
            // Runs once when the class is initialized, and its return value is discarded.
            StringDecoder.decode(byteArrayOf(), 159)
        }
    }

    override fun getName(): String =
        AppState.application.resources.getString(R.string.feature_name)

    override fun getIconRes(): Int =
        R.drawable.ic_feature

    override fun getTitle(): String =
        TextDecoder.decode(byteArrayOf(), 212)

    override fun getTag(): String =
        ""

    override fun getType(): Int =
        10088

    override fun getPosition(): Int =
        R.drawable.ic_feature_secondary
}
