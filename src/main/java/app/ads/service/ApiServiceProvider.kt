package app.ads.service

import app.ads.service.model.AdResponse
import java.io.IOException

/**
 * The attribution service. Its server is not reachable from this host (Ad, which builds its client,
 * is kept out of the build): every lookup fails as it does without a network.
 */
object ApiServiceProvider {
    val service: AttributionApi = object : AttributionApi {
        override suspend fun queryAttribution(appName: String, key: String, deviceId: String, channelId: String, oaid: String?): AdResponse =
            throw IOException("the attribution server is not reachable from this host")
    }
}
