package app.ads.gate

import app.records.filter.ScreenRequest

/** Records on a screen's request the value (the price) of the ad that it shows, under the request's tag. */
object PropertyGate {
    @JvmStatic
    fun updateKeyValue(value: Int, request: ScreenRequest) = request.addParam(request.tag, value.toString())
}
