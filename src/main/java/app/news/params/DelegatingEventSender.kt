/*
 * One shared ReportSink that forwards each event, action, state and parameter call unchanged to
 * the delegate that LazyDelegateHolder hands back. createDelegate supplies that delegate as a
 * LevelEventReporter, and callers reach the single instance through getInstance.
 */
package app.news.params

import app.analytics.bridge.LevelEventReporter
import app.sdk.core.base.LazyDelegateHolder
import app.crypto.strings.StringDecoder

/**
 * Forwards every [ReportSink] call to the delegate held by [LazyDelegateHolder].
 */
class DelegatingEventSender : LazyDelegateHolder<ReportSink>(), ReportSink {

    override fun reportEvent(code: Int) {
        obtainDelegate().reportEvent(code)
    }

    /**
     * This is the factory the holder relies on when obtainDelegate needs a delegate.
     */
    override fun createDelegate(): ReportSink {
        return LevelEventReporter()
    }

    override fun sendWithParams(event: String, params: Map<String, String>) {
        obtainDelegate().sendWithParams(event, params)
    }

    override fun reportAction(code: Int) {
        obtainDelegate().reportAction(code)
    }

    override fun reportState(code: Int) {
        obtainDelegate().reportState(code)
    }

    override fun send(event: String) {
        obtainDelegate().send(event)
    }

    companion object {

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 180)

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still get one shared
         * instance.
         */
        private val INSTANCE_LAZY = lazy { DelegatingEventSender() }

        @JvmStatic
        fun getInstance(): DelegatingEventSender {
            return INSTANCE_LAZY.value
        }

    }
}
