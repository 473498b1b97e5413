package app.ads.manager

import app.records.filter.KeySlot

/**
 * The slots of the ads to load again: a load reported for an ad key that is marked queues the
 * ad's slot, with the condition under which it runs.
 */
class TaskQueue private constructor() {
    private val markedTypes = HashSet<String>()
    private val tasks = ArrayList<KeySlot>()

    fun isMarkedType(adKey: String): Boolean = adKey in markedTypes

    fun addTask(slot: KeySlot) {
        tasks.add(slot)
    }

    companion object {
        val instance: TaskQueue by lazy { TaskQueue() }
    }
}
