/*
 * Builds a DiffUtil result from two list snapshots, then posts the apply step to the owner's
 * executor, where a generation check decides whether it is still current. If it is, the stored
 * list is swapped, row updates go to the update callback, and dispatchCommit gets the previous
 * list and the optional callback.
 */
package ui.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Computes the diff between two lists and applies it on the owner's executor,
 * unless a newer list was submitted in the meantime.
 */
class DiffResultRunnable(
    val owner: AsyncItemDiffer,
    val oldList: List<Any?>,
    val newList: List<Any?>,
    val generation: Int,
    val callback: Runnable?
) : Runnable {

    override fun run() {
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize(): Int = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                // Two nulls count as the same item, and a null paired with a non-null never
                // matches, so the item callback only sees non-null values.
                return if (oldItem != null && newItem != null) {
                    owner.diffConfig.itemCallback.areItemsTheSame(oldItem, newItem)
                } else oldItem == null && newItem == null
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                return if (oldItem != null && newItem != null) {
                    owner.diffConfig.itemCallback.areContentsTheSame(oldItem, newItem)
                } else if (oldItem == null && newItem == null) {
                    true
                } else {
                    // DiffUtil compares contents only for pairs that areItemsTheSame accepted, and
                    // that never pairs null with non-null, so this branch is not expected.
                    throw AssertionError()
                }
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                return if (oldItem != null && newItem != null) {
                    owner.diffConfig.itemCallback.getChangePayload(oldItem, newItem)
                } else {
                    throw AssertionError()
                }
            }
        })

        owner.executor.execute(object : Runnable {
            override fun run() {
                // If the owner's generation has moved on, for example 4 against this task's 3, the
                // stale result is dropped and the list stays as it was.
                if (owner.generation == generation) {
                    val previousList = owner.dataStore.getList()
                    // The new list is in place before updates are dispatched, so callbacks see the
                    // new data.
                    owner.dataStore.setList(newList)
                    diffResult.dispatchUpdatesTo(owner.updateCallback)
                    owner.dispatchCommit(previousList, callback)
                }
            }
        })
    }
}
