package app.ads.service

import O000OO0O.oooO0O0o.oooO0O0o.oooO0O0o.OooOo_2
import app.crypto.strings.StringCipher
import io.reactivex.rxjava3.schedulers.Schedulers
import net.jalvovia.client.NetworkClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Ad {

    /**
     * 延迟初始化，only when first call [getRetrofit] to create it and keep it singleton
     */
    private val retrofitLazy = lazy {
        val mOkHttpClient =  NetworkClient.getClient(isDebug = true, isLoggable = false)
        val builder = Retrofit.Builder()
        builder.baseUrl(StringCipher.decrypt(byteArrayOf(), 206))
        builder.client(mOkHttpClient)
        builder.addCallAdapterFactory(OooOo_2.oOOOo00O(Schedulers.io()))
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.build()
    }

    private val decodedString = StringCipher.decrypt(byteArrayOf(), 120)

    private fun getRetrofit(): Retrofit {
        return retrofitLazy.value
    }

    fun getService(): AttributionApi {
        return getRetrofit().create(AttributionApi::class.java)
    }

}
