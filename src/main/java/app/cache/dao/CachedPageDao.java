/*
 * Reads and writes KvItem rows through Room for the KvDao abstraction. The constructor builds
 * three statement adapters over one RoomDatabase: an insertion adapter and an update adapter that
 * bind all six KvItem fields, and a deletion adapter that binds only the key. Each write method
 * wraps its adapter call, or the inherited upsert logic, in a transaction that commits only when
 * setTransactionSuccessful runs before endTransaction. The two query methods acquire a pooled
 * RoomSQLiteQuery, run it through DBUtil.query, and close the cursor and release the statement in
 * a finally block. Every statement and column name is produced at run time by a decoding call
 * rather than written as a literal.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.crypto.strings.Base64Decryption;

import com.m.codec.NativeStringDecoder;

import java.util.Collections;
import java.util.List;

public final class CachedPageDao extends KvDao {
    /**
     * Shared by all three adapters and every method: the write methods open and close transactions
     * on it, and both queries run through it.
     */
    private final RoomDatabase __db;

    /**
     * Binds key, text, intValue, longValue, createdAt and updatedAt to positions 1 to 6 in that
     * order; both insert and insertAll use it.
     */
    private final EntityInsertionAdapter<KvItem> __insertionAdapterOfKvItem;

    /**
     * Binds only the key, so a KvItem is matched for deletion by its key alone and its other
     * fields play no part.
     */
    private final EntityDeletionOrUpdateAdapter<KvItem> __deletionAdapterOfKvItem;

    /**
     * Binds seven positions: the six field values in the same order as the insertion adapter, then
     * the key again at position 7.
     */
    private final EntityDeletionOrUpdateAdapter<KvItem> __updateAdapterOfKvItem;

    public CachedPageDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfKvItem = new EntityInsertionAdapter<KvItem>(__db) {
            @Override
            public String createQuery() {
                return Base64Decryption.decryptBase64(new byte[]{
                },
                    116);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KvItem value) {
                // bindString cannot take null, so each nullable string needs its own bindNull
                // branch; the four numeric getters go straight to bindLong, with the int widened
                // to long.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getText());
                }
                stmt.bindLong(3, value.getIntValue());
                stmt.bindLong(4, value.getLongValue());
                stmt.bindLong(5, value.getCreatedAt());
                stmt.bindLong(6, value.getUpdatedAt());
            }
        };
        this.__deletionAdapterOfKvItem = new EntityDeletionOrUpdateAdapter<KvItem>(__db) {
            @Override
            public String createQuery() {
                return Base64Decryption.decryptBase64(new byte[]{
                },
                    18);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KvItem value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
            }
        };
        this.__updateAdapterOfKvItem = new EntityDeletionOrUpdateAdapter<KvItem>(__db) {
            @Override
            public String createQuery() {
                return Base64Decryption.decryptBase64(new byte[]{
                },
                    8);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, KvItem value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getText());
                }
                stmt.bindLong(3, value.getIntValue());
                stmt.bindLong(4, value.getLongValue());
                stmt.bindLong(5, value.getCreatedAt());
                stmt.bindLong(6, value.getUpdatedAt());
                // The key is bound a second time after the six values, so the statement's
                // placeholders must run in this order; a null key binds NULL at both position 1
                // and position 7.
                if (value.getKey() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getKey());
                }
            }
        };
    }

    /**
     * Returns an immutable empty list, so no further classes are reported for this DAO.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public void update(KvItem item) {
        // Opens a transaction after the suspending-transaction check; endTransaction commits it
        // only if setTransactionSuccessful was reached, so an exception from handle rolls the
        // update back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfKvItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public KvItem upsert(KvItem item) {
        // Unlike the other writes, this method makes no assertNotSuspendingTransaction call. The
        // inherited upsert runs inside this transaction, so if it throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back what it wrote on __db.
        __db.beginTransaction();
        try {
            final KvItem entityAfterInsert = super.upsert(item);
            __db.setTransactionSuccessful();
            return entityAfterInsert;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(List<KvItem> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple returns the total number of rows changed across the list, so an item
            // whose key matches no row adds 0 to the result.
            int _result = __updateAdapterOfKvItem.handleMultiple(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<KvItem> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All items are inserted inside one transaction, so a failure partway through leaves
            // none of them stored.
            __insertionAdapterOfKvItem.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public KvItem findByKey(String key) {
        // The decoded value is not used.
        NativeStringDecoder.decodeString(new byte[]{
        },
            196);
        final String _sql2 = Base64Decryption.decryptBase64(new byte[]{
        },
            175);
        // Acquires a pooled statement sized for one argument; it must be released afterwards,
        // which the finally block does.
        final RoomSQLiteQuery _statement2 = RoomSQLiteQuery.acquire(_sql2, 1);
        // A null key is bound as SQL NULL because it cannot be passed to bindString.
        if (key == null) {
            _statement2.bindNull(1);
        } else {
            _statement2.bindString(1, key);
        }
        __db.assertNotSuspendingTransaction();
        // The false flag skips copying the cursor into memory, and null means no cancellation
        // signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement2, false, null);
        try {
            final String _cursorIndexOfKey = NativeStringDecoder.decodeString(new byte[]{
            },
                169);
            // Columns are found by name, so their order in the query does not matter; a missing
            // column makes getColumnIndexOrThrow throw before any row is read.
            final int _columnIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, _cursorIndexOfKey);
            final String _cursorIndexOfTextAlt = Base64Decryption.decryptBase64(new byte[]{
            },
                186);
            final int _columnIndexOfTextAlt = CursorUtil.getColumnIndexOrThrow(_cursor, _cursorIndexOfTextAlt);
            final String _cursorIndexOfIntValue = Base64Decryption.decryptBase64(new byte[]{
            },
                100);
            final int _columnIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, _cursorIndexOfIntValue);
            final String _cursorIndexOfLongValue = NativeStringDecoder.decodeString(new byte[]{
            },
                245);
            final int _columnIndexOfLongValue = CursorUtil.getColumnIndexOrThrow(_cursor, _cursorIndexOfLongValue);
            final String _cursorIndexOfCreatedAt = Base64Decryption.decryptBase64(new byte[]{
            },
                174);
            final int _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, _cursorIndexOfCreatedAt);
            final String _cursorIndexOfUpdatedAt = NativeStringDecoder.decodeString(new byte[]{
            },
                116);
            final int _columnIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, _cursorIndexOfUpdatedAt);
            final KvItem _result;
            // Only the first row is read and any further rows are ignored; an empty result returns
            // null.
            if (_cursor.moveToFirst()) {
                final String _tmpKey;
                if (_cursor.isNull(_columnIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_columnIndexOfKey);
                }
                final String _tmpTextAlt;
                if (_cursor.isNull(_columnIndexOfTextAlt)) {
                    _tmpTextAlt = null;
                } else {
                    _tmpTextAlt = _cursor.getString(_columnIndexOfTextAlt);
                }
                final int _tmpIntValue;
                // Unlike key and text, the numeric columns are read as primitives with no isNull
                // check.
                _tmpIntValue = _cursor.getInt(_columnIndexOfIntValue);
                final long _tmpLongValue;
                _tmpLongValue = _cursor.getLong(_columnIndexOfLongValue);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
                final long _tmpUpdatedAtAlt;
                _tmpUpdatedAtAlt = _cursor.getLong(_columnIndexOfUpdatedAt);
                _result = new KvItem(_tmpKey,_tmpTextAlt,_tmpIntValue,_tmpLongValue,_tmpCreatedAt,_tmpUpdatedAtAlt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement2.release();
        }
    }

    @Override
    public int count() {
        // The decoded value is not used.
        Base64Decryption.decryptBase64(new byte[]{
        },
            167);
        final String _sql1 = NativeStringDecoder.decodeString(new byte[]{
        },
            255);
        // The statement is acquired with zero arguments, so nothing is bound before the query
        // runs.
        final RoomSQLiteQuery _statement2 = RoomSQLiteQuery.acquire(_sql1, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement2, false, null);
        try {
            final int _result;
            // The result is the int in column 0 of the first row; if the cursor has no row, count
            // returns 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement2.release();
        }
    }

    @Override
    public int delete(KvItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed, so an item whose key matches nothing
            // gives 0 and the transaction still commits.
            int _total = __deletionAdapterOfKvItem.handle(item);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<KvItem> upsertAll(List<KvItem> items) {
        // Follows the same pattern as upsert: the inherited batch runs in one transaction, and the
        // list it returns is passed back after the commit.
        __db.beginTransaction();
        try {
            final List<KvItem> _result = super.upsertAll(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(KvItem entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Single-row counterpart of insertAll, using the same six-position binding inside its
            // own transaction.
            __insertionAdapterOfKvItem.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
