/*
 * Declares a Room database, at schema version 1 with no exported schema, whose only table holds
 * WorkEntity rows reached through WorkDao.
 */
package com.zalvilor.worklog

import androidx.room.Database
import androidx.room.RoomDatabase
import app.bootstrap.local.storage.work.room.WorkDao
import app.bootstrap.local.storage.work.room.WorkEntity
import app.crypto.strings.codec.impl.StringCipher

@Suppress("unused")
@Database(entities = [WorkEntity::class], version = 1, exportSchema = false)
abstract class WorkDatabase : RoomDatabase() {
  abstract fun workDao(): WorkDao

  companion object {
    /**
     * The database file name is computed once, when the companion initialises, by
     * StringCipher.decryptBase64.
     */
    @JvmField
    val databaseName: String = StringCipher.decryptBase64(byteArrayOf(), 0xAF)
  }
}
