/*
 * Holds a wallpaper drawable, a fallback drawable and a click listener, filled in through the
 * nested Builder, and works out where the wallpaper is drawn. Each Builder creates one holder up
 * front, its with-methods write into it, and build hands back that same instance.
 * computeDrawBounds puts the drawable against the right edge of the screen, centred vertically.
 */
package app.feature.wallpaper.widget.holder

import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.support.util.ScreenUtils2
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * 壁纸与点击事件持有者
 */
class WallpaperHolder private constructor() {
	//加载到的壁纸
	var wallpaper: Drawable? = null
	//默认画板内容
	var defaultDrawable: Drawable? = null
	//点击事件
	var clickListener: View.OnClickListener? = null

	/**
	 * 加载壁纸
	 *
	 * @param context 上下文
	 * @return 返回加载的壁纸Drawable
	 */
	fun loadWallpaper(context: Context): Drawable? = if (
		ContextCompat.checkSelfPermission(context, ByteStringDecoder.decode(byteArrayOf(), 154)
		) == PackageManager.PERMISSION_GRANTED) {
		// When the permission check passes, the current system wallpaper is returned; otherwise
		// the built-in wallpaper is returned.
		WallpaperManager
			.getInstance(context)
			.drawable
	} else {
		WallpaperManager
			.getInstance(context)
			.builtInDrawable
	}

	//计算绘制区域：靠屏幕右侧，垂直居中
	fun computeDrawBounds(context: Context): Rect {
		// A null or non-bitmap wallpaper falls back to a 128-pixel square; on a 1080x1920 screen
		// that gives Rect(952, 896, 1080, 1024).
		val bitmapDrawable = (wallpaper as? BitmapDrawable)
		val width = ScreenUtils2.getScreenWidth(context)
		val height = ScreenUtils2.getScreenHeight(context)
		if (bitmapDrawable == null) {
			val centerY = height / 2
			val template = 128
			return Rect(width - template, centerY - template / 2, width, centerY + template / 2)
		}
		// Bounds already set on the drawable take priority. Otherwise the bitmap's own size is
		// used: a 200x300 bitmap on 1080x1920 gives Rect(880, 810, 1080, 1110), and a missing
		// bitmap gives a zero-size rect at the right edge.
		return if (!bitmapDrawable.bounds.isEmpty) {
			bitmapDrawable.bounds
		} else {
			val bitmap = bitmapDrawable.bitmap
			val realWidth = bitmap?.width ?: 0
			val realHeight = bitmap?.height ?: 0
			val centerY = height / 2
			Rect(width - realWidth, centerY - realHeight / 2, width, centerY + realHeight / 2)
		}
	}

	/**
	 * 构造者
	 *
	 * @param context 上下文
	 */
	class Builder(private val context: Context) {
		//壁纸持有者
		private val holder: WallpaperHolder = WallpaperHolder()

		/**
		 * 配置内置画板图片
		 *
		 * @param resId 壁纸图片资源ID
		 * @return 返回构造者本身
		 */
		fun withWallpaper(@DrawableRes resId: Int): Builder {
			// loadWallpaper only returns a drawable and does not assign this field, so
			// computeDrawBounds works with what is set here or by callers.
			holder.wallpaper = ContextCompat.getDrawable(context, resId)
			return this
		}

		/**
		 * 配置默认画板内容
		 *
		 * @param resId 默认画板Drawable资源ID
		 * @return 返回构造者本身
		 */
		fun withDefaultDrawable(@DrawableRes resId: Int): Builder {
			holder.defaultDrawable = ContextCompat.getDrawable(context, resId)
			return this
		}

		/**
		 * 配置点击事件
		 *
		 * @param listener 点击事件监听器
		 * @return 返回构造者本身
		 */
		fun withClickListener(listener: View.OnClickListener): Builder {
			holder.clickListener = listener
			return this
		}

		/**
		 * 构建壁纸持有者
		 *
		 * @return 返回构建的壁纸持有者
		 */
		fun build(): WallpaperHolder {
			// Returns the builder's single instance rather than a copy, so later with-calls on
			// this builder still change it.
			return holder
		}
	}
}
