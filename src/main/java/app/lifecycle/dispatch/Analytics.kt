package app.lifecycle.dispatch

import app.binding.feed2.ChannelState

/** Reports how a feed load ended: its kind (1 a channel's page, 2 the first section) and whether it succeeded. */
object Analytics {

    @JvmStatic
    fun report(kind: Int, success: Boolean) {
        ChannelState.logInfo("Analytics", "load $kind " + if (success) "succeeded" else "failed")
    }
}
