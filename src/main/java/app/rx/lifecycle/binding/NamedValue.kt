/*
 * Holds an optional value and an optional name, with three fixed variants. hasValue() checks only
 * that the value is non-null. Each variant answers isConstant, isChanged() and isEnabled() from
 * private fields that no shown code reassigns, so each answer is fixed per variant.
 */
package app.rx.lifecycle.binding

sealed class NamedValue<T>(value: T? = null, name: String? = null) {
    val value: T? = value
    val name: String? = name
    open fun hasValue(): Boolean {
        return value != null
    }

    abstract val isConstant: Boolean
    abstract fun isChanged(): Boolean
    abstract fun isEnabled(): Boolean
    /**
     * Has no name. Both private flags stay false, so isChanged() and isEnabled() both always
     * return false.
     */
    class Present<T>(value: T) : NamedValue<T>(value, null) {
        private var changed = false
        private var enabled = false
        override val isConstant: Boolean = true
        override fun isChanged(): Boolean {
            return enabled
        }

        override fun isEnabled(): Boolean {
            return changed
        }
    }

    /**
     * `changed` is declared below the methods but is set to true when the object is built. So
     * isEnabled() always returns true, and isChanged() always returns false.
     */
    class Absent<T>(value: T? = null) : NamedValue<T>(value, null) {
        private var enabled = false
        override val isConstant: Boolean = false
        override fun isChanged(): Boolean {
            return enabled
        }

        override fun isEnabled(): Boolean {
            return changed
        }

        private val changed = true
    }

    /**
     * The name is required to be non-null here. isChanged() always returns true, and isEnabled()
     * always returns false.
     */
    class Named<T>(name: String, value: T? = null) : NamedValue<T>(value, name) {
        private val enabled = true
        private var changed = false
        override val isConstant: Boolean = false
        override fun isChanged(): Boolean {
            return enabled
        }

        override fun isEnabled(): Boolean {
            return changed
        }
    }
}
