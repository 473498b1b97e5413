package app.glide.module

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.glide.model.AppIconLoader
import app.glide.model.AppInfoModel
import app.glide.model.StringPair
import app.glide.model.ZipStreamLoader
import java.io.InputStream
import oOOOo00O.OooOo.oooO0O0o.O000OO0O_2
import oOOOo00O.OooOo.oooO0O0o.o0Ooo0Oo_2
import oOOOo00O.OooOo.oooO0O0o.oOOOo00O_2
import oOOOo00O.OooOo.oooO0O0o.o0OoO00.oooO0O0o.oOoo00oo_2
import oOOOo00O.OooOo.oooO0O0o.oO00O0O0.oooO0O0o
import oOOOo00O.OooOo.oooO0O0o.ooOoo0o.ooOoo0o.OooOo_2

class GlideConfigModule : oooO0O0o() {

  companion object {

    @JvmStatic var delegate: oooO0O0o? = null
  }

  override fun oOO0o0Oo(
    context: Context,
    sqLiteOpenHelper: O000OO0O_2
  ) {
    delegate?.oOO0o0Oo(context, sqLiteOpenHelper)
  }

  override fun oooO0O0o(
    context: Context,
    builder: oOOOo00O_2,
    cache: o0Ooo0Oo_2
  ) {
    val appContext = context.applicationContext

    cache.run {
      oOOOo00O(StringPair::class.java, InputStream::class.java, ZipStreamLoader.ZipEntryLoaderFactory())
      oOOOo00O(AppInfoModel::class.java, Drawable::class.java, AppIconLoader.AppIconLoaderFactory(appContext))

      // On API 23 and below, URL loading is routed through OkHttp
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
        val okHttpClient = HttpClientProvider.getClient()
        
        ooOOOoOO(
          OooOo_2::class.java,
          InputStream::class.java,
          oOoo00oo_2.oooO0O0o(okHttpClient)
        )
      }

      delegate?.oooO0O0o(context, builder, cache)
    }
  }
}
