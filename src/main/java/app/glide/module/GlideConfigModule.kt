/*
 * Glide module that registers StringPair-to-InputStream and AppInfoModel-to-Drawable loaders,
 * switches URL loading to OkHttp on API 23 and below, and forwards both callbacks to an optional
 * static delegate. A null delegate simply skips forwarding.
 */
package app.glide.module

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.glide.model.AppIconLoader
import app.glide.model.AppInfoModel
import app.glide.model.StringPair
import app.glide.model.ZipStreamLoader
import java.io.InputStream
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule

class GlideConfigModule : GlideModule {

  companion object {

    @JvmStatic var delegate: GlideModule? = null
  }

  override fun applyOptions(
    context: Context,
    sqLiteOpenHelper: GlideBuilder
  ) {
    delegate?.applyOptions(context, sqLiteOpenHelper)
  }

  override fun registerComponents(
    context: Context,
    builder: Glide,
    cache: Registry
  ) {
    // The application context is handed to the icon loader factory so it never holds an activity.
    val appContext = context.applicationContext

    cache.run {
      append(StringPair::class.java, InputStream::class.java, ZipStreamLoader.ZipEntryLoaderFactory())
      append(AppInfoModel::class.java, Drawable::class.java, AppIconLoader.AppIconLoaderFactory(appContext))

      // On API 23 and below, URL loading is routed through OkHttp
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        val okHttpClient = HttpClientProvider.getClient()
        
        // replace drops the existing GlideUrl loaders rather than adding alongside them.
        replace(
          GlideUrl::class.java,
          InputStream::class.java,
          OkHttpUrlLoader.Factory(okHttpClient)
        )
      }

      // The delegate runs after these registrations, so any replace it performs overrides them.
      delegate?.registerComponents(context, builder, cache)
    }
  }
}
