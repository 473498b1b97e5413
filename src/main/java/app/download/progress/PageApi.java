/*
 * Retrofit endpoint issuing a GET to a caller-supplied URL, emitting the raw response body through
 * RxJava.
 */
package app.download.progress;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface PageApi {
    @Streaming
    @GET
    Observable<ResponseBody> fetchPage(@Url String url);
}
