/*
 * Registers the Glide-based ImageLoaderImpl with the ImageLoader2 singleton during app startup,
 * but only when the app is debuggable; the other lifecycle hooks do nothing.
 */
package app.image.loader.glide

import android.app.Application
import android.content.Context
import app.image.core.ImageLoader2
import app.modules.loader.AppInitializer
import app.modules.loader.LoaderPriority

class ImageLoaderInitializer : AppInitializer {
    /**
     * The initializer runs at the loader framework's default priority.
     */
    override fun getPriority(): Int {
        return LoaderPriority.defaultPriority()
    }

    override fun onAppCreate(application: Application) {
    }

    override fun onAppCreated(application: Application, debuggable: Boolean) {
    }

    override fun onAppAttached(application: Application, hashCode: Int) {
    }

    override fun onAppTrimMemory(application: Application) {
    }

    override fun registerComponents(
        application: Application,
        ctx: Context,
        debuggable: Boolean
    ) {
        // When debuggable is false, this initializer sets no loader on ImageLoader2.
        if (!debuggable) {
            return
        }
        ImageLoader2.getInstance().setImageLoader(ImageLoaderImpl())
    }
}
