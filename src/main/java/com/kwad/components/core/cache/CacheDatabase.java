/*
 * Keeps one process-wide SQLite handle for cache configs and cache records, opened lazily by
 * getInstance through CacheDatabaseHelper, which creates the schema with two statements on first
 * open. Reads go through findEntry and queryRecent, writes go through insert and insertList, which
 * both funnel into insertAll, and cleanup goes through deleteExpired, deleteRecords and the
 * trimming step inside queryRecent. Each query, insert and delete method catches and logs its
 * exceptions instead of throwing, so on failure callers see null or no change. Methods marked
 * WorkerThread do blocking disk work.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;

public class CacheDatabase {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object; it
     * stays null after a failed open, so a later call retries.
     */
    private static volatile CacheDatabase instance;
    private final SQLiteDatabase database;

    public static final class CacheDatabaseHelper extends SQLiteOpenHelper
    {
        private String firstCreateSql = Base64DecryptKt.decryptBase64(new byte[]{}, 159);
        private String secondCreateSql = NativeStringDecoder.decodeString(new byte[]{}, 176);
        /**
         * Schema version handed to SQLiteOpenHelper; raising it makes the helper call onUpgrade on
         * databases that already exist.
         */
        private static int DB_VERSION = 1;

        public CacheDatabaseHelper(@Nullable Context context)
        {
            super(context, Base64DecryptKt.decryptBase64(new byte[]{}, 226), null, DB_VERSION);
        }

        @Override
        public final void onCreate(SQLiteDatabase database)
        {
            // The two statements run in this order, and onCreate runs only when the database file
            // does not exist yet.
            database.execSQL(this.firstCreateSql);
            database.execSQL(this.secondCreateSql);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
        {
        }
    }

    private CacheDatabase(Context context)
    {
        // getWritableDatabase opens or creates the file and can throw SQLiteException, which
        // getInstance catches.
        database = new CacheDatabaseHelper(context).getWritableDatabase();
    }

    /**
     * Writes all items in one transaction with replace-on-conflict, so a row whose key clashes
     * overwrites the old one. A failing item is logged and skipped, and the transaction is still
     * marked successful, so the other rows commit.
     */
    private <T extends DbEntity> void insertAll(List<T> items, String table)
    {
        try
        {
            database.beginTransaction();
            for (DbEntity item : items) {
                ContentValues values = item.toContentValues();
                try
                {
                    long rowId = database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 51), new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 51))
                            .append(table)
                            .append(Base64DecryptKt.decryptBase64(new byte[]{}, 157))
                            .append(rowId).toString());
                }
                catch (Exception e)
                {
                    Log2.printStackTrace(e);
                }
            }
            database.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            Log2.printStackTrace(e);
        } finally {
            if (database != null) {
                try {
                    // endTransaction commits only if setTransactionSuccessful ran; if anything
                    // outside the per-item catch threw, all rows written in this call are rolled
                    // back.
                    database.endTransaction();
                } catch (Exception e) {
                    Log2.printStackTrace(e);
                }
            }
        }
    }

    /**
     * Returns null when opening the database threw SQLiteException, so callers must check before
     * use.
     */
    @Nullable
    public static CacheDatabase getInstance()
    {
        if (instance == null)
        {
            synchronized (CacheDatabase.class)
            {
                if (instance == null)
                {
                    try
                    {
                        Context context = ServiceProvider.getContext();
                        instance = new CacheDatabase(context);
                    }
                    catch (SQLiteException throwable)
                    {
                        Log2.printStackTraceOnly(throwable);
                        instance = null;
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Binds templateId as the query's only argument and maps the cursor; returns the first mapped
     * row, or null when no row matches, the mapping yields null, or the query throws.
     */
    @WorkerThread
    public final CacheConfig findEntry(String templateId)
    {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(
                    Base64DecryptKt.decryptBase64(new byte[]{}, 106),
                    new String[]{templateId}
            );
            List<CacheConfig> list = CacheConfig.fromCursor(cursor);
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Returns, from the first maxEntry rows in cursor order, those whose expire time is at least
     * minExpireTime, and deletes every row after them. For example, with maxEntry 2 and four rows,
     * rows 1 and 2 are checked against minExpireTime and rows 3 and 4 go into the delete clause.
     * With maxEntry 0 or less every row is deleted and the returned list is empty. Returns null if
     * the mapping yields null or anything throws, including the delete.
     */
    @Nullable
    @WorkerThread
    public final List<CacheRecord> queryRecent(String templateId, long minExpireTime, int maxEntry)
    {
        Cursor cursor = null;
        try
        {
            int n = 0;
            cursor = database.rawQuery(Base64DecryptKt.decryptBase64(new byte[]{}, 138),
                    new String[]{templateId});
            List<CacheRecord> list = CacheRecord.fromCursor(cursor);
            if (list == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 1))
                    .append(templateId)
                    .append(NativeStringDecoder.decodeString(new byte[]{}, 3)).toString());
            ArrayList<CacheRecord> records = new ArrayList<>();
            // Records past maxEntry are collected into a where clause and deleted afterwards.
            for (CacheRecord cacheRecord : list) {
                n++;
                if (n <= maxEntry) {
                    if (cacheRecord.getExpireTime() >= minExpireTime) {
                        records.add(cacheRecord);
                    }
                } else {
                    sb.append(Base64DecryptKt.decryptBase64(new byte[]{}, 45));
                    sb.append(cacheRecord.getTemplateId());
                    // The row where n equals the list size takes a different suffix from the rows
                    // before it.
                    sb.append(n == list.size() ? Base64DecryptKt.decryptBase64(new byte[]{}, 212) : NativeStringDecoder.decodeString(new byte[]{}, 218));
                }
            }
            // True only when the cursor held more than maxEntry rows, so the delete runs only
            // after at least one row was appended.
            if (n > maxEntry) {
                String whereClause = sb.toString();
                database.delete(Base64DecryptKt.decryptBase64(new byte[]{}, 161), whereClause, new String[0]);
            }
            return records;
        }
        catch (Exception e)
        {
            Log2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Wraps the single config in a list so it gets insertAll's transaction and replace behavior.
     */
    public final void insert(CacheConfig item)
    {
        insertAll(Collections.singletonList(item), Base64DecryptKt.decryptBase64(new byte[]{}, 21));
    }

    @WorkerThread
    public final void insertList(List<CacheRecord> list)
    {
        insertAll(list, NativeStringDecoder.decodeString(new byte[]{}, 243));
    }

    @WorkerThread
    public final void deleteExpired()
    {
        try
        {
            // Whole seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000, bound as
            // the where clause's only argument.
            long currentTimeSeconds = System.currentTimeMillis() / 1000L;
            database.delete(Base64DecryptKt.decryptBase64(new byte[]{}, 144), Base64DecryptKt.decryptBase64(new byte[]{}, 72),
                    new String[]{String.valueOf(currentTimeSeconds)});
        }
        catch (Exception e)
        {
            Log2.printStackTrace(e);
        }
    }

    @WorkerThread
    public final void deleteRecords(long whereValue)
    {
        try
        {
            // Uses the same table argument as insertList; whereValue is bound as a string, and the
            // number of removed rows is logged.
            int delete = database.delete(NativeStringDecoder.decodeString(new byte[]{}, 243), Base64DecryptKt.decryptBase64(new byte[]{}, 222),
                    new String[]{String.valueOf(whereValue)});
            Log2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 86),
                    new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 85))
                    .append(delete).toString());
        }
        catch (Exception e)
        {
            Log2.printStackTrace(e);
        }
    }
}
