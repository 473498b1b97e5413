package app.ads.service

import app.ads.service.model.AdResponse

/** The attribution lookup: whether this install came from an ad, asked by the app and the device's ids. */
interface AttributionApi {
    suspend fun queryAttribution(appName: String, key: String, deviceId: String, channelId: String, oaid: String?): AdResponse
}
