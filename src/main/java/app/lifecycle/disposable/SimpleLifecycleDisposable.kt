/*
 * Concrete LifecycleDisposable that, when given an owner, registers itself to be disposed on that
 * owner's ON_DESTROY, while the no-argument form registers nothing.
 */
package app.lifecycle.disposable

import androidx.lifecycle.LifecycleOwner

class SimpleLifecycleDisposable : LifecycleDisposable<Any> {

    constructor(owner: LifecycleOwner) : super() {
        owner.lifecycle.addObserver(DisposeOnDestroyObserver(this))
    }

    constructor() : super()

    override fun createValue(): Any {
        return 0
    }
}
