package app.sdk.core.base

/** Holds the one delegate that a facade forwards its calls to, made by [createDelegate] on first use. */
abstract class LazyDelegateHolder<T> {
    @Volatile
    private var delegate: T? = null

    protected abstract fun createDelegate(): T

    fun obtainDelegate(): T = delegate ?: synchronized(this) {
        delegate ?: createDelegate().also { delegate = it }
    }
}
