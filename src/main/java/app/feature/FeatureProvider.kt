package app.feature

import com.didi.drouter.annotation.Service
import com.dlsj.mfwfyjl.R
import com.oh.xbt.StringDecoder
import app.feature.api.entry.ItemInfo
import app.state2.AppState
import app.lib.security.strings.impl.TextDecoder

@Service(function = [ItemInfo::class])
class FeatureProvider : ItemInfo {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 159)
        }
    }

    override val name: String
        get() = AppState.application.resources.getString(R.string.feature_name)

    override val icon: Int
        get() = R.drawable.ic_feature

    override val title: String
        get() = TextDecoder.decode(byteArrayOf(), 212)

    override val tag: String
        get() = ""

    override val type: Int
        get() = 10088

    override val secondaryIcon: Int
        get() = R.drawable.ic_feature_secondary
}
