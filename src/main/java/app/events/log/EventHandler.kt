/*
 * Declares a callback interface for the events of one ScreenRequest. ConsentHelper keeps lists of
 * these handlers, and EventListener's lifecycle calls receive them. ConsentHelper's own
 * implementation overrides only onShowCompleted and onFinished, which is the usual pattern:
 * override a few events and leave the rest empty.
 */
package app.events.log

import app.records.filter.ScreenRequest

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
    /**
     * onEvent1 through onEvent14 take the same request, under the parameter name event, and also
     * do nothing by default.
     */
    fun onEvent1(event: ScreenRequest) {}
    fun onEvent2(event: ScreenRequest) {}
    fun onEvent3(event: ScreenRequest) {}
    fun onEvent4(event: ScreenRequest) {}
    fun onEvent5(event: ScreenRequest) {}
    fun onEvent6(event: ScreenRequest) {}
    fun onEvent7(event: ScreenRequest) {}
    fun onEvent8(event: ScreenRequest) {}
    fun onEvent9(event: ScreenRequest) {}
    fun onEvent10(event: ScreenRequest) {}
    fun onEvent11(event: ScreenRequest) {}
    fun onEvent12(event: ScreenRequest) {}
    fun onEvent13(event: ScreenRequest) {}
    fun onEvent14(event: ScreenRequest) {}
}
