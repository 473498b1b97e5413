package app.feed.cpu

import com.google.gson.annotations.SerializedName as PrefKey
import java.io.Serializable

/** The content server's answer for a channel's page: its result holds the news items. */
class FeedResponse<T> : Serializable {
    @PrefKey("result")
    var result: ApiResponse<T>? = null
}
