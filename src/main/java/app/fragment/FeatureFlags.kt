/*
 * Chooses between two fixed flag sets, one answering true to every query and one answering false,
 * by testing the debuggable bit in the running application's info.
 */
package app.fragment

import android.content.pm.ApplicationInfo
import app.startup.monitor.AppHolder

interface FeatureFlags {
    fun isDebug(): Boolean
    fun isAutoRefresh(): Boolean
    fun isCacheEnabled(): Boolean
    fun isPrefetch(): Boolean

    /**
     * Returned by getFlags() when the application is not debuggable.
     */
    class DisabledFlags : FeatureFlags {
        override fun isDebug(): Boolean = false
        override fun isAutoRefresh(): Boolean = false
        override fun isCacheEnabled(): Boolean = false
        override fun isPrefetch(): Boolean = false
    }

    class EnabledFlags : FeatureFlags {
        override fun isDebug(): Boolean = true
        override fun isAutoRefresh(): Boolean = true
        override fun isCacheEnabled(): Boolean = true
        override fun isPrefetch(): Boolean = true
    }

    companion object FlagsHolder {
        /**
         * Each lazy holder builds its set on first use and then hands back that same object on
         * every later call, through either getFlags() or the direct getters.
         */
        private val disabledLazy = lazy { DisabledFlags() }
        private val enabledLazy = lazy { EnabledFlags() }

        fun getEnabled(): FeatureFlags = enabledLazy.value
        fun getDisabled(): FeatureFlags = disabledLazy.value

        /** The flags of this build: all on when it is debuggable, else all off. */
        fun getFlags(): FeatureFlags =
            if ((AppHolder.getAppContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) getEnabled() else getDisabled()
    }
}
