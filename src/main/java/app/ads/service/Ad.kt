/*
 * Builds one Retrofit instance on first use and hands out AttributionApi proxies created from it.
 * The instance uses an OkHttp client from NetworkClient, an RxJava 3 call adapter and a Gson
 * converter, and its base URL is produced at runtime by StringCipher.
 */
package app.ads.service

import app.crypto.strings.codec.impl.StringCipher
import io.reactivex.rxjava3.schedulers.Schedulers
import net.jalvovia.client.NetworkClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object Ad {

    /**
     * 延迟初始化，only when first call [getRetrofit] to create it and keep it singleton
     */
    private val retrofitLazy = lazy {
        // The two flags are passed to NetworkClient.getClient exactly as given here.
        val mOkHttpClient =  NetworkClient.getClient(true, false)
        val builder = Retrofit.Builder()
        builder.baseUrl(StringCipher.decrypt(byteArrayOf(), 206))
        builder.client(mOkHttpClient)
        // Calls that set no subscribeOn of their own run on the RxJava io scheduler.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.build()
    }

    private val decodedString = StringCipher.decrypt(byteArrayOf(), 120)

    private fun getRetrofit(): Retrofit {
        return retrofitLazy.value
    }

    fun getService(): AttributionApi {
        // Each call creates a new proxy from the shared Retrofit instance.
        return getRetrofit().create(AttributionApi::class.java)
    }

}
