/*
 * Retrofit builds these calls, and each returns a Deferred for the caller to await. Every call
 * sends the app's key, version, page, channel and appId as query values, and only refresh adds an
 * id.
 */
package app.ads.api

import app.feed.cpu.ApiResponse
import app.feed.cpu.ApiStatus
import app.feed.cpu.FeedResponse
import app.feed.cpu.MediaItem
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/** The app's content server (CacheRepository's client): the channel list, a channel's first page and its next pages. */
interface FeedService {
    /**
     * The channel list comes back wrapped in ApiResponse, while the other two calls return
     * FeedResponse.
     */
    @GET("channels")
    fun fetchPage(
        @Query("key") key: String, @Query("version") version: String, @Query("page") page: String,
        @Query("channel") channel: String, @Query("appId") appId: String
    ): Deferred<ApiResponse<List<ApiStatus>>>

    @GET("detail")
    fun fetchDetail(
        @Query("key") key: String, @Query("version") version: String, @Query("page") page: String,
        @Query("channel") channel: String, @Query("appId") appId: String
    ): Deferred<FeedResponse<List<MediaItem>>>

    /**
     * The id goes out as the "id" query value, next to the five values the other calls send.
     */
    @GET("refresh")
    fun fetchRefresh(
        @Query("key") key: String, @Query("version") version: String, @Query("id") id: String,
        @Query("page") page: String, @Query("channel") channel: String, @Query("appId") appId: String
    ): Deferred<FeedResponse<List<MediaItem>>>
}
