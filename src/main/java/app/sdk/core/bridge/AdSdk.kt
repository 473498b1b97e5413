package app.sdk.core.bridge

import ad.manager.core.AdBridge

/** The ad SDK's client as the preload cache asks it: the engine's callback facade. */
object AdSdk {
    @JvmStatic
    fun getClient(): AdBridge = AdBridge.shared()
}
