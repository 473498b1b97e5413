package app.image.core

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.state.Resource
import app.state.ResultCallback

/**
 * Loads images into views and bitmaps for callbacks; each call answers whether it handled the request.
 *
 * The loaders were written against two versions of this interface that name four of the six calls
 * differently; each such pair reaches the other, so a loader overrides one name of each pair.
 */
interface ImageLoader {
    fun loadImage(imageView: ImageView, model: Any, placeHolder: Int, error: Int, width: Int, height: Int): Boolean

    fun loadBitmap(context: Context, model: Any, width: Int, height: Int, consumer: ResultCallback<Resource<Bitmap>>): Boolean

    fun loadImageFit(imageView: ImageView, model: Any, placeHolder: Int, error: Int, width: Int, height: Int): Boolean =
        loadImageSized(imageView, model, placeHolder, error, width, height)

    fun loadImageSized(imageView: ImageView, uri: Any, viewWidth: Int, viewHeight: Int, imgWidth: Int, imgHeight: Int): Boolean =
        loadImageFit(imageView, uri, viewWidth, viewHeight, imgWidth, imgHeight)

    fun loadRoundedImage(imageView: ImageView, model: Any, radius: Int, placeHolder: Int, error: Int, width: Int, height: Int): Boolean =
        loadWithOptions(imageView, model, radius, placeHolder, error, width, height)

    fun loadWithOptions(imageView: ImageView, uri: Any, viewWidth: Int, viewHeight: Int, errPholder: Int, errPholder2: Int, fallback: Int): Boolean =
        loadRoundedImage(imageView, uri, viewWidth, viewHeight, errPholder, errPholder2, fallback)

    fun loadBitmapFit(context: Context, model: Any, width: Int, height: Int, consumer: ResultCallback<Resource<Bitmap>>): Boolean =
        loadBitmapWith(context, model, width, height, consumer)

    fun loadBitmapWith(context: Context, uri: Any, width: Int, height: Int, callback: ResultCallback<Resource<Bitmap>>): Boolean =
        loadBitmapFit(context, uri, width, height, callback)

    fun loadRoundedBitmap(context: Context, model: Any, radius: Int, width: Int, height: Int, consumer: ResultCallback<Resource<Bitmap>>): Boolean =
        loadResource(context, model, radius, width, height, consumer)

    fun loadResource(context: Context, uri: Any, width: Int, height: Int, defaultDrawable: Int, callback: ResultCallback<Resource<Bitmap>>): Boolean =
        loadRoundedBitmap(context, uri, width, height, defaultDrawable, callback)
}
