/*
 * Holds the cache settings for one placement: a strategy index, a record count limit, a lifetime
 * in seconds and an on/off switch, keyed by the placement id as decimal text. fromTemplate builds
 * the settings from a served ad template. toContentValues writes them out, and fromCursor reads
 * them back row by row. getByPosId looks them up in CacheDatabase and falls back to one shared
 * default instance when nothing is stored. Callers tell that shared default apart with isDefault,
 * which compares by identity.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.strings.StringDecoder;

public class CacheConfig implements DbEntity {
    /**
     * Lazily created shared default returned by getDefault; it has a null posIdKey and the field
     * defaults below.
     */
    private static volatile CacheConfig instance;
    /**
     * Defaults that the shared instance keeps: strategy 0, one record, 1800 seconds, switch off.
     */
    private int cacheStrategy = 0;
    private int cacheSize = 1;
    private long cacheSecond = 1800;
    private boolean cacheSwitch = false;

    @Nullable
    private String posIdKey;

    private CacheConfig() {
    }

    /**
     * Stores the placement id as its decimal text, e.g. 12345 becomes "12345", the same form
     * getByPosId searches with.
     */
    private CacheConfig(long j) {
        this.posIdKey = String.valueOf(j);
    }

    /**
     * Returns null for a null cursor and otherwise one entry per row that parses. A row whose read
     * throws is logged and skipped, so the list can be shorter than the row count and is empty
     * when there are no rows.
     */
    public static synchronized List<CacheConfig> fromCursor(Cursor cursor) {
        ArrayList<CacheConfig> arrayList;
        synchronized (CacheConfig.class) {
            if (cursor == null) {
                return null;
            }
            arrayList = new ArrayList<>();
            while (cursor.moveToNext()) {
                try {
                    arrayList.add(fromCursorRow(cursor));
                } catch (Exception unused) {
                    Log2.printStackTrace(unused);
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns null for a null template. Otherwise it copies the cache fields from the template's
     * base ad info, and only an adCacheSwitch of exactly 1 turns the switch on, so 0 or 2 leave it
     * off.
     */
    public static CacheConfig fromTemplate(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return null;
        }
        long j = adTemplate.posId;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        CacheConfig cacheConfig = new CacheConfig(j);
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        cacheConfig.cacheStrategy = adBaseInfo.adCacheStrategy;
        cacheConfig.cacheSecond = adBaseInfo.adCacheSecond;
        cacheConfig.cacheSize = adBaseInfo.adCacheSize;
        boolean z = true;
        if (adBaseInfo.adCacheSwitch != 1) {
            z = false;
        }
        cacheConfig.cacheSwitch = z;
        return cacheConfig;
    }

    /**
     * Reads the key, strategy, size, lifetime and switch columns by name from the current cursor
     * row. The switch is true only when its column holds 1, mirroring the 1 or 0 written by
     * toContentValues.
     */
    private static synchronized CacheConfig fromCursorRow(Cursor cursor) {
        CacheConfig cacheConfig;
        synchronized (CacheConfig.class) {
            String string = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{89, 65, 57, 43, 79, 108, 89, 61, 10}, 194)));
            int i = cursor.getInt(cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 169)));
            int i2 = cursor.getInt(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 230)));
            long j = cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 254)));
            int i3 = cursor.getInt(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 48)));
            boolean z = true;
            if (i3 != 1) {
                z = false;
            }
            cacheConfig = new CacheConfig();
            cacheConfig.posIdKey = string;
            cacheConfig.cacheStrategy = i;
            cacheConfig.cacheSize = i2;
            cacheConfig.cacheSecond = j;
            cacheConfig.cacheSwitch = z;
        }
        return cacheConfig;
    }

    /**
     * Double-checked creation under the class lock; the volatile field lets other threads see the
     * finished instance.
     */
    @NonNull
    private static CacheConfig getDefault() {
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Must run off the main thread because it queries CacheDatabase. It never returns null: a
     * missing database or a missing entry yields the shared default.
     */
    @WorkerThread
    @NonNull
    public static CacheConfig getByPosId(long j) {
        CacheConfig byKey = CacheDatabase.getInstance() != null ? CacheDatabase.getInstance().findEntry(String.valueOf(j)) : null;
        return byKey != null ? byKey : getDefault();
    }

    /**
     * CacheConfig does not override equals, so this is true only for the shared default object
     * itself, not for a stored entry that happens to hold default values.
     */
    public final boolean isDefault() {
        return equals(getDefault());
    }

    public final boolean isEnable() {
        return this.cacheSwitch;
    }

    public final int getCacheStrategy() {
        return this.cacheStrategy;
    }

    public final int getCacheSize() {
        return this.cacheSize;
    }

    public final long getCacheSecond() {
        return this.cacheSecond;
    }

    /**
     * Writes all five fields under their column names, storing the switch as 1 or 0 so
     * fromCursorRow can restore it.
     */
    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decodeString(new byte[]{}, 148), this.posIdKey);
        contentValues.put(NativeStringDecoder.decodeString(new byte[]{}, 225), Integer.valueOf(this.cacheStrategy));
        contentValues.put(StringDecoder.decodeString(new byte[]{}, 0), Integer.valueOf(this.cacheSize));
        contentValues.put(NativeStringDecoder.decodeString(new byte[]{}, 139), Long.valueOf(this.cacheSecond));
        contentValues.put(NativeStringDecoder.decodeString(new byte[]{}, 128), Integer.valueOf(this.cacheSwitch ? 1 : 0));
        return contentValues;
    }
}
