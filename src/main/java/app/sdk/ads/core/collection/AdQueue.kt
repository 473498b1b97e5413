package app.sdk.ads.core.collection

import java.util.LinkedList

/** The ad queue's waiting list: added at the end, pushed to the front, taken from the front. */
class AdQueue<T> {
    private val items = LinkedList<T>()

    @Synchronized fun add(item: T) = items.addLast(item)

    @Synchronized fun push(item: T) = items.addFirst(item)

    @Synchronized fun remove(item: T) = items.remove(item)

    @Synchronized fun contains(item: T) = items.contains(item)

    @Synchronized fun poll(): T? = items.pollFirst()
}
