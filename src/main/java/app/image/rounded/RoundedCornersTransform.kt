/*
 * Clips a bitmap to a rectangle whose four corners each get their own radius, as a Glide bitmap
 * transformation. Radii come in as dp and are turned into pixels once, at construction, using the
 * context's display density. transform draws the source through a bitmap shader into a pooled
 * ARGB_8888 bitmap along a rounded-rect path. The raw dp values are joined into a string key that
 * feeds hashCode and the disk cache key, while equals compares the pixel radii.
 */
package app.image.rounded

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.oh.xbt.StringDecoder
import java.security.MessageDigest

/**
 * Each radius is in dp and defaults to 0, which leaves that corner square.
 */
class RoundedCornersTransform(
        context: Context,
        topLeft: Float = 0f,
        bottomLeft: Float = 0f,
        topRight: Float = 0f,
        bottomRight: Float = 0f
) : BitmapTransformation() {

    /**
     * In this initializer the names refer to the constructor's dp parameters, not the pixel
     * properties below, so the key is a decoded prefix followed by the four dp values.
     */
    private val key = StringDecoder.decode(byteArrayOf(), 44) + topLeft + topRight + bottomLeft + bottomRight
    /**
     * This runs during construction, so the context is needed only here and is not kept.
     */
    private val topLeft = dpToPx(context, topLeft).toFloat()
    private val topRight = dpToPx(context, topRight).toFloat()
    private val bottomLeft = dpToPx(context, bottomLeft).toFloat()
    private val bottomRight = dpToPx(context, bottomRight).toFloat()
    /**
     * Encoded once with Glide's key charset and reused on every updateDiskCacheKey call.
     */
    private val keyBytes = key.toByteArray(Key.CHARSET)

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransform &&
                topLeft == other.topLeft &&
                topRight == other.topRight &&
                bottomLeft == other.bottomLeft &&
                bottomRight == other.bottomRight
    }

    override fun hashCode(): Int {
        // Int addition wraps on overflow, which still gives a usable hash.
        var hashCode: Int = key.hashCode()
        hashCode += topLeft.toBits()
        hashCode += topRight.toBits()
        hashCode += bottomLeft.toBits()
        hashCode += bottomRight.toBits()
        return hashCode
    }

    override fun transform(pool: BitmapPool, bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // The result takes the source bitmap's own size, so the path below covers the whole image.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Marks the bitmap as having alpha so the area outside the rounded corners can show as
        // transparent.
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.isAntiAlias = true
        // The drawing rect matches the bitmap size, so the shader maps source pixels one to one
        // and CLAMP only affects points outside the bitmap.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // x/y radius pairs: top-left, top-right, bottom-right, bottom-left
        val radius = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        val path = Path()
        path.addRoundRect(rectF,
                radius,
                Path.Direction.CW)
        // Only pixels inside the rounded path are painted from the source.
        canvas.drawPath(path, paint)
        return result
    }

    fun dpToPx(context: Context, dp: Float): Int {
        val r = context.resources
        val density = r.displayMetrics.density
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel; for
        // example, 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8.
        return (dp * density + 0.5f).toInt()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }
}
