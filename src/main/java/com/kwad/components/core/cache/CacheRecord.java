/*
 * Represents one cached ad: a template id, a placement key, a response JSON holding just that
 * template, its ecpm, the scene JSON, and create and expire times. createRecords splits a network
 * result into one record per template for storage through toContentValues. fromCursor rebuilds
 * records from database rows. mergeResults turns a ranked list back into a single AdResultData
 * whose templates are flagged as coming from cache. compareTo orders records by ecpm and then by
 * create time, both descending.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.crypto.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheRecord implements DbEntity, Comparable {
    private final String templateId;
    private final String posIdKey;
    private final String responseJson;
    private final int ecpm;
    private final String sceneJson;
    /**
     * Milliseconds since the epoch plus a per-template offset; it is used for ordering.
     */
    private final long createTime;
    /**
     * Seconds since the epoch, unlike createTime, which is in milliseconds.
     */
    private final long expireTime;

    private CacheRecord(String str, String str2, String str3, int i, String str4, long j, long j2) {
        this.templateId = str;
        this.posIdKey = str2;
        this.responseJson = str3;
        this.ecpm = i;
        this.sceneJson = str4;
        this.createTime = j;
        this.expireTime = j2;
    }

    /**
     * Returns null for a null cursor. Rows whose read throws are logged and skipped, so the result
     * can be shorter than the row count.
     */
    public static List<CacheRecord> fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        ArrayList<CacheRecord> arrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                arrayList.add(fromCursorRow(cursor));
            } catch (Exception unused) {
                Log2.printStackTrace(unused);
            }
        }
        return arrayList;
    }

    /**
     * expireTime is the config's lifetime added to the current time in seconds: with 1800 seconds
     * at 1,000,000 ms it is 1000 + 1800 = 2800. For three templates at that instant the create
     * times are 1,000,003, 1,000,002 and 1,000,001. Each record's response JSON comes from a copy
     * of the result carrying only its own template. An empty template list gives an empty list.
     */
    public static List<CacheRecord> createRecords(CacheConfig cacheConfig, AdResultData adResultData) {
        List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
        int size = proceedTemplateList.size();
        long currentTimeMillis = System.currentTimeMillis();
        long cacheSecond = cacheConfig.getCacheSecond() + (currentTimeMillis / 1000);
        ArrayList<CacheRecord> arrayList = new ArrayList<>();
        SceneImpl defaultAdScene = adResultData.getDefaultAdScene();
        // earlier templates get larger offsets, so their createTime is newer
        for (AdTemplate adTemplate : proceedTemplateList) {
            arrayList.add(new CacheRecord(String.valueOf(AdTemplateHelper.getTemplateId(adTemplate)), String.valueOf(adResultData.getPosId()), new AdResultData(adResultData, defaultAdScene, Collections.singletonList(adTemplate)).getResponseJson(), AdTemplateHelper.getEcpm(adTemplate), adResultData.getDefaultAdScene().toJson().toString(), currentTimeMillis + size, cacheSecond));
            size--;
        }
        return arrayList;
    }

    @SuppressLint({"Range"})
    private static synchronized CacheRecord fromCursorRow(@NonNull Cursor cursor) {
        CacheRecord cacheRecord;
        synchronized (CacheRecord.class) {
            // Column reads follow the constructor's parameter order: template id, placement key,
            // response JSON, ecpm, scene JSON, create time, expire time.
            cacheRecord = new CacheRecord(cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 218))), cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 37))), cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 141))), cursor.getInt(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 76))), cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 71))), cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 216))), cursor.getLong(cursor.getColumnIndex(StringDecoder.decodeString(new byte[]{}, 0))));
        }
        return cacheRecord;
    }

    @Nullable
    private static AdResultData toAdResultData(CacheRecord cacheRecord) {
        if (cacheRecord == null) {
            return null;
        }
        if (cacheRecord.getResponseJson() == null || cacheRecord.getSceneJson() == null) {
            Log2.warn(NativeStringDecoder.decodeString(new byte[]{}, 169), NativeStringDecoder.decodeString(new byte[]{}, 14));
            return null;
        }
        try {
            String sceneJson = cacheRecord.getSceneJson();
            SceneImpl sceneImpl = new SceneImpl();
            sceneImpl.parseJson(new JSONObject(sceneJson));
            AdResultData createFromResponseJson = AdResultData.createFromResponseJson(cacheRecord.getResponseJson(), sceneImpl);
            for (AdTemplate adTemplate : createFromResponseJson.getProceedTemplateList()) {
                adTemplate.fromCache = true;
            }
            return createFromResponseJson;
        } catch (JSONException e) {
            Log2.printStackTraceOnly(e);
            return null;
        }
    }

    // higher ecpm first, then newer createTime first
    private int compareRank(CacheRecord cacheRecord) {
        // Subtracting this record's value from the other's gives a descending order: with ecpm 30
        // here and 50 there the result is 20, so this record sorts after. The create time
        // difference is cast to int.
        if (cacheRecord.getEcpm() == getEcpm()) {
            return (int) (cacheRecord.getCreateTime() - getCreateTime());
        }
        return cacheRecord.getEcpm() - getEcpm();
    }

    /**
     * Returns null for a null or empty list. Records that fail to convert are skipped, templates
     * are concatenated in list order, and the scene comes from the first converted record. The
     * base result handed to the constructor is the last record's conversion, which is null if that
     * one failed. If no record converts, a result is still returned, with no templates and a null
     * scene.
     */
    public static AdResultData mergeResults(List<CacheRecord> list) {
        ArrayList arrayList = new ArrayList();
        SceneImpl sceneImpl = null;
        if (list == null || list.size() == 0) {
            return null;
        }
        AdResultData adResultData = null;
        for (CacheRecord cacheRecord : list) {
            adResultData = toAdResultData(cacheRecord);
            if (adResultData != null) {
                if (sceneImpl == null) {
                    sceneImpl = adResultData.getDefaultAdScene();
                }
                arrayList.addAll(adResultData.getProceedTemplateList());
            }
        }
        AdResultData adResultData2 = new AdResultData(adResultData, sceneImpl, arrayList);
        // Marks the merged result with a fixed ad source string.
        adResultData2.setAdSource(NativeStringDecoder.decodeString(new byte[]{}, 186));
        return adResultData2;
    }

    private String getResponseJson() {
        return this.responseJson;
    }

    private int getEcpm() {
        return this.ecpm;
    }

    private long getCreateTime() {
        return this.createTime;
    }

    private String getSceneJson() {
        return this.sceneJson;
    }

    /**
     * Casts its argument to CacheRecord, so comparing with any other type throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
        return compareRank((CacheRecord) obj);
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decodeString(new byte[]{}, 187), this.templateId);
        contentValues.put(NativeStringDecoder.decodeString(new byte[]{}, 157), this.posIdKey);
        contentValues.put(NativeStringDecoder.decodeString(new byte[]{}, 90), this.responseJson);
        contentValues.put(StringDecoder.decodeString(new byte[]{}, 105), Integer.valueOf(this.ecpm));
        contentValues.put(StringDecoder.decodeString(new byte[]{}, 71), this.sceneJson);
        contentValues.put(StringDecoder.decodeString(new byte[]{}, 238), Long.valueOf(this.createTime));
        contentValues.put(StringDecoder.decodeString(new byte[]{}, 63), Long.valueOf(this.expireTime));
        // The eighth column is written explicitly as null in every row this produces.
        contentValues.put(NativeStringDecoder.decodeString(new byte[]{}, 217), (String) null);
        return contentValues;
    }

    public final String getPosIdKey() {
        return this.posIdKey;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final String getTemplateId() {
        return this.templateId;
    }
}
