/*
 * Computes a DiffUtil result between two list snapshots, then commits it through the differ's
 * executor. The commit first checks that the generation has not moved on. It then swaps the
 * adapter's current list, dispatches updates to the header-offset callback, notifies listeners and
 * runs the optional commit callback. A null item matches only another null, and non-null pairs go
 * to the configured item callback.
 */
package app.list.diff

import androidx.recyclerview.widget.DiffUtil

class DiffRunnable(
    val differ: AsyncDiffer,
    val oldList: List<Any?>,
    val newList: List<Any?>,
    val maxScheduledGeneration: Int,
    val commitCallback: Runnable?
) : Runnable {
    override fun run() {
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]

                return when {
                    oldItem != null && newItem != null -> {
                        differ.config.diffCallback.areContentsTheSame(oldItem, newItem)
                    }

                    oldItem == null && newItem == null -> {
                        true
                    }

                    else -> {
                        // DiffUtil compares contents only after areItemsTheSame returned true,
                        // which rules out a null paired with a non-null, so this branch is not
                        // expected to run.
                        throw AssertionError()
                    }
                }
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]

                return when {
                    oldItem != null && newItem != null -> {
                        differ.config.diffCallback.areItemsTheSame(oldItem, newItem)
                    }

                    else -> {
                        oldItem == null && newItem == null
                    }
                }
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                if (oldItem != null && newItem != null) {
                    return differ.config.diffCallback.getChangePayload(oldItem, newItem)
                }

                // DiffUtil asks for a payload only for equal items whose contents differ; two
                // nulls count as equal contents, so a null never reaches here.
                throw AssertionError()
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun getOldListSize(): Int {
                return oldList.size
            }

        })
        differ.backgroundThreadExecutor.execute(
            object : Runnable {
                override fun run() {
                    // If the differ's generation has moved past the one captured at construction,
                    // this result is stale and is dropped without touching the adapter.
                    if (differ.maxScheduledGeneration == maxScheduledGeneration) {
                        val previousList = differ.adapter.getCurrentList()
                        // The list is swapped before dispatching so the adapter's item counts
                        // agree with the notifications it then receives.
                        differ.adapter.setCurrentList(newList)
                        diffResult.dispatchUpdatesTo(differ.updateCallback)
                        differ.notifyListeners(previousList, commitCallback)
                    }
                }
            }
        )
    }
}
