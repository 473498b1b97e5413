/*
 * Builds OkHttpClient instances and services on top of them, and rewrites JSON bodies that carry
 * an encrypted field. buildClient is the common base. Every client shares one Dispatcher and one
 * disk Cache and gets fixed timeouts and two interceptors. It also gets a direct-connection proxy
 * selector unless CacheManagerDelegate reports a VPN, and the caller's configure callback runs
 * last. createService builds a new client on each call, while createCachedService goes through
 * getClient, which keeps at most four clients, one per pair of boolean flags. buildRetrofit
 * combines a client and a base path into an oOoo0o0O.
 */
package app.network.client

import android.os.Build
import androidx.collection.ArrayMap
import app.core.common.CacheManagerDelegate
import app.common.callback.ResultCallback
import app.core.common.log.android.printLog
import app.core.common.network.config.RetrofitConfig
import app.ui.theme.AppContext
import app.core.common.util.CryptoHelper
import app.ui.theme.EventReporter
import app.core.common.util.ThemeConfig
import app.util.text.codec.bytes.ByteStringDecoder
import com.oh.xbt.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import o00O0OO.oOoo0o0O
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import ooO000O.ooO000O.ooO000O.ooO000O.ooO000O0_2
import org.json.JSONArray
import org.json.JSONObject

object ServiceFactory {

    /**
     * Shared by every client built here, so all requests draw on one Dispatcher; it is created on
     * the first buildClient call.
     */
    private val dispatcherLazy = lazy {
        Dispatcher()
    }
    /**
     * Filled and read only inside the synchronized getClient, keyed by cacheKey.
     */
    private val clientCache = ArrayMap<String, OkHttpClient>()

    // One response cache for every client: a cache directory takes a single Cache.
    private val cacheLazy = lazy {
        // The size limit is 10 * 1024 * 1024 = 10,485,760 bytes, in a subdirectory of the app
        // cache dir.
        Cache(
            File(
                AppContext.context.cacheDir,
                ByteStringDecoder.decode(byteArrayOf(), 182)
            ), 10 * 1024 * 1024
        )
    }

    /**
     * configure runs after all defaults, so it can override the timeouts, and any interceptors it
     * adds come after the two added here. A null configure keeps the defaults.
     */
    fun buildClient(configure: ResultCallback<OkHttpClient.Builder>? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.dispatcher(getDispatcher())
        // With a VPN enabled, the builder keeps the default proxy selection.
        if (!CacheManagerDelegate.get().isVPNEnabled) {
            builder.proxySelector(NoProxySelector())
        }
        builder.cache(cacheLazy.value)

        // The value is a decoded prefix followed by the SDK level and a semicolon; for SDK 34 it
        // ends in "34;".
        builder.addInterceptor(
            UserAgentInterceptor(
                "${
                    StringDecoder.decode(byteArrayOf(), 48)
                }${Build.VERSION.SDK_INT};"
            )
        )
        // Connecting may take 10 s, while writes and reads each allow 5 * 60 = 300 s.
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(5 * 60, TimeUnit.SECONDS)
        builder.readTimeout(5 * 60, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        // Each line from this interceptor, set to level BODY, goes to EventReporter.printLog under
        // a decoded tag.
        builder.addInterceptor(
            oOOOoO0O.OoooOOo.ooO000O {
                EventReporter.printLog(
                    StringDecoder.decode(byteArrayOf(), 181),
                    it
                )
            }.apply {
                OoooOOo = oOOOoO0O.OoooOOo.ooO000O.ooO000O_2.BODY
            })
        configure?.accept(builder)
        return builder.build()
    }

    fun <T> createService(
        path: String,
        clazz: Class<T>,
        configure: ResultCallback<OkHttpClient.Builder>? = null
    ): T {
        // A new OkHttpClient is built on every call; it shares only the Dispatcher and Cache with
        // other clients.
        val retrofit = buildRetrofit(
            path,
            buildClient(configure)
        )
        return retrofit.OoooOOo(clazz)
    }

    fun <T> createCachedService(
        path: String,
        clazz: Class<T>,
        requestCache: Boolean = false,
        responseCache: Boolean = false
    ): T {
        // Calls with the same flag pair reuse one memoized client.
        val retrofit = buildRetrofit(
            path, getClient(requestCache, responseCache)
        )
        return retrofit.OoooOOo(clazz)
    }

    fun buildRetrofit(path: String, client: OkHttpClient): oOoo0o0O {
        // Sets the client, the base path, an adapter factory bound to Schedulers.io(), a second
        // factory and RetrofitConfig settings, then builds.
        return oOoo0o0O.OoooOOo().apply {
            oooooo00(client)
            o00o0o(path)
            oooooo00.add(
                ooO000O0_2.oOoooOO0(Schedulers.io())
            )
            oOoooOO0.add(o00O0OO.o0o0000.ooO000O.ooO000O.o00o0o())
            ooO000O(RetrofitConfig.get())
        }.oOoooOO0()
    }

    /**
     * Decoded once, when the object is initialized, and used by decryptBody.
     */
    private val decryptKey =
        StringDecoder.decode(byteArrayOf(), 81)

    /**
     * Synchronized so concurrent callers with the same flags get one client instead of each
     * building and storing its own. For example, getClient(false, true) uses the key "false:true",
     * turns off both kinds of redirect following and adds CacheInterceptor.
     */
    @Synchronized
    fun getClient(
        requestCache: Boolean = false,
        responseCache: Boolean = false
    ): OkHttpClient {
        val key = cacheKey(requestCache, responseCache)
        val cached = clientCache[key]
        if (cached != null) {
            return cached
        }
        val client = buildClient {
            if (!requestCache) {
                it.followRedirects(false)
                it.followSslRedirects(false)
            }
            if (responseCache) {
                it.addInterceptor(CacheInterceptor())
            }
        }
        clientCache[key] = client
        return client
    }

    /**
     * Only four keys are possible: "true:true", "true:false", "false:true" and "false:false".
     */
    private fun cacheKey(requestCache: Boolean, responseCache: Boolean): String {
        return "$requestCache:$responseCache"
    }

    private fun getDispatcher(): Dispatcher {
        return dispatcherLazy.value
    }

    // Decrypts the encrypted field of a JSON body and stores the result back into it as JSON.
    fun decryptBody(body: String): String {
        // The body comes back unchanged when it is empty, lacks the checked field, or holds an
        // empty value there. Invalid JSON throws JSONException to the caller.
        if (body.isNotEmpty()) {
            val json = JSONObject(body)
            if (json.has(ByteStringDecoder.decode(byteArrayOf(), 40))) {
                val encryptData =
                    json.getString(ByteStringDecoder.decode(byteArrayOf(), 36))
                if (encryptData.isNotEmpty()) {
                    // decryptKey is passed as both the second and the third argument.
                    val decrypt =
                        CryptoHelper.decrypt(encryptData, decryptKey, decryptKey)
                    val decryptJson: Any
                    val key: String
                    // Text starting with the decoded prefix is parsed as a JSONArray, anything
                    // else as a JSONObject, and each goes under its own decoded key in the outer
                    // object.
                    if (decrypt.startsWith(StringDecoder.decode(byteArrayOf(), 23))) {
                        decryptJson = JSONArray(decrypt)
                        key = StringDecoder.decode(byteArrayOf(), 148)
                    } else {
                        decryptJson = JSONObject(decrypt)
                        key = ByteStringDecoder.decode(byteArrayOf(), 119)
                    }
                    json.put(key, decryptJson)
                    return json.toString()
                }
            }
        }
        return body
    }

    // Always connects directly, bypassing any system proxy.
    class NoProxySelector : ProxySelector() {
        /**
         * Connection failures are ignored, because select never offers another route.
         */
        override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {}
        override fun select(uri: URI?): MutableList<Proxy> {
            // Returns a new mutable list that holds only Proxy.NO_PROXY.
            return Proxy.NO_PROXY.let { arrayOf(Proxy.NO_PROXY) }
                .let { arrayListOf<Proxy>(*it) }
        }

    }


    class UserAgentInterceptor(val userAgent: String) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // With an empty userAgent the request passes through untouched. Otherwise the header
            // named by a decoded string is replaced and the method and body are kept.
            val requestWithUserAgent = if (userAgent.isNotEmpty())
                originalRequest.newBuilder()
                    .header(
                        StringDecoder.decode(
                            byteArrayOf(),
                            114
                        ), userAgent
                    )
                    .method(originalRequest.method, originalRequest.body)
                    .build() else originalRequest
            return chain.proceed(requestWithUserAgent)
        }
    }

    class CacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            val isDebug = ThemeConfig.Mode.isDebug()
            // In debug mode the response passes through unchanged.
            if (!isDebug) {
                val maxAge = 4 * 7
                // 4 * 7 = 28 days, which is 2,419,200 seconds and is appended to a decoded prefix
                // as the new header value after another header is removed.
                val cacheControl = TimeUnit.DAYS.toSeconds(maxAge.toLong())
                return response.newBuilder()
                    .removeHeader(ByteStringDecoder.decode(byteArrayOf(), 29))
                    .header(
                        ByteStringDecoder.decode(
                            byteArrayOf(),
                            37
                        ),
                        "${StringDecoder.decode(byteArrayOf(), 133)}$cacheControl"
                    )
                    .build()
            }
            return response
        }
    }
}
