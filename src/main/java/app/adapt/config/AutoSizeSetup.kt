/*
 * Configures AndroidAutoSize by installing the orientation-aware adapt listener. It also excludes
 * activities, looked up by class name, from adaptation. Neither takes effect until setup is
 * called.
 */
package app.adapt.config

import android.app.Activity

import me.jessyan.autosize.AutoSizeConfig

object AutoSizeSetup {

    fun setup() {
        installAdaptListener()
        registerCancelActivities()
    }

    private fun installAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(AutoSizeAdaptListener())
    }

    // Classes that could not be loaded are skipped
    @Suppress("UNCHECKED_CAST")
    private fun registerCancelActivities() {
        // Each name becomes a Class or null. Nulls are dropped, and the remaining classes are cast
        // without a check.
        loadCancelClasses()
            .filterNotNull()
            .forEach { activityClass ->
                AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(activityClass as Class<out Activity>)
            }
    }

    private fun loadCancelClasses(): List<Class<*>?> {
        return cancelActivityNames().map { className ->
            try {
                // Any Exception from the lookup maps to null. Errors thrown during loading are not
                // caught.
                Class.forName(className)
            } catch (_: Exception) {
                null
            }
        }
    }

    private fun cancelActivityNames(): List<String> {
        // With an empty list, registration adds no exclusions.
        return emptyList()
    }
}
