package app.consent

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.state.ResultCallback

/** Takes a privacy dialog's result: accepted passes; a refusal asks again while retries are left, then fails. */
class ConsentFallbackHandler(
    private val callback: ResultCallback<Boolean>,
    private val activity: FragmentActivity,
) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            callback.accept(true)
            return
        }
        PermissionHelper.retryCount++
        PermissionHelper.requestIfUnderLimit(activity, callback)
    }
}
