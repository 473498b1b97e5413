/*
 * Loads images with Glide, either into an ImageView or as a Bitmap handed to a ResultCallback,
 * behind the ImageLoader interface. Each public method picks a scaling mode (fit-center,
 * center-crop, or center-inside with rounded corners) and passes a configuring lambda to one of
 * two private helpers. The helpers build the Glide request, let the lambda set its options, and
 * then start it. View loads also get placeholder and error images through applyRequestOptions,
 * while bitmap loads only get the size override. Every public method returns true as soon as the
 * request is started, not when loading finishes.
 */
package app.image.loader.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.crypto.strings.StringDecoder
import app.image.core.ImageLoader
import app.state.Resource
import app.state.ResultCallback
import com.dlsj.mfwfyjl.R
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageLoaderImpl : ImageLoader {
    // Applies the requested size, placeholder and error image, falling back to the default image
    private fun applyRequestOptions(
        request: RequestBuilder<*>, width: Int, height: Int,
        placeHolder: Int, error: Int
    ) {
        // The size is overridden only when both dimensions are positive; for example, width 200
        // with height 0 leaves sizing to Glide.
        if (width > 0 && height > 0) {
            request.override(width, height)
        }
        // A resource id of 0 counts as "none given", which is why it triggers the fallback.
        if (placeHolder != 0) {
            request.placeholder(placeHolder)
        } else {
            request.placeholder(R.mipmap.uzu)
        }
        if (error != 0) {
            request.error(error)
        } else {
            request.error(R.mipmap.uzu)
        }
    }

    private fun loadDrawableInto(
        imageView: ImageView,
        model: Any,
        builder: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit,
    ) {
        // Glide.with(imageView.context) ties the request's lifecycle to the view's context.
        val requestBuilder =
            Glide.with(imageView.context).load(model)
        // The same builder is passed in both slots, and callers configure only the first one.
        builder.invoke(requestBuilder, requestBuilder)
        // Animation is turned off after the caller's options, and both happen before into(),
        // because into() starts the load.
        requestBuilder.dontAnimate()
        // Glide replaces any earlier request still attached to this ImageView.
        requestBuilder.into(imageView)
    }

    // Loads the model as a bitmap and reports the result to the consumer
    private fun loadBitmapInto(
        context: Context, model: Any, consumer: ResultCallback<Resource<Bitmap>>,
        builder: (RequestBuilder<Bitmap>, RequestBuilder<Bitmap>) -> Unit,
    ) {
        // asBitmap() comes before load() so the target receives a Bitmap rather than a Drawable.
        val requestBuilder =
            Glide.with(context).asBitmap().load(model)
        builder.invoke(requestBuilder, requestBuilder)
        // A CustomTarget built with no size loads at the original size unless the lambda set an
        // override.
        requestBuilder.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                consumer.accept(Resource.success(resource))
            }

            // Nothing is held that needs releasing, and the consumer is not told when a load is
            // cleared.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            // A failure reaches the consumer only as an error Resource with a decoded message; no
            // exception is passed along.
            override fun onLoadFailed(error: Drawable?) {
                super.onLoadFailed(error)
                consumer.accept(Resource.error(message = StringDecoder.decode(byteArrayOf(), 212)))
            }
        })
    }

    override fun loadImageFit(
        imageView: ImageView,
        model: Any,
        placeHolder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadDrawableInto(imageView, model) { request, _ ->
            applyRequestOptions(request, width, height, placeHolder, error)
            // fitCenter scales the image to fit inside the bounds while keeping its aspect ratio.
            request.fitCenter()
        }
        return true
    }

    override fun loadImage(
        imageView: ImageView,
        model: Any,
        placeHolder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadDrawableInto(imageView, model) { request, _ ->
            applyRequestOptions(request, width, height, placeHolder, error)
            // centerCrop fills the bounds and crops whatever overflows.
            request.centerCrop()
        }
        return true
    }

    override fun loadRoundedImage(
        imageView: ImageView,
        model: Any,
        radius: Int,
        placeHolder: Int,
        error: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadDrawableInto(imageView, model) { request, _ ->
            applyRequestOptions(request, width, height, placeHolder, error)
            request.centerInside()
            // The radius is in pixels, and Glide's RoundedCorners rejects a radius of zero or
            // less.
            request.transform(RoundedCorners(radius))
        }
        return true
    }

    override fun loadBitmapFit(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        consumer: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        // Bitmap loads have no view, so no placeholder or error image is set, only the optional
        // size.
        loadBitmapInto(context, model, consumer) { request, _ ->
            if (width > 0 && height > 0) {
                request.override(width, height)
            }
            request.fitCenter()
        }
        return true
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        consumer: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        loadBitmapInto(context, model, consumer) { request, _ ->
            if (width > 0 && height > 0) {
                request.override(width, height)
            }
            request.centerCrop()
        }
        return true
    }

    override fun loadRoundedBitmap(
        context: Context,
        model: Any,
        radius: Int,
        width: Int,
        height: Int,
        consumer: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        loadBitmapInto(context, model, consumer) { request, _ ->
            if (width > 0 && height > 0) {
                request.override(width, height)
            }
            request.centerInside()
            request.transform(RoundedCorners(radius))
        }
        return true
    }
}
