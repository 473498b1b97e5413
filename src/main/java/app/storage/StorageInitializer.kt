/*
 * Sets up MMKV-backed preference storage during app startup, in the main process only. MMKV is
 * initialized only if it has no root directory yet. A new MmkvStore is then registered with
 * PrefsWrapper. The priority comes from ModuleLoader.DeviceInfo, and the other lifecycle hooks do
 * nothing.
 */
package app.storage

import android.app.Application
import android.content.Context
import app.crypto.cipher.AppContext
import app.prefs.store.PrefsWrapper
import app.modules.loader.AppInitializer
import app.core.base.startup.loader.ModuleLoader
import com.tencent.mmkv.MMKV

class StorageInitializer : AppInitializer {
    override fun getPriority(): Int {
        return ModuleLoader.DeviceInfo.priority()
    }

    override fun onAppAttach(application: Application) {
        // no-op
    }

    override fun onMainProcess(application: Application, isMainProcess: Boolean) {
        // no-op
    }

    override fun init(
        application: Application,
        context: Context,
        isMainProcess: Boolean
    ) {
        // Other processes neither initialize MMKV nor register a store here.
        if (isMainProcess) {
            val rootDir = MMKV.getRootDir()
            // 避免重复初始化
            if (rootDir == null || rootDir.isEmpty()) {
                MMKV.initialize(AppContext.instance.context)
            }

            // Registration follows initialization, so the store's lazy MMKV instance can open once
            // it is first used.
            PrefsWrapper.holder.get().register(MmkvStore())
        }
    }

    override fun onTrimMemory(application: Application, level: Int) {
        // no-op
    }

    override fun onAppCreate(application: Application) {
        // no-op
    }
}
