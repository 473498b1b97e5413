/*
 * A key with no state: every instance equals every other and all share hash code 0, so any two act
 * as one key.
 */
package app.ui.lifecycle.key

import app.common.text.codec.impl.TextDecoder

class LifecycleKey(){

    override fun hashCode(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LifecycleKey) return false

        return true
    }

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 209) + null + ")"
    }

}
