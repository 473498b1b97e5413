/*
 * Maps an activity result code to the callback. Only RESULT_OK gives true, while null or any other
 * code gives false.
 */
package app.consent

import android.app.Activity
import app.state.ResultCallback

class ConsentResultMapper(
    private val callback: ResultCallback<Boolean>
) : (Int?) -> Unit {
    override fun invoke(resultCode: Int?) {
        callback.accept(resultCode == Activity.RESULT_OK)
    }
}
