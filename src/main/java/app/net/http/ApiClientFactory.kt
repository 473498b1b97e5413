/*
 * Builds OkHttp clients and Retrofit services that share one dispatcher and one 10 MB response
 * cache. createService goes through getClient, which keeps one client per
 * followRedirects/useCacheFallback pair in a map guarded by a lock. createServiceWithBuilder
 * builds a fresh client on every call. Every client gets the header interceptor, fixed timeouts,
 * connection retry and body-level logging, and goes direct without a proxy unless LaunchController
 * reports enabled. A caller's customize callback runs last, so its settings override those
 * defaults, while normalizeJsonPayload separately rewrites a JSON string whose encrypted field
 * decrypts to an array or object.
 */
package app.net.http

import android.os.Build
import androidx.collection.ArrayMap
import app.adapt.LaunchController
import app.crypto.cipher.AesCipher
import app.crypto.cipher.AppContext
import app.crypto.cipher.LogConfig
import app.crypto.cipher.NetworkUtils
import app.crypto.strings.decryptBase64
import app.log.Logger2
import app.net.http.retrofit.RetrofitSupport
import app.state.ResultCallback
import com.m.codec.NativeStringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

object ApiClientFactory {

    private val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 74)

    // One shared client per combination of client options.
    private val clientCache = ArrayMap<String, OkHttpClient>()

    /**
     * Lazy, so the Dispatcher is made on the first client build; sharing it puts all clients on
     * one request queue with one set of concurrency limits.
     */
    private val dispatcherLazy = kotlin.lazy { Dispatcher() }
    private val dispatcher: Dispatcher
        get() = dispatcherLazy.value

    // One response cache for every client: a cache directory takes a single Cache.
    private val cacheLazy = kotlin.lazy {
        val cacheDir = File(AppContext.instance.context.cacheDir, decryptBase64(byteArrayOf(), 9))
        // 10L * 1024 * 1024 caps the cache at 10,485,760 bytes.
        Cache(cacheDir, 10L * 1024 * 1024)
    }

    /**
     * tag becomes Retrofit's base URL, and Retrofit rejects a base URL whose path does not end in
     * a slash.
     */
    fun <T> createService(
        tag: String,
        clazz: Class<T>,
        followRedirects: Boolean = false,
        useCacheFallback: Boolean = false,
    ): T {
        val okHttpClient = getClient(
            followRedirects = followRedirects,
            useCacheFallback = useCacheFallback,
        )
        return createRetrofit(tag, okHttpClient).create(clazz)
    }

    /**
     * Never stores its client, but it still shares the dispatcher and response cache with every
     * other client.
     */
    fun <T> createServiceWithBuilder(
        tag: String,
        clazz: Class<T>,
        customize: ResultCallback<OkHttpClient.Builder>? = null,
    ): T {
        val okHttpClient = createOkHttpClient(customize)
        return createRetrofit(tag, okHttpClient).create(clazz)
    }

    fun createOkHttpClient(
        customize: ResultCallback<OkHttpClient.Builder>? = null,
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher)
        if (!LaunchController.instance.isEnabled) {
            builder.proxySelector(NoProxySelector())
        }
        builder.cache(cacheLazy.value)
        builder.addInterceptor(HeaderInterceptor("${decryptBase64(byteArrayOf(), 14)}${Build.VERSION.SDK_INT};"))
        // Connecting gives up after 10 seconds, while writes and reads each allow 300 seconds so
        // long uploads or slow bodies are not cut off.
        val timeoutSeconds = 10L
        val uploadTimeoutSeconds = 300L
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
        builder.writeTimeout(uploadTimeoutSeconds, TimeUnit.SECONDS)
        builder.readTimeout(uploadTimeoutSeconds, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
        // BODY logs headers and full bodies of every request and response through HttpLogger.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(loggingInterceptor)
        // Runs after every default, so the callback can replace any of them, and interceptors it
        // adds sit inside the logging one.
        customize?.accept(builder)
        return builder.build()
    }

    fun createRetrofit(tag: String, okHttpClient: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(okHttpClient)
        builder.baseUrl(tag)
        // Rx-returning calls subscribe on the io scheduler unless the caller picks another.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        // Converters are tried in order, so String and primitive bodies go to the scalars
        // converter before RetrofitSupport's.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        builder.addConverterFactory(RetrofitSupport.create())
        return builder.build()
    }

    /**
     * The lock covers lookup, build and insert, so two threads asking with the same flags never
     * build two clients; for example, false and true give the key "false:true".
     */
    @Synchronized
    fun getClient(
        followRedirects: Boolean = false,
        useCacheFallback: Boolean = false,
    ): OkHttpClient {
        val cacheKey = cacheKey(followRedirects, useCacheFallback)
        clientCache[cacheKey]?.let {
            return it
        }

        val okHttpClient = createOkHttpClient(customize = { builder ->
            if (!followRedirects) {
                builder.followRedirects(false)
                builder.followSslRedirects(false)
            }
            if (useCacheFallback) {
                // Added after the logging interceptor, so it runs inside it and the logged
                // response already carries the rewritten headers.
                builder.addInterceptor(CacheControlInterceptor())
            }
        })
        clientCache[cacheKey] = okHttpClient
        return okHttpClient
    }

    // Replaces the encrypted string field with its decrypted JSON array or object.
    @Throws(JSONException::class)
    fun normalizeJsonPayload(raw: String): String {
        // Empty input is returned as is because JSONObject would throw on it; any other non-JSON
        // text throws JSONException.
        if (raw.isEmpty()) {
            return raw
        }
        val json = JSONObject(raw)
        // A payload without the field, or with an empty value, comes back as the original string
        // rather than re-serialized.
        val encryptedString = if (json.has(NativeStringDecoder.decodeString(byteArrayOf(), 47))) {
            json.getString(NativeStringDecoder.decodeString(byteArrayOf(), 95))
        } else {
            return raw
        }
        if (encryptedString.isEmpty()) {
            return raw
        }
        val decrypted = AesCipher.decryptString(encryptedString, logTag, logTag)
        // The decrypted text picks the parse: passing the prefix check stores a JSONArray,
        // anything else a JSONObject, and text that parses as neither throws JSONException.
        if (decrypted.startsWith(decryptBase64(byteArrayOf(), 95))) {
            json.put(decryptBase64(byteArrayOf(), 24), JSONArray(decrypted))
        } else {
            json.put(decryptBase64(byteArrayOf(), 96), JSONObject(decrypted))
        }
        return json.toString()
    }

    private fun cacheKey(
        followRedirects: Boolean,
        useCacheFallback: Boolean,
    ): String {
        return followRedirects.toString() + ":" + useCacheFallback
    }

    class HeaderInterceptor(val headerValue: String) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // An empty value leaves the request untouched; otherwise header() replaces any
            // existing value of that name instead of adding a second.
            if (headerValue.isNotEmpty()) {
                request = request.newBuilder()
                    .header(NativeStringDecoder.decodeString(byteArrayOf(), 43), headerValue)
                    .method(request.method, request.body)
                    .build()
            }
            return chain.proceed(request)
        }
    }

    class NoProxySelector : ProxySelector() {
        /**
         * Answering NO_PROXY for every URI makes connections go direct whatever the system proxy
         * settings are.
         */
        override fun select(uri: URI?): MutableList<Proxy> = arrayListOf(Proxy.NO_PROXY)

        /**
         * Left empty since there is no other proxy to fall back to.
         */
        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
    }

    class CacheControlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The request always goes out first; only the returned response is rewritten, and only
            // when the network check reports no connection.
            var response = chain.proceed(chain.request())
            if (!NetworkUtils.isNetworkAvailable()) {
                // 28 days gives 2,419,200 seconds, appended to the header value.
                val maxStaleSeconds = TimeUnit.DAYS.toSeconds(28L)
                response = response.newBuilder()
                    .removeHeader(decryptBase64(byteArrayOf(), 224))
                    .header(decryptBase64(byteArrayOf(), 70), decryptBase64(byteArrayOf(), 175) + maxStaleSeconds)
                    .build()
            }
            return response
        }
    }

    private class HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            // Sends each line from the logging interceptor to Logger2 under one fixed tag.
            Logger2.logInfo(LogConfig.DEFAULT, NativeStringDecoder.decodeString(byteArrayOf(), 198), message)
        }
    }
}
