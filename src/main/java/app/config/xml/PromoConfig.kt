package app.config.xml

import android.app.Activity
import android.os.Build
import android.view.View
import app.notice.popup.PopupConfig
import app.packageinfo.MetaDataCache
import app.startup.monitor.AppHolder

/** The promotion parameters the app is built with: values of its manifest meta-data. */
class PromoConfig private constructor() {
    /** The system's SDK level the config is read on. */
    val sdkVersion: Int get() = Build.VERSION.SDK_INT

    fun getParamValue(key: String): String =
        MetaDataCache.readMetaData(AppHolder.getAppContext(), key, "") ?: ""

    /** The layout mode of the ad layers (meta-data layout_mode): 0 keeps banners to 3/5 of the screen. */
    fun getLayoutMode(): Int = getParamValue("layout_mode").toIntOrNull() ?: 0

    /** The screen whose showing the SDK modules are told of (meta-data subtitle: its class name within the app). */
    fun getSubtitle(): String = getParamValue("subtitle")

    /** The backdrop under a splash ad: the notice screen that [PopupConfig] builds (the flag asks for a background picture). */
    fun createView(activity: Activity, hasBgPicture: Boolean): View = PopupConfig.getInstance().createSimpleView(activity, hasBgPicture)

    companion object {
        private val lazyInstance = lazy { PromoConfig() }

        @JvmStatic
        fun getInstance(): PromoConfig = lazyInstance.value
    }
}
