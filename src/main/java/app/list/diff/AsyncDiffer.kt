/*
 * Holds the state a background diff needs to commit a new list to a RecyclerAdapter: the adapter,
 * the item-callback config, a header-offset ListUpdateCallback, executors, listeners and a
 * generation counter. DiffRunnable reads these fields, posts its commit through
 * backgroundThreadExecutor and, after updating the adapter, calls notifyListeners.
 */
package app.list.diff

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ListUpdateCallback
import app.list.recycler.base.adapter.RecyclerAdapter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AsyncDiffer(
    adapter: RecyclerAdapter<Any?, *>,
    config: AsyncDifferConfig2<Any?>
) {

    val adapter: RecyclerAdapter<Any?, *>

    val config: AsyncDifferConfig2<Any?>
    val updateCallback: ListUpdateCallback

    val mainThreadExecutor: Executor

    var backgroundThreadExecutor: Executor

    val listeners: MutableList<OnCurrentListChangedListener<Any?>>

    /**
     * DiffRunnable compares this with the generation it captured, and a commit goes ahead only
     * while they match.
     */
    var maxScheduledGeneration = 0

    init {
        this.adapter = adapter
        this.config = config
        updateCallback = AdapterListUpdateCallback(adapter)
        mainThreadExecutor = MainThreadExecutor()
        // AsyncDifferConfig2 always leaves mainThreadExecutor null, so this resolves to the
        // Handler-backed executor and commits run on the main thread.
        backgroundThreadExecutor = config.mainThreadExecutor ?: mainThreadExecutor
        listeners = CopyOnWriteArrayList<OnCurrentListChangedListener<Any?>>()
    }

    fun notifyListeners(previousList: List<Any?>?, runnable: Runnable?) {
        for (listener in listeners) {
            listener.onCurrentListChanged(previousList, adapter.getCurrentList())
        }
        runnable?.run()
    }

    class MainThreadExecutor : Executor {
        val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
