/*
 * Result stream for integer results whose default, used when the tag is already taken, is
 * Activity.RESULT_CANCELED.
 */
package app.reactive.fragment

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

class IntegerObservable : FragmentObservable<Int> {

    constructor() : super()

    constructor(owner: LifecycleOwner) : super(owner)

    override fun defaultResult(): Int {
        return Activity.RESULT_CANCELED
    }
}
