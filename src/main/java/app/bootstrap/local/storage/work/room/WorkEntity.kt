package app.bootstrap.local.storage.work.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The row of WorkDatabase's one table; nothing in the program reads or writes its columns. */
@Entity
class WorkEntity(@PrimaryKey(autoGenerate = true) val id: Long = 0L)
