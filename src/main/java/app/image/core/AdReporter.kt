/*
 * Bridges ImageLoader to six abstract on* calls. It overrides one member of each of the four
 * mutually recursive default pairs in ImageLoader, and also loadImage and loadBitmap. As a result,
 * every ImageLoader call ends in exactly one on* method. An implementer supplies only the on*
 * versions. Arguments are forwarded in the order received, and the Boolean "handled" answer is
 * returned unchanged.
 */
package app.image.core

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.state.Resource
import app.state.ResultCallback

/** [ImageLoader] under the third version's names: each of its calls reaches the one named here. */
interface AdReporter : ImageLoader {
    /**
     * Reached from loadImage.
     */
    fun onLoadStarted(view: ImageView, model: Any, width: Int, height: Int, placeholderResId: Int, fallbackResId: Int): Boolean
    /**
     * Reached from loadBitmap.
     */
    fun onLoadBitmap(context: Context, model: Any, width: Int, height: Int, resourceCallback: ResultCallback<Resource<Bitmap>>): Boolean
    /**
     * Reached from loadBitmapWith, and from loadBitmapFit through it.
     */
    fun onPrefetch(context: Context, model: Any, width: Int, height: Int, resourceCallback: ResultCallback<Resource<Bitmap>>): Boolean
    /**
     * Reached from loadResource, and from loadRoundedBitmap through it.
     */
    fun onLoadResource(context: Context, model: Any, width: Int, height: Int, resourceId: Int, resCallback: ResultCallback<Resource<Bitmap>>): Boolean
    /**
     * Reached from loadWithOptions, and from loadRoundedImage through it.
     */
    fun onSetPlaceholder(view: ImageView, model: Any, width: Int, height: Int, placeholderResId: Int, fallbackResId: Int, resId: Int): Boolean
    /**
     * Reached from loadImageSized, and from loadImageFit through it.
     */
    fun onLoadCleared(view: ImageView, model: Any, width: Int, height: Int, placeholderResId: Int, fallbackResId: Int): Boolean

    override fun loadImage(imageView: ImageView, model: Any, placeHolder: Int, error: Int, width: Int, height: Int) =
        onLoadStarted(imageView, model, placeHolder, error, width, height)

    override fun loadBitmap(context: Context, model: Any, width: Int, height: Int, consumer: ResultCallback<Resource<Bitmap>>) =
        onLoadBitmap(context, model, width, height, consumer)

    override fun loadBitmapWith(context: Context, uri: Any, width: Int, height: Int, callback: ResultCallback<Resource<Bitmap>>) =
        onPrefetch(context, uri, width, height, callback)

    override fun loadResource(context: Context, uri: Any, width: Int, height: Int, defaultDrawable: Int, callback: ResultCallback<Resource<Bitmap>>) =
        onLoadResource(context, uri, width, height, defaultDrawable, callback)

    override fun loadWithOptions(imageView: ImageView, uri: Any, viewWidth: Int, viewHeight: Int, errPholder: Int, errPholder2: Int, fallback: Int) =
        onSetPlaceholder(imageView, uri, viewWidth, viewHeight, errPholder, errPholder2, fallback)

    override fun loadImageSized(imageView: ImageView, uri: Any, viewWidth: Int, viewHeight: Int, imgWidth: Int, imgHeight: Int) =
        onLoadCleared(imageView, uri, viewWidth, viewHeight, imgWidth, imgHeight)
}
