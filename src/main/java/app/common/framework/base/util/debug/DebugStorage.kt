package app.common.framework.base.util.debug

import android.util.Log

/** Debug records: one-line reports, and named recorders that write tag-and-message lines. */
object DebugStorage {
    private val TAG: String = DebugStorage::class.java.simpleName

    fun report(msg: String) {
        Log.d(TAG, msg)
    }

    fun debugStorage(name: String): Recorder = Recorder(name)

    class Recorder(private val name: String) {
        fun record(tag: String, msg: String) {
            Log.d(name, "$tag $msg")
        }
    }
}
