/*
 * Room data-access object for the kvlite table, pairing generated queries and writes with
 * hand-written upsert methods built on them. upsert fills any zero timestamps, looks the row up by
 * key, then updates it or inserts a new one, all inside one transaction. upsertAll runs upsert for
 * each item within one outer transaction.
 */
package app.cache.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class KvDao {

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KvItem?

    @Query("SELECT COUNT(*) FROM kvlite")
    abstract fun count(): Int

    /**
     * REPLACE deletes any row with the same key and writes the new one, so the new item's
     * created_at wins here, unlike in upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(item: KvItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(items: List<KvItem>)

    @Update
    abstract fun update(item: KvItem)

    @Update
    abstract fun updateAll(items: List<KvItem>): Int

    @Delete
    abstract fun delete(item: KvItem): Int

    // Keeps the stored creation time when the key already exists
    @Transaction
    open fun upsert(item: KvItem): KvItem {
        // Zero means unset. A new item with createdAt 0 and updatedAt 0 gets the same current
        // millisecond in both fields.
        val now = System.currentTimeMillis()
        if (item.createdAt == 0L) item.createdAt = now
        if (item.updatedAt == 0L) item.updatedAt = now

        val existing = this.findByKey(item.key)
        if (existing != null) {
            // updatedAt is filled only when it was 0, so a caller-supplied nonzero value is
            // written as is.
            item.createdAt = existing.createdAt
            this.update(item)
        } else {
            this.insert(item)
        }
        // The argument is changed in place and returned, so callers see the filled timestamps.
        return item
    }

    @Transaction
    open fun upsertAll(items: List<KvItem>): List<KvItem> {
        // Each upsert joins the outer transaction, so an exception from any item leaves the whole
        // batch uncommitted.
        for (i in items) {
            this.upsert(i)
        }
        return items
    }
}
