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
import oOOOo00O.OooOo.oooO0O0o.o0oOooo0_2
import oOOOo00O.OooOo.oooO0O0o.oOOOo00O_2
import oOOOo00O.OooOo.oooO0O0o.ooOoo0o.oOOOO0OO.oOOOo00O.oo000OO
import oOOOo00O.OooOo.oooO0O0o.oOooOoOO.oOOO0o0O.oOoo00oo_2

class ImageLoaderImpl : ImageLoader {
    // Applies the requested size, placeholder and error image, falling back to the default image
    private fun applyRequestOptions(
        request: o0oOooo0_2<*>, width: Int, height: Int,
        placeHolder: Int, error: Int
    ) {
        if (width > 0 && height > 0) {
            request.oO0OoOoO(width, height)
        }
        if (placeHolder != 0) {
            request.oO0oo0OO(placeHolder)
        } else {
            request.oO0oo0OO(R.mipmap.uzu)
        }
        if (error != 0) {
            request.o0oooO0o(error)
        } else {
            request.o0oooO0o(R.mipmap.uzu)
        }
    }

    private fun loadDrawableInto(
        imageView: ImageView,
        model: Any,
        builder: (o0oOooo0_2<Drawable>, o0oOooo0_2<Drawable>) -> Unit,
    ) {
        val requestBuilder =
            oOOOo00O_2.oOO0O000(imageView.context).o0O0o00O(model)
        builder.invoke(requestBuilder, requestBuilder)
        requestBuilder.o0Ooo0Oo()
        requestBuilder.oOO0oOo(imageView)
    }

    // Loads the model as a bitmap and reports the result to the consumer
    private fun loadBitmapInto(
        context: Context, model: Any, consumer: ResultCallback<Resource<Bitmap>>,
        builder: (o0oOooo0_2<Bitmap>, o0oOooo0_2<Bitmap>) -> Unit,
    ) {
        val requestBuilder =
            oOOOo00O_2.oOO0O000(context).o0oOooo0().o0OOOoOo(model)
        builder.invoke(requestBuilder, requestBuilder)
        requestBuilder.o0000O(object : oOoo00oo_2<Bitmap>() {
            override fun oOoOo00O(
                resource: Bitmap,
                transition: oOOOo00O.OooOo.oooO0O0o.oOooOoOO.oo00oo.oOO0o0Oo<in Bitmap>?
            ) {
                consumer.accept(Resource.success(resource))
            }

            override fun oOOOo00O(placeholder: Drawable?) {
            }

            override fun o0O0ooO(error: Drawable?) {
                super.o0O0ooO(error)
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
            request.oOOOO0OO()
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
            request.O000OO0O()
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
            request.oOOOo00O()
            request.Ooo0Oo0(oo000OO(radius))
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
        loadBitmapInto(context, model, consumer) { request, _ ->
            if (width > 0 && height > 0) {
                request.oO0OoOoO(width, height)
            }
            request.oOOOO0OO()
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
                request.oO0OoOoO(width, height)
            }
            request.O000OO0O()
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
                request.oO0OoOoO(width, height)
            }
            request.oOOOo00O()
            request.Ooo0Oo0(oo000OO(radius))
        }
        return true
    }
}
