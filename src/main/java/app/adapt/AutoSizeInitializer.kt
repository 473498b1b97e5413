/*
 * Sets up the AutoSize screen-adaptation library. It installs a listener that refreshes the screen
 * size and picks a design size by orientation before each activity is adapted. It also exempts
 * from adaptation any activity classes it can resolve by name.
 */
package app.adapt

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

object AutoSizeInitializer {
    
    /**
     * 初始化AutoSize
     */
    fun init() {
        applyAdaptListener()
        cancelAdaptForActivities()
    }
    
    /**
     * 应用自适应监听器
     */
    private fun applyAdaptListener() {
        // A new listener object replaces any listener set before on the shared AutoSize config.
        AutoSizeConfig.getInstance().setOnAdaptListener(Listener())
    }
    
    /**
     * 取消指定Activity的自适应
     */
    private fun cancelAdaptForActivities() {
        loadTargetClasses().forEach { clazz ->
            if (clazz != null) {
                AutoSizeConfig.getInstance()
                    .getExternalAdaptManager()
                    .addCancelAdaptOfActivity(clazz)
            }
        }
    }
    
    /**
     * 加载目标类
     */
    private fun loadTargetClasses(): List<Class<*>?> {
        return getTargetClassNames().map { className ->
            try {
                Class.forName(className)
            } catch (e: Exception) {
                null
            }
        }
    }
    
    /**
     * 获取目标类名列表
     */
    private fun getTargetClassNames(): List<String> {
        return listOf()
    }
    
    /**
     * 自适应监听器
     */
    class Listener : onAdaptListener {
        
        /**
         * AutoSize calls this before it computes density for the activity, so sizes set on the
         * global config here apply to this adaptation.
         */
        override fun onAdaptBefore(target: Any?, activity: Activity) {
            // The screen size is read again on every adaptation, so rotation and window changes
            // are picked up. Index 0 is the width and index 1 the height.
            AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
            AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
            
            val orientation = activity.resources.configuration.orientation
            
            // The design axes swap with orientation, so the short side stays 360dp. Landscape uses
            // 640x360 and portrait uses 360x640.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(640)
                    .setDesignHeightInDp(360)
            } else {
                AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(360)
                    .setDesignHeightInDp(640)
            }
        }
        
        override fun onAdaptAfter(target: Any?, activity: Activity) {
        }
    }
}
