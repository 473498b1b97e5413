/*
 * Provides one shared image loader that passes each ImageLoader call on to a delegate held by the
 * base holder, which can be replaced. The single instance is built lazily, on the first
 * getInstance call. loadSimple, loadDefault and loadInto only rearrange their arguments into one
 * of the full interface methods, and those methods then go through delegate(). Calling
 * setImageLoader changes which implementation later loads reach.
 */
package app.image.core

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.adapt.base.LazyDelegateHolder
import app.state.Resource
import app.state.ResultCallback
import com.m.codec.NativeStringDecoder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class ImageLoader2 : LazyDelegateHolder<ImageLoader>(), ImageLoader {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so threads racing on the first getInstance
         * call still get the same ImageLoader2.
         */
        private val lazyInstance: Lazy<ImageLoader2> = lazy { ImageLoader2() }
        
        @JvmField
        val CONST_TEXT: String = 
            NativeStringDecoder.decode(byteArrayOf(), 117)
        
        @JvmStatic
        fun getInstance(): ImageLoader2 {
            return lazyInstance.value
        }
    }

    /**
     * Supplies a fresh DefaultImageLoader as this holder's child loader.
     */
    override fun createChild(): ImageLoader = DefaultImageLoader()

    /**
     * Replaces the delegate, so every later call that goes through delegate() reaches the given
     * loader.
     */
    fun setImageLoader(loader: ImageLoader) = setDelegate(loader)

    /**
     * With every default left in place, the view size, image size and placeholder arguments all
     * reach loadImage as zeros, and the delegate decides what zero means.
     */
    fun loadSimple(
        imageView: ImageView,
        uri: Any,
        width: Int = 0,
        height: Int = 0,
        placeholderId: Int = 0
    ): Boolean {
        return loadImage(imageView, uri, width, width, height, placeholderId)
    }

    fun loadDefault(
        imageView: ImageView,
        uri: Any,
        width: Int = 0,
        height: Int = 0,
        placeholderId: Int = 0
    ): Boolean {
        return loadImageSized(imageView, uri, width, width, height, placeholderId)
    }

    fun loadInto(
        imageView: ImageView,
        uri: Any,
        width: Int = 0,
        height: Int = 0,
        placeholderId: Int = 0,
        errorId: Int = 0
    ): Boolean {
        // Maps onto loadWithOptions, with errorId passed as that method's last argument, fallback.
        return loadWithOptions(imageView, uri, width, height, height, placeholderId, errorId)
    }

    /**
     * The bitmap comes back through the callback wrapped in a Resource, and the Boolean from the
     * delegate is returned unchanged.
     */
    override fun loadBitmap(context: Context, uri: Any, width: Int, height: Int, callback: ResultCallback<Resource<Bitmap>>): Boolean {
        return delegate().loadBitmap(context, uri, width, height, callback)
    }

    override fun loadBitmapWith(context: Context, uri: Any, width: Int, height: Int, callback: ResultCallback<Resource<Bitmap>>): Boolean {
        return delegate().loadBitmapWith(context, uri, width, height, callback)
    }

    override fun loadResource(context: Context, uri: Any, width: Int, height: Int, defaultDrawable: Int, callback: ResultCallback<Resource<Bitmap>>): Boolean {
        return delegate().loadResource(context, uri, width, height, defaultDrawable, callback)
    }

    override fun loadImage(imageView: ImageView, uri: Any, viewWidth: Int, viewHeight: Int, imgWidth: Int, imgHeight: Int): Boolean {
        return delegate().loadImage(imageView, uri, viewWidth, viewHeight, imgWidth, imgHeight)
    }

    override fun loadWithOptions(
        imageView: ImageView,
        uri: Any,
        viewWidth: Int,
        viewHeight: Int,
        errPholder: Int,
        errPholder2: Int,
        fallback: Int
    ): Boolean {
        return delegate().loadWithOptions(imageView, uri, viewWidth, viewHeight, errPholder, errPholder2, fallback)
    }

    override fun loadImageSized(
        imageView: ImageView,
        uri: Any,
        viewWidth: Int,
        viewHeight: Int,
        imgWidth: Int,
        imgHeight: Int
    ): Boolean {
        return delegate().loadImageSized(imageView, uri, viewWidth, viewHeight, imgWidth, imgHeight)
    }
}
