/*
 * Implements ImageLoader by building a request from oOoooOO0_2.oOoOOoo with a context, passing it
 * to a per-method lambda for size and transform options, and then handing it to an ImageView or to
 * a BitmapTarget. The view methods go through loadDrawable and applyOptions, and the bitmap
 * methods go through loadBitmap, whose BitmapTarget reports to the caller's callback. Every public
 * method returns true as soon as the request is handed off, whatever the load's outcome.
 */
package app.core.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.common.callback.Resource
import app.common.callback.ResultCallback
import app.ui.image.ImageLoader
import com.dlsj.mfwfyjl.R
import com.oh.xbt.StringDecoder
import oooooo00.oo0oOOo0.ooO000O.o000ooO
import oooooo00.oo0oOOo0.ooO000O.oOoooOO0_2
import oooooo00.oo0oOOo0.ooO000O.o00O0OO.oooooO0.oOoooOO0.o00oooo0
import oooooo00.oo0oOOo0.ooO000O.oO000Oo.ooOO0ooO.o00o0o
import oooooo00.oo0oOOo0.ooO000O.oO000Oo.o000O0oO.OoooOOo

class GlideImageLoader : ImageLoader {
    /**
     * The lambda receives the same builder twice and ignores the second copy. Here the size,
     * placeholder and error options are applied first, then oOoooOO0, then oO0o0o0 with
     * o00oooo0(radius); fetchBitmapScaled uses the same pair.
     */
    override fun loadInto(view: ImageView, model: Any, radius: Int, placeholder: Int, error: Int, width: Int, height: Int): Boolean {
        loadDrawable(view, model) { requestBuilder: o000ooO<Drawable>, _: o000ooO<Drawable> ->
            applyOptions(requestBuilder, width, height, placeholder, error)
            requestBuilder.oOoooOO0()
            requestBuilder.oO0o0o0(o00oooo0(radius))
        }
        return true
    }

    /**
     * The override is applied only when both sizes are positive, so width 200 with height 0 keeps
     * the source size.
     */
    override fun fetchBitmap(context: Context, model: Any, width: Int, height: Int, callback: ResultCallback<Resource<Bitmap>>): Boolean {
        loadBitmap(context, model, callback) { requestBuilder: o000ooO<Bitmap>, _: o000ooO<Bitmap> ->
            if (width > 0 && height > 0) {
                requestBuilder.o0O0OOoO(width, height)
            }
            requestBuilder.oOO0O0()
        }
        return true
    }

    /**
     * This matches loadInto's radius handling but delivers a Bitmap to the callback instead of
     * drawing into a view, and it sets no placeholder or error image.
     */
    override fun fetchBitmapScaled(context: Context, model: Any, radius: Int, width: Int, height: Int, callback: ResultCallback<Resource<Bitmap>>): Boolean {
        loadBitmap(context, model, callback) { requestBuilder: o000ooO<Bitmap>, _: o000ooO<Bitmap> ->
            if (width > 0 && height > 0) {
                requestBuilder.o0O0OOoO(width, height)
            }
            requestBuilder.oOoooOO0()
            requestBuilder.oO0o0o0(o00oooo0(radius))
        }
        return true
    }

    /**
     * loadImage, loadThumb and loadInto differ only in the calls made after applyOptions.
     */
    override fun loadImage(view: ImageView, model: Any, placeholder: Int, error: Int, width: Int, height: Int): Boolean {
        loadDrawable(view, model) { requestBuilder: o000ooO<Drawable>, _: o000ooO<Drawable> ->
            applyOptions(requestBuilder, width, height, placeholder, error)
            requestBuilder.oOO0O0()
        }
        return true
    }

    override fun loadThumb(view: ImageView, model: Any, placeholder: Int, error: Int, width: Int, height: Int): Boolean {
        loadDrawable(view, model) { requestBuilder: o000ooO<Drawable>, _: o000ooO<Drawable> ->
            applyOptions(requestBuilder, width, height, placeholder, error)
            requestBuilder.oO000o()
        }
        return true
    }

    /**
     * This differs from fetchBitmap only in ending with oO000o instead of oOO0O0.
     */
    override fun fetchBitmapAsync(context: Context, model: Any, width: Int, height: Int, callback: ResultCallback<Resource<Bitmap>>): Boolean {
        loadBitmap(context, model, callback) { requestBuilder: o000ooO<Bitmap>, _: o000ooO<Bitmap> ->
            if (width > 0 && height > 0) {
                requestBuilder.o0O0OOoO(width, height)
            }
            requestBuilder.oO000o()
        }
        return true
    }

    // Forwards the loaded bitmap, or a failure result, to the callback.
    private class BitmapTarget(private val callback: ResultCallback<Resource<Bitmap>>) : o00o0o<Bitmap>() {
        /**
         * Only this path reports success; the callback receives the loaded bitmap wrapped by
         * Resource.success.
         */
        override fun oooooo00(bitmap: Bitmap, transition: OoooOOo<in Bitmap>?) {
            callback.accept(Resource.success(bitmap))
        }

        /**
         * Left empty, so this event sends nothing to the callback.
         */
        override fun oOoooOO0(drawable: Drawable?) {
        }

        /**
         * The superclass handler runs first, and then the callback receives an error Resource
         * built from a decoded message.
         */
        override fun ooO000O0(drawable: Drawable?) {
            super.ooO000O0(drawable)
            callback.accept(Resource.error(message = StringDecoder.decode(byteArrayOf(), 72)))
        }
    }

    /**
     * ooOO0ooO is called before the model is set, so the builder is typed o000ooO<Bitmap>. The
     * caller's options must run before oooooOO, and each call gets a fresh BitmapTarget tied to
     * its own callback.
     */
    private fun loadBitmap(context: Context, model: Any, callback: ResultCallback<Resource<Bitmap>>, function: (o000ooO<Bitmap>, o000ooO<Bitmap>) -> Unit) {
        val bitmapRequestBuilder: o000ooO<Bitmap> = oOoooOO0_2.oOoOOoo(context)
                .ooOO0ooO()
                .oOO0Oo0(model)
        function(bitmapRequestBuilder, bitmapRequestBuilder)
        bitmapRequestBuilder.oooooOO(BitmapTarget(callback))
    }

    /**
     * o000ooO runs after the caller's lambda, so it follows all caller options, and oOoo0oO0 then
     * binds the request to the view.
     */
    private fun loadDrawable(view: ImageView, model: Any, function: (o000ooO<Drawable>, o000ooO<Drawable>) -> Unit) {
        val drawableRequestBuilder: o000ooO<Drawable> = oOoooOO0_2.oOoOOoo(view.context)
                .o0OOo0o0(model)
        function(drawableRequestBuilder, drawableRequestBuilder)
        drawableRequestBuilder.o000ooO()
        drawableRequestBuilder.oOoo0oO0(view)
    }

    // Applies the size override and the placeholder/error images, falling back to the default image.
    private fun applyOptions(requestBuilder: o000ooO<*>, width: Int, height: Int, placeholder: Int, error: Int) {
        // A zero or negative size on either axis skips the override entirely.
        if (width > 0 && height > 0) {
            requestBuilder.o0O0OOoO(width, height)
        }
        // A value of 0 means no image was given, since Android resource IDs are never 0.
        if (placeholder != 0) {
            requestBuilder.ooooOOOO(placeholder)
        } else {
            requestBuilder.ooooOOOO(R.mipmap.h3r)
        }
        if (error != 0) {
            requestBuilder.OO000(error)
        } else {
            requestBuilder.OO000(R.mipmap.h3r)
        }
    }
}
