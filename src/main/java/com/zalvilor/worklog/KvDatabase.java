package com.zalvilor.worklog;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.dao.KvDao;
import app.cache.dao.KvItem;

/** The key-value store's database (table kvlite), beside WorkDatabase; version 2, which Migration1To2 reaches. */
@Database(entities = {KvItem.class}, version = 2, exportSchema = false)
public abstract class KvDatabase extends RoomDatabase {
    public abstract KvDao kvDao();
}
