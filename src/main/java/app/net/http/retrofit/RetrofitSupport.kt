/*
 * Wraps Gson's Retrofit converter factory so each response body passes through
 * ApiClientFactory.normalizeJsonPayload before Gson parses it, while request bodies are serialized
 * by Gson unchanged.
 */
package app.net.http.retrofit

import app.net.http.ApiClientFactory
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/** The app's JSON converter for its Retrofit services: Gson, reading a body whose encrypted field is first decrypted. */
object RetrofitSupport {

    fun create(): Converter.Factory = object : Converter.Factory() {
        private val gson = GsonConverterFactory.create()

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<ResponseBody, *>? {
            // A null from Gson is passed on, letting Retrofit try its next converter factory for
            // this type.
            val delegate = gson.responseBodyConverter(type, annotations, retrofit) ?: return null
            return Converter<ResponseBody, Any?> { body ->
                val payload = ApiClientFactory.normalizeJsonPayload(body.string())
                delegate.convert(payload.toResponseBody(body.contentType()))
            }
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<*, RequestBody>? =
            gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
