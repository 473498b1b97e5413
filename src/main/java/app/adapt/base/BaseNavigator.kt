package app.adapt.base

/**
 * Holds the one delegate that a facade forwards its calls to. Until one is set, the delegate is
 * the default the subclass makes: subclasses name that factory createChild or createStore (each
 * reaches the other), and the delegate delegate or resolveStore.
 */
abstract class BaseNavigator<T> {
    @Volatile
    private var delegate: T? = null

    protected open fun createChild(): T = createStore()

    protected open fun createStore(): T = createChild()

    fun delegate(): T = delegate ?: synchronized(this) {
        delegate ?: createChild().also { delegate = it }
    }

    fun resolveStore(): T = delegate()

    fun setDelegate(value: T) {
        delegate = value
    }
}
