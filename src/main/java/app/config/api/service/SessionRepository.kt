package app.config.api.service

import androidx.lifecycle.MutableLiveData
import app.analytics.report.ConfigData
import app.api.model.ApiResponse

/** The session with the config service: the replies to the profile request, and the user's profile. */
object SessionRepository {

    val instance: SessionRepository
        get() = this

    val profileState = MutableLiveData<ApiResponse<*>>()

    private var sessionData: ApiResponse<ConfigData>? = null

    /** The current session: its config reply, if the config service gave one. */
    fun session(): SessionRepository = this

    fun getSessionData(): ApiResponse<ConfigData>? = sessionData

    val user = User()

    class User {
        var profile: Profile? = null
    }

    class Profile(var permissionTimeout: String?, var type: String?) {
        fun reset() {
            permissionTimeout = null
            type = null
        }
    }
}
