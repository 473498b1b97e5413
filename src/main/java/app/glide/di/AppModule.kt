/*
 * Supplies shared app objects from the two constructor-held dependencies: the application (from
 * BaseStartupTask's nonNullApplication), the ForegroundProvider as given, a main-thread Handler,
 * the BackgroundThread HandlerThread, a Glide RequestManager and a Gson. It holds no state beyond
 * those two values, so the duplicate getters return the same objects as their provide
 * counterparts.
 */
package app.glide.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.packageinfo.BackgroundThread
import app.startup.monitor.BaseStartupTask
import app.startup.monitor.ForegroundProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class AppModule(private val module: BaseStartupTask, private val keyPair: ForegroundProvider) {
    
    fun provideApplication(): Application {
        return module.nonNullApplication
    }
    
    fun provideContext(): Context {
        return module.nonNullApplication
    }
    
    fun provideKeyPair(): ForegroundProvider {
        return keyPair
    }
    
    fun provideMainHandler(): Handler {
        // A new Handler is created per call, but every one posts to the main looper.
        return Handler(Looper.getMainLooper())
    }
    
    fun provideWorkerThread(): HandlerThread {
        return BackgroundThread.getThread()
    }
    
    fun provideGson(): Gson {
        // Each call builds a fresh default Gson, and the static field is left pointing at the most
        // recently created one.
        return GsonBuilder().create().also { gson ->
            // Keep the shared static instance in sync with the one handed out
            if (o0OoO00.oooO0O0o.oooO0O0o.oOO0o0Oo.oOO0o0Oo != gson) {
                o0OoO00.oooO0O0o.oooO0O0o.oOO0o0Oo.oOO0o0Oo = gson
            }
        }
    }
    
    fun createComponent(application: Application): RequestManager {
        // The RequestManager follows the application lifecycle, so loads are not tied to any
        // activity.
        return Glide.with(application)
    }
    
    fun provideModule(): BaseStartupTask {
        return module
    }
    
    fun getModuleInstance(): BaseStartupTask {
        return module
    }
    
    fun getKeyPairInstance(): ForegroundProvider {
        return keyPair
    }
}
