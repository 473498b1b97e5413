/*
 * Room migration from schema version 1 to 2 that executes one SQL statement decoded at runtime by
 * NativeStringDecoder.
 */
package app.cache.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.m.codec.NativeStringDecoder

class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(NativeStringDecoder.decode(byteArrayOf(), 241))
    }
}
