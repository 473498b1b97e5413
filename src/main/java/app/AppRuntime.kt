package app

import app.info.device.SdkManager

/** The app at run time as the content server sees it: the page delegate holds what each request carries. */
class AppRuntime private constructor() {

    /** The app's key, version, package (the page asked for), channel and id, from the app's info provider. */
    class PageDelegate {
        private val provider get() = SdkManager.getInstance().getCurrent()
        val key: String get() = provider.appKey
        val version: String get() = provider.versionName
        val page: String get() = provider.packageName
        val channel: String get() = provider.channel
        val appId: String get() = provider.appId
    }

    val pageDelegate = PageDelegate()

    companion object {
        @JvmStatic
        val instance by lazy { AppRuntime() }
    }
}
