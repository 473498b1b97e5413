package app.bootstrap.local.storage.work.room

import androidx.room.Dao

/** WorkDatabase's DAO; nothing in the program calls a query on it. */
@Dao
interface WorkDao
