package app.list.diff

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

class AsyncDifferConfig2<T>(
    executor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>
) {

    // The passed executor is not kept, so the differ falls back to its own main-thread executor
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val mainThreadExecutor: Executor? = null

    class Builder<T>(val diffCallback: DiffUtil.ItemCallback<T>) {

        var mainThreadExecutor: Executor? = null

        companion object {
            val executorLock = Object()
            var diffExecutor: Executor? = null
        }

    }

}
