/*
 * Hooks ad and routing setup into the app's module start-up sequence, acting only in the main
 * process. onAttachContext installs a SessionRouter on the Navigator; initOnMainProcess registers
 * the ActivityTracker with the lifecycle dispatcher, then initSdks attaches the ad parameter
 * callback and a StateListener. From then on, config changes reported by the SDK manager are
 * mapped to SyncController refreshes.
 */
package com.dranevia

import android.app.Application
import android.content.Context
import app.permissions.check.BinderMarker
import app.adapt.ActivityTracker as LifecycleDispatcher
import app.modules.loader.AppInitializer
import app.common.core.module.loader.ModuleRegistry
import app.common.core.service.api.logger.AppLogger
import app.ads.manager.Navigator
import app.common.core.service.logging.logInfo
import app.lifecycle.SessionRouter
import app.ads.nativeview.AdReporter as RequestLogger
import app.sync.refresh.SyncController
import app.base.startup.lifecycle.ActivityTracker
import ad.manager.core.AdManager
import app.ads.sdk.core.manager.ConfigState as AdOpenListener
import app.ads.sdk.core.manager.ConfigEvent as AdReporter
import app.ads.sdk.core.manager.AdManager as SdkConfigManager
import app.crypto.strings.codec.impl.StringCipher
import com.m.codec.NativeStringDecoder

class SdkInitModule : AppInitializer, BinderMarker {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 235)
    }

    override fun initOnMainProcess(application: Application, isMainProcess: Boolean) {
        // Secondary processes get neither the activity tracking nor the SDK callbacks.
        if (!isMainProcess) return
        LifecycleDispatcher.getInstance().getActivityCallbacks().add(ActivityTracker.getInstance())
        initSdks(application)
    }

    override fun onAttachContext(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        Navigator.getInstance().setRouter(SessionRouter())
    }

    override fun onAppCreate(application: Application) = Unit

    private fun initSdks(app: Application) {
        AppLogger.debug.logInfo(
            NativeStringDecoder.decodeString(byteArrayOf(), 133),
            StringCipher.decrypt(byteArrayOf(), 214)
        )

        AdManager.getInstance().setADParamCallback(RequestLogger())

        SdkConfigManager.getInstance().addListener(StateListener())
    }

    /**
     * Reuses the priority registered for BaseAdManager in ModuleRegistry.
     */
    override fun getPriority(): Int = ModuleRegistry.BaseAdManager.priority

    inner class StateListener : SdkConfigManager.ConfigChangeListener {

        override fun onConfigChanged(stateA: AdReporter?, stateB: AdOpenListener?) {
            AppLogger.debug.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 16),
                StringCipher.decrypt(byteArrayOf(), 32) + stateA + NativeStringDecoder.decodeString(byteArrayOf(), 76) + stateB
            )
            // Branches on enum position, not on named constants, so reordering that enum changes
            // which refresh runs; a null stateA gives a null ordinal and falls to else.
            when (stateA?.ordinal) {
                0 -> {
                    // The flag is true only when stateB is SUCCESS, and a null stateB gives false;
                    // e.g. ordinal 0 with SUCCESS calls refresh(true).
                    SyncController.refresh(stateB == AdOpenListener.SUCCESS)
                }

                1 -> {
                    // Same success test through refreshOnce; ordinal 1 with any other stateB calls
                    // refreshOnce(false).
                    SyncController.refreshOnce(stateB == AdOpenListener.SUCCESS)
                }

                else -> {
                    // 忽略其它状态
                }
            }
        }
    }

    /**
     * No pre-init step; all setup happens in onAttachContext and initOnMainProcess.
     */
    override fun onPreInit(application: Application, index: Int) {
    }

    override fun onAppStop(application: Application) = Unit
}
