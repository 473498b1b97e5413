/*
 * Lazily created singleton that holds the app's start state and runs the one-time start sequence.
 * start returns early once runningState is true. Otherwise it stores the page delegate, starts
 * delayed work, initializes AutoSize and then marks the app as running, logging before and after.
 * Setting isEnabled also sets the logger's switch. This class never writes readyState, pageMap or
 * feedConfig.
 */
package app.adapt

import androidx.lifecycle.MutableLiveData
import app.crypto.cipher.LogConfig
import app.dialog.FeatureFlags
import app.crypto.strings.decryptBase64
import app.log.AppLogger
import app.log.logInfo
import app.modules.DefaultPageDelegate
import app.sync.time.WorkDelayProvider
import app.state.PageDelegate
import com.m.codec.NativeStringDecoder

class LaunchController private constructor() {
    
    companion object {
        @JvmField
        val logTag: String = NativeStringDecoder.decodeString(
            byteArrayOf(), 243
        )
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first access still creates only
         * one instance.
         */
        private val lazyInstance = lazy { LaunchController() }
        @JvmStatic
        val instance: LaunchController by lazyInstance
    }
    
    /**
     * 应用运行状态
     */
    val runningState = MutableLiveData(false)
    
    /**
     * 准备就绪状态
     */
    val readyState = MutableLiveData(false)
    
    /**
     * This default delegate is used until start or the stage setter replaces it.
     */
    private var currentStage: PageDelegate = DefaultPageDelegate()

    /** The content server's address and feed switches, which its config gives; it can't be reached from here, so none is set. */
    var pageMap: String = ""
    var feedConfig: FeatureFlags? = null
    
    var isEnabled: Boolean = false
        set(value) {
            field = value
            // The logger's switch follows every assignment here, including assigning the same
            // value again.
            AppLogger.instance().isEnabled = value
        }
    
    /**
     * 当前阶段委托
     */
    var stage: PageDelegate
        get() = currentStage
        set(value) {
            // Unlike start, this swaps the delegate without checking or changing runningState.
            currentStage = value
        }
    
    /**
     * 获取运行状态
     */
    fun isStarted(): Boolean {
        // A null LiveData value counts as not started.
        return runningState.value ?: false
    }
    
    /**
     * 启动应用
     */
    fun start(stage: PageDelegate) {
        if (isStarted()) {
            return
        }
        
        with(LogConfig) {
            logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 159),
                decryptBase64(byteArrayOf(), 79)
            )
            
            currentStage = stage
            
            WorkDelayProvider.getInstance().startDelayed()
            
            AutoSizeInitializer.init()
            
            // LiveData's value setter must run on the main thread, so start must be called there.
            // The flag is set only at the end, so if an earlier step throws, later calls do not
            // return early.
            runningState.value = true
            
            logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 224),
                NativeStringDecoder.decodeString(byteArrayOf(), 227)
            )
        }
    }
}
