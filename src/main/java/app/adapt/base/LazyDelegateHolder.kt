package app.adapt.base

/**
 * Holds the one delegate that a facade forwards its calls to. Until one is set, the delegate is
 * the default the subclass makes: subclasses name that factory createChild, createStore,
 * newAdManager or createDelegate (each reaches the others), and the delegate delegate, resolveStore,
 * navigator or getDelegate.
 */
abstract class LazyDelegateHolder<T> {
    @Volatile
    private var delegate: T? = null

    protected open fun createChild(): T = createStore()

    protected open fun createStore(): T = newAdManager()

    protected open fun newAdManager(): T = createDelegate()

    protected open fun createDelegate(): T = createChild()

    fun delegate(): T = delegate ?: synchronized(this) {
        delegate ?: createChild().also { delegate = it }
    }

    fun resolveStore(): T = delegate()

    fun navigator(): T = delegate()

    fun getDelegate(): T = delegate()

    fun setDelegate(value: T) {
        delegate = value
    }
}
