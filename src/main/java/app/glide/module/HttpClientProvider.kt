package app.glide.module

import okhttp3.OkHttpClient

/** The OkHttp client that Glide's URL loader uses on API 23 and below. */
object HttpClientProvider {

  private val okHttpClient by lazy { OkHttpClient() }

  @JvmStatic fun getClient(): OkHttpClient = okHttpClient
}
