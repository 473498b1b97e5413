/*
 * Implements AdReporter as six image-loading callbacks that keep no state and need no call order.
 * Each one builds a tag and a message with NativeStringDecoder or decryptBase64 and hands both to
 * LogTagHolder. The TAG constant is computed once, when the companion object is initialized, and
 * no method here reads it.
 */
package app.image.core

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.crypto.strings.decryptBase64
import app.image.core.logging.LogTagHolder
import app.state.ResultCallback
import app.state.Resource
import com.m.codec.NativeStringDecoder

// Every callback only logs the call and reports that it did not handle the request.
class DefaultImageLoader : AdReporter {

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 108)
    }

    /**
     * The view, model, size and both resource ids are not read, so the false result is the same
     * for every input.
     */
    override fun onLoadStarted(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderResId: Int,
        fallbackResId: Int
    ): Boolean {
        LogTagHolder.logError(NativeStringDecoder.decodeString(byteArrayOf(), 163),
            NativeStringDecoder.decodeString(byteArrayOf(), 126))
        return false
    }

    /**
     * resourceCallback is never invoked, so no Resource result is delivered for this request.
     */
    override fun onLoadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        resourceCallback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        LogTagHolder.logError(NativeStringDecoder.decodeString(byteArrayOf(), 153),
            NativeStringDecoder.decodeString(byteArrayOf(), 182))
        return false
    }

    override fun onPrefetch(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        resourceCallback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        // The tag comes from NativeStringDecoder and the message from decryptBase64; both are
        // plain strings by the time they reach logError.
        LogTagHolder.logError(NativeStringDecoder.decodeString(byteArrayOf(), 126),
            decryptBase64(byteArrayOf(), 51))
        return false
    }

    override fun onLoadResource(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        resourceId: Int,
        resCallback: ResultCallback<Resource<Bitmap>>
    ): Boolean {
        LogTagHolder.logError(decryptBase64(byteArrayOf(), 130),
            decryptBase64(byteArrayOf(), 4))
        return false
    }

    /**
     * Takes one more id, resId, than onLoadStarted, and reads none of its arguments.
     */
    override fun onSetPlaceholder(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderResId: Int,
        fallbackResId: Int,
        resId: Int
    ): Boolean {
        LogTagHolder.logError(NativeStringDecoder.decodeString(byteArrayOf(), 117),
            decryptBase64(byteArrayOf(), 171))
        return false
    }

    override fun onLoadCleared(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderResId: Int,
        fallbackResId: Int
    ): Boolean {
        LogTagHolder.logError(decryptBase64(byteArrayOf(), 240),
            decryptBase64(byteArrayOf(), 58))
        return false
    }
}
