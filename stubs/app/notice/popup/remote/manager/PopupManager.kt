package app.notice.popup.remote.manager

import app.notice.popup.remote.model.PopupGroup
import app.notice.popup.remote.model.PopupRecord
import java.io.IOException

/**
 * Stand-in for the remote popup config that the ad sync (`app.sync.refresh.SyncController`) fetches: its record and
 * its group. Its server can't be reached from here, so every fetch fails as without a network.
 */
class PopupManager private constructor() {

    suspend fun getRecord(): PopupRecord = throw IOException("the popup config server can't be reached")

    suspend fun getGroup(): PopupGroup = throw IOException("the popup config server can't be reached")

    companion object {
        private val shared by lazy { PopupManager() }

        @JvmStatic
        fun getInstance(): PopupManager = shared
    }
}
