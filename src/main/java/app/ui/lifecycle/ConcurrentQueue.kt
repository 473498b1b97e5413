package app.ui.lifecycle

import app.crypto.strings.decryptBase64
import java.util.concurrent.ConcurrentLinkedQueue

class ConcurrentQueue<T> {

    private val queue = ConcurrentLinkedQueue<T>()

    /** Appends [item] to the tail of the queue. */
    fun enqueue(item: T) {
        queue.add(item)
    }

    /** Removes and returns the head of the queue, or `null` if empty. */
    fun poll(): T? {
        return queue.poll()
    }

    fun removeItem(item: T): Boolean {
        return queue.remove(item)
    }

    /** Returns `true` if [item] is already present in the queue. */
    fun contains(item: T): Boolean {
        return queue.contains(item)
    }

    /** Returns the current number of items in the queue. */
    fun size(): Int {
        return queue.size
    }

    /** Returns `true` if the queue has at least one item. */
    fun hasItems(): Boolean {
        return queue.size > 0
    }
    fun offer(item: T) {
        queue.add(item)
    }

    companion object {
        @JvmField
        val TAG = decryptBase64(byteArrayOf(), 76)
    }

}
