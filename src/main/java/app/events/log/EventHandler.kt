package app.events.log

import app.records.filter.ScreenRequest
import app.sdk.records.filter.ads.model.entity.Ad

/** Receives the events of one placement request (load, show, close, finish); each is ignored unless overridden. */
interface EventHandler {
    fun onLoadFailed(request: ScreenRequest) {}
    fun onLoadCompleted(request: ScreenRequest) {}
    fun onShowFailed(request: ScreenRequest) {}
    fun onShowCompleted(request: ScreenRequest) {}
    fun onClosed(request: ScreenRequest) {}
    fun onFinished(request: ScreenRequest) {}
    fun onDisplayFailed(request: ScreenRequest) {}
    fun onDisplayCompleted(request: ScreenRequest) {}
    fun onHidden(request: ScreenRequest) {}
    fun onDone(request: ScreenRequest) {}
    fun onEvent1(event: Ad) {}
    fun onEvent2(event: Ad) {}
    fun onEvent3(event: Ad) {}
    fun onEvent4(event: Ad) {}
    fun onEvent5(event: Ad) {}
    fun onEvent6(event: Ad) {}
    fun onEvent7(event: Ad) {}
    fun onEvent8(event: Ad) {}
    fun onEvent9(event: Ad) {}
    fun onEvent10(event: Ad) {}
    fun onEvent11(event: Ad) {}
    fun onEvent12(event: Ad) {}
    fun onEvent13(event: Ad) {}
    fun onEvent14(event: Ad) {}
}
