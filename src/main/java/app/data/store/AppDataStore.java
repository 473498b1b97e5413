/*
 * Keeps three in-memory maps (configuration, session values and recorded events) and mirrors them
 * to preferences as JSON strings: the load methods merge stored JSON into a map, and the save and
 * record methods write a whole map back. Around them sit helpers for preference values with
 * defaults, gzip compression, reading and decrypting an asset, device and network details, and
 * building and sending analytics events through EventReporter. All callers share one lazily
 * created instance, so every method works on the same public maps. Only addToCounter is
 * synchronized; the other methods read and write the maps and preferences without locking.
 */
package app.data.store;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.m.codec.NativeStringDecoder;
import com.welbetra.DeviceInfo;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.analytics.sync.EventReporter;
import app.ads.core.StatsReporter;
import app.ads.core.AdManager;
import app.bitmap.util.TimeSync;
import app.bitmap.util.AppLog2;
import app.bitmap.util.HashUtil;
import app.bitmap.util.PrefsStore;
import app.bitmap.util.ReportSender;
import app.bitmap.util.AesCipher;
import app.cache.helper.EventUploadQueue;
import app.cache.store.Sequence2;
import app.strings.StringConstants;
import app.crypto.strings.Base64DecryptKt;
import sdk.bridge.device.BuilderUtils;

import org.json.JSONObject;

/**
 * AppDataStore
 * Description: 活动存储和数据读写助手
 */
public class AppDataStore {

    /**
     * Lazily created shared instance; every caller of getInstance gets this object and so the same
     * three maps.
     */
    private static AppDataStore instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * private constructor leaves this as the only way to obtain one.
     */
    public static AppDataStore getInstance() {
        if (instance == null) {
            instance = new AppDataStore();
        }
        return instance;
    }

    // 内存中的配置/事件缓存
    public HashMap<String, Object> configMap = new HashMap<>();
    /**
     * Session values: loadSessionMap merges stored entries in, setSessionMap replaces the whole
     * contents, and saveSessionMap writes them out.
     */
    public HashMap<String, Object> sessionMap = new HashMap<>();
    /**
     * Recorded events, keyed by event name followed by the millisecond time of recording, each
     * holding its own parameter map; loadEventMap fills it from JSON whose values are themselves
     * JSON objects.
     */
    public HashMap<String, Map<String, Object>> eventMap = new HashMap<>();

    private AppDataStore() {}

    /**
     * Copies each top-level key and value of a JSON object string into a new map; nested objects
     * stay as JSONObject values. A parse failure is printed and an empty map is returned, so
     * callers never receive null.
     */
    private HashMap<String, Object> parseJsonToMap(String string) {
        HashMap<String, Object> temp = new HashMap<>();
        try {
            JSONObject object = new JSONObject(string);
            Iterator it = object.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                Object value = object.get(key);
                temp.put(key, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Decompresses a complete gzip byte array in 1 KB reads, appending each chunk to an in-memory
     * buffer until read returns -1. Returns null if the header check in the GZIPInputStream
     * constructor or any read throws, for example on non-gzip input.
     */
    public static byte[] gunzip(byte[] data) {
        ByteArrayInputStream bis = null;
        GZIPInputStream gis = null;
        ByteArrayOutputStream bos = null;

        byte[] buf = null;
        // close failures are logged differently depending on how decompression ended
        boolean completed = false;
        boolean errorLogged = false;
        try {
            bis = new ByteArrayInputStream(data);
            gis = new GZIPInputStream(bis);
            byte[] b = new byte[1024];
            bos = new ByteArrayOutputStream();
            int l;
            while ((l = gis.read(b, 0, b.length)) != -1) {
                bos.write(b, 0, l);
            }
            // The result is copied out before closing; completed is set only after that copy, so a
            // later close failure is logged under the success branch while buf still holds the
            // data.
            buf = bos.toByteArray();
            bos.flush();
            completed = true;
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 154), Base64DecryptKt.decryptBase64(new byte[]{}, 66) + e);
            // Marks that the read already failed and was logged; buf stays null and is returned as
            // null.
            errorLogged = true;
        } finally {
            // Closes the output buffer first, then the gzip stream, then the raw input. A throw
            // from one close skips the remaining closes and is only logged, so it never changes
            // the return value.
            try {
                if (bos != null) {
                    bos.close();
                }
                if (gis != null) {
                    gis.close();
                }
                if (bis != null) {
                    bis.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
                // The log message depends on how decompression ended: completed means data was
                // captured, errorLogged means the read had already failed, and the last branch
                // covers neither flag being set.
                if (completed) {
                    AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{},166), NativeStringDecoder.decodeString(new byte[]{},159) + e);
                } else if (errorLogged) {
                    AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{},142), Base64DecryptKt.decryptBase64(new byte[]{}, 235) + e);
                } else {
                    AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{},185), Base64DecryptKt.decryptBase64(new byte[]{}, 213) + e);
                }
            }
        }
        return buf;
    }

    /**
     * Returns the stored string. When it is absent or empty, it falls back to
     * DeviceInfo.encryptData on two fixed decoded arguments; that fallback is not written back, so
     * it is computed again on every call while the preference stays empty.
     */
    public String getStoredString() {
        String storedString = PrefsStore.getString2(NativeStringDecoder.decodeString(new byte[]{},99), "");
        if (TextUtils.isEmpty(storedString)) {
            storedString = DeviceInfo.encryptData(Base64DecryptKt.decryptBase64(new byte[]{}, 87), NativeStringDecoder.decodeString(new byte[]{},49));
        }
        return storedString;
    }

    /**
     * Writes the whole configMap as one JSON string, replacing the previous stored value. An empty
     * map is not written, so clearing the map in memory leaves the old stored value in place.
     */
    public void saveConfigMap() {
        if (configMap == null || configMap.size() <= 0) {
            return;
        }
        JSONObject jsonObject = new JSONObject(configMap);
        PrefsStore.putString3(NativeStringDecoder.decodeString(new byte[]{},65),jsonObject.toString());
    }

    /**
     * Builds report fields: the milliseconds since EventReporter's lastTime, and a duration in
     * seconds that is capped at 40.
     */
    public HashMap<String, Object> buildReportParams(String eventName, int duration) {
        HashMap<String, Object> params = new HashMap<>();
        // The long difference is truncated to int by the cast. A negative result, whether from
        // truncation or from a lastTime later than now, is clamped to 0 below.
        int timeSinceLastEvent = (int) (TimeSync.getInstance().currentDate().getTime() - EventReporter.getInstance().lastTime);
        if (timeSinceLastEvent < 0) {
            timeSinceLastEvent = 0;
        }
        params.put(NativeStringDecoder.decodeString(new byte[]{},50), timeSinceLastEvent);
        // A duration of 0 means none was supplied, so it is taken from StatsReporter's start time.
        // For example, now minus start = 95 000 ms gives 95 000 / 1000 = 95 s.
        if (duration == 0) {
            duration = (int) (TimeSync.getInstance().currentDate().getTime() - StatsReporter.getStartTime()) / 1000;
        }
        // With 95 s, the value 40 goes under two keys plus one extra marker entry. With 25 s, the
        // value 25 goes under two other keys and no marker is added.
        if (duration > 40) {
            params.put(Base64DecryptKt.decryptBase64(new byte[]{}, 106), 40);
            params.put(NativeStringDecoder.decodeString(new byte[]{},114), 40);
            params.put(NativeStringDecoder.decodeString(new byte[]{},183), Base64DecryptKt.decryptBase64(new byte[]{}, 155));
        } else {
            params.put(Base64DecryptKt.decryptBase64(new byte[]{}, 160), duration);
            params.put(Base64DecryptKt.decryptBase64(new byte[]{}, 171), duration);
        }
        return params;
    }

    /**
     * Merges each top-level key of the given JSON into configMap, overwriting existing keys and
     * logging each pair, then saves the whole map. An empty string skips the merge but still saves
     * what configMap already holds; a parse error skips both the merge and the save.
     */
    public void loadConfig(String jsonString) {
        String tag = Base64DecryptKt.decryptBase64(new byte[]{}, 15);

        StringBuilder builder = new StringBuilder();
        BuilderUtils.TextBuilder.appendPair(new byte[]{},185,builder, jsonString, tag);
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = jsonObject.get(key);
                    configMap.put(key, value);
                    AppLog2.info(NativeStringDecoder.decodeString(new byte[]{},197), NativeStringDecoder.decodeString(new byte[]{},20) + key + NativeStringDecoder.decodeString(new byte[]{},34) + value);
                }
            }
            saveConfigMap();
        } catch (Throwable th) {
            th.printStackTrace();
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 83), NativeStringDecoder.decodeString(new byte[]{},209) + th);
        }
    }


    /**
     * Stored integer, defaulting to 1 when the preference is absent.
     */
    public int getStoredInt() {
        return PrefsStore.getInt2(Base64DecryptKt.decryptBase64(new byte[]{}, 144), 1);
    }


    /**
     * Adds i to the integer stored under str, treating an absent value as 0, then writes and
     * returns the sum. For example, stored 5 with i = 2 stores and returns 7. Being synchronized,
     * two concurrent calls on this instance cannot both read the same old total.
     */
    public synchronized int addToCounter(String str, int i) {
        int total = PrefsStore.getInt2(str, 0) + i;
        PrefsStore.putInt3(str, total);
        return total;
    }

    /**
     * Formats the Wi-Fi IPv4 address, which WifiManager reports as an int with the first octet in
     * the low byte. For example, 0x0201A8C0 yields 192, 168, 1 and 2, joined by the three
     * separator strings. Any throw, such as a null service, yields an empty string.
     */
    public String getIpAddress2(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Base64DecryptKt.decryptBase64(new byte[]{}, 224));
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            return (ipAddress & 255) + Base64DecryptKt.decryptBase64(new byte[]{}, 128) + ((ipAddress >> 8) & 255) + NativeStringDecoder.decodeString(new byte[]{},242) + ((ipAddress >> 16) & 255) + NativeStringDecoder.decodeString(new byte[]{},170) + ((ipAddress >> 24) & 255);
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{},148), NativeStringDecoder.decodeString(new byte[]{},247) + e);
            return "";
        }
    }

    /**
     * Stores the current wall-clock milliseconds in Sequence2's shared counter field; this is
     * System time, not the TimeSync time used by buildReportParams.
     */
    public void updateLastTime() {
        Sequence2.getInstance().counter = System.currentTimeMillis();
    }

    public String getStoredText() {
        return PrefsStore.getString2(NativeStringDecoder.decodeString(new byte[]{},223), "");
    }

    /**
     * Merges the stored JSON object into sessionMap without clearing it first, so keys already in
     * memory survive unless overwritten. An empty preference does nothing, and a parse error is
     * logged while any entries already added stay.
     */
    public void loadSessionMap() {
        try {
            String res = PrefsStore.getString2(NativeStringDecoder.decodeString(new byte[]{},114), "");
            if (!TextUtils.isEmpty(res)) {
                AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 61), NativeStringDecoder.decodeString(new byte[]{},47) + res);
                JSONObject jsonObject = new JSONObject(res);
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = jsonObject.get(key);
                    sessionMap.put(key, value);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 97), Base64DecryptKt.decryptBase64(new byte[]{}, 23) + th);
        }
    }

    /**
     * Replaces sessionMap's contents with the entries of map and persists them. A null or empty
     * map is ignored, so this method cannot clear the session.
     */
    public void setSessionMap(Map<String, Object> map) {
        try {
            if (map != null && map.size() > 0) {
                AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 148), NativeStringDecoder.decodeString(new byte[]{},176) + map);
                // sessionMap is a public field and may have been set to null; in that case nothing
                // is stored or saved.
                if (sessionMap == null) return;
                sessionMap.clear();
                sessionMap.putAll(map);
                saveSessionMap();
            }
        } catch (Throwable th) {
            th.printStackTrace();
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 90), NativeStringDecoder.decodeString(new byte[]{},21) + th);
        }
    }

    /**
     * Each stored value is flattened again through parseJsonToMap, so one level of nesting becomes
     * a Map value. An inner value that is not a JSON object yields an empty map for its key
     * instead of aborting the loop.
     */
    public void loadEventMap() {
        try {
            String string = PrefsStore.getString2(NativeStringDecoder.decodeString(new byte[]{},246), "");
            if (!TextUtils.isEmpty(string)) {
                AppLog2.info(NativeStringDecoder.decodeString(new byte[]{},188), NativeStringDecoder.decodeString(new byte[]{},17) + string);
                JSONObject jsonObject = new JSONObject(string);
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    HashMap<String, Object> values = parseJsonToMap(jsonObject.get(key).toString());
                    if (eventMap == null) continue;
                    eventMap.put(key, values);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{},226), NativeStringDecoder.decodeString(new byte[]{},122) + th);
        }
    }

    /**
     * Stored interval, defaulting to 30 when the preference is absent.
     */
    public int getStoredInterval() {
        return PrefsStore.getInt2(Base64DecryptKt.decryptBase64(new byte[]{}, 18), 30);
    }

    /**
     * Stored flag, defaulting to false when the preference is absent.
     */
    public boolean getStoredFlag() {
        return PrefsStore.getBoolean2(Base64DecryptKt.decryptBase64(new byte[]{}, 81), false);
    }


    /**
     * Returns the named asset's bytes, or null when ReportSender.assetExists reports it missing or
     * the read throws an IOException. The buffer is sized from available() and filled by a single
     * read call.
     */
    public byte[] readAssetBytes(String assetName, Context context) {
        byte[] bytes = null;
        if (ReportSender.assetExists(assetName, context)) {
            try {
                InputStream stream = context.getAssets().open(assetName);
                bytes = new byte[stream.available()];
                stream.read(bytes);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    
    /**
     * Reads the asset named by the hex hash of the install id, gunzips it, builds a string in the
     * platform charset and decrypts it as Base64 AES text with keyPrefix as the key. Returns an
     * empty string when the asset is missing or any step throws; a null from gunzip makes new
     * String throw, which is caught here.
     */
    public String readAssetValue(String keyPrefix) {
        String assetName = HashUtil.hashHex(DeviceInfo.getInstallId());
        String string = "";
        try {
            byte[] assetBytes = readAssetBytes(assetName, AdManager.getInstance().getContext());
            if (assetBytes != null) {
                String key = keyPrefix;
                string = AesCipher.decryptFromBase64(new String(gunzip(assetBytes)), key);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            AppLog2.info(NativeStringDecoder.decodeString(new byte[]{},145), NativeStringDecoder.decodeString(new byte[]{},90) + th);
        }
        return string;
    }


    /**
     * Performs the same merge as loadConfig, but reads the JSON from preferences and neither saves
     * it back nor logs each key.
     */
    public void loadConfigMap() {
        try {
            String string = PrefsStore.getString2(Base64DecryptKt.decryptBase64(new byte[]{}, 206), "");
            if (!TextUtils.isEmpty(string)) {
                AppLog2.info(NativeStringDecoder.decodeString(new byte[]{},65), Base64DecryptKt.decryptBase64(new byte[]{}, 36) + string);
                JSONObject jsonObject = new JSONObject(string);
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value = jsonObject.get(key);
                    configMap.put(key, value);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 218), NativeStringDecoder.decodeString(new byte[]{},202) + th);
        }
    }


    /**
     * Returns the stored string, or StringConstants.stringConstant002 when the preference is
     * absent or empty.
     */
    public String getStoredValue() {
        String string = PrefsStore.getString2(NativeStringDecoder.decodeString(new byte[]{},254), "");
        if (TextUtils.isEmpty(string)) {
            string = StringConstants.stringConstant002;
        }
        return string;
    }

    /**
     * Compresses the string's bytes in the platform default charset into a buffer presized to the
     * input length. Returns null on IOException; a null data throws before the try is reached.
     */
    public byte[] gzip(String data) {
        byte[] compressed = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(data.getBytes().length);
        try {
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(data.getBytes());
            // Closing the gzip stream writes the remaining compressed data and the trailer;
            // reading bos before this would give a truncated stream.
            gzip.close();
            compressed = bos.toByteArray();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return compressed;
    }


    /**
     * Writes sessionMap as one JSON string; as with saveConfigMap, an empty map leaves the earlier
     * stored value untouched.
     */
    public void saveSessionMap() {
        if (sessionMap == null || sessionMap.size() <= 0) {
            return;
        }
        JSONObject jsonObject = new JSONObject(sessionMap);
        PrefsStore.putString3(Base64DecryptKt.decryptBase64(new byte[]{}, 119), jsonObject.toString());
    }

    /**
     * 获取本机设备ID（UMENG）
     *
     * @return 设备ID
     */
    public String getDeviceId(Context context) {
        // A non-empty stored id is returned directly. Otherwise UMConfigure.getUmengZID is asked:
        // an empty answer returns an empty string and stores nothing, so the next call asks again,
        // while a non-empty answer is written to preferences before it is returned. A throw is
        // printed and the value read from preferences is returned.
        String string = PrefsStore.getString2(NativeStringDecoder.decodeString(new byte[]{},143), "");
        try {
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
            String umengZID = UMConfigure.getUmengZID(context);
            if (TextUtils.isEmpty(umengZID)) {
                return "";
            }
            string = umengZID;
            PrefsStore.putString3(NativeStringDecoder.decodeString(new byte[]{},235), umengZID);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return string;
    }

    /**
     * Overwrites the value directly, outside the lock that addToCounter takes.
     */
    public void putStoredInt(String key, int i) {
        PrefsStore.putInt3(key, i);
    }

    /**
     * Hands stored entries to EventUploadQueue. Each value of the stored JSON object is flattened
     * through parseJsonToMap, then queued under the string form of one of its fields ("null" if
     * that field is absent) together with the whole map re-serialized as JSON. After the loop, an
     * empty string is written to a preference. Any throw skips that write.
     */
    public void syncIdentifiers() {
        try {
            String string = PrefsStore.getString2(Base64DecryptKt.decryptBase64(new byte[]{}, 171), "");
            if (!TextUtils.isEmpty(string)) {
                JSONObject jsonObject = new JSONObject(string);
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    HashMap<String, Object> values = parseJsonToMap(jsonObject.get((String) keys.next()).toString());
                    EventUploadQueue.getInstance().insertQueued(String.valueOf(values.get(Base64DecryptKt.decryptBase64(new byte[]{}, 165))), new JSONObject(values).toString());
                }
                PrefsStore.putString3(Base64DecryptKt.decryptBase64(new byte[]{}, 219), "");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Stored timeout, defaulting to 60 when the preference is absent.
     */
    public int getStoredTimeout() {
        return PrefsStore.getInt2(NativeStringDecoder.decodeString(new byte[]{},47), 60);
    }

    /**
     * 判断网络是否可用
     *
     * @param context 上下文
     * @return true表示网络可用或检测出错；false表示网络不可用
     */
    public boolean isNetworkAvailable(Context context) {
        // A null ConnectivityManager or no active network returns false at once; otherwise only
        // isAvailable can turn the result false.
        boolean available = true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Base64DecryptKt.decryptBase64(new byte[]{}, 15));
            NetworkInfo activeNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) return false;
            if (!activeNetworkInfo.isAvailable()) {
                available = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{},68), Base64DecryptKt.decryptBase64(new byte[]{}, 34) + e);
            return available;
        }
        return available;
    }

    /**
     * Stores map under name plus the current milliseconds, then writes the whole eventMap as JSON.
     * Keys can coincide: "a1" at time 23 and "a" at time 123 both give "a123", and the later call
     * replaces the earlier one. A null or empty map is only logged.
     */
    public void recordEvent(String name, Map<String, Object> map) {
        try {
            if (map != null && map.size() > 0 && eventMap != null) {
                eventMap.put(name + System.currentTimeMillis(), map);
                JSONObject jsonObject = new JSONObject(eventMap);
                PrefsStore.putString3(NativeStringDecoder.decodeString(new byte[]{},12), jsonObject.toString());
            }
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 9), NativeStringDecoder.decodeString(new byte[]{},57) + name);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Maps key to one of six suffixes, copies map into params except for one skipped key, and
     * sends params to EventReporter. With a suffix, the sent name is rebuilt from map fields, a
     * label and the suffix; without one, the original key is sent. key and map must be non-null,
     * since hashCode and keySet are called on them.
     */
    public void reportEvent(String key, HashMap<String, String> map) {
        HashMap<String, Object> params = new HashMap<>();
        String suffix;
        int type = -1;
        // Each case value is the String.hashCode of an expected key, and equals confirms the
        // match. Any other key, including one whose hash collides, leaves type at -1 and the
        // suffix empty.
        switch (key.hashCode()) {
            case -1434360120:
                if (key.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 54))) {
                    type = 4;
                    break;
                }
                break;
            case -1274241265:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{},15))) {
                    type = 2;
                    break;
                }
                break;
            case 207125154:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{},28))) {
                    type = 1;
                    break;
                }
                break;
            case 264576131:
                if (key.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 104))) {
                    type = 5;
                    break;
                }
                break;
            case 270055497:
                if (key.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 4))) {
                    type = 3;
                    break;
                }
                break;
            case 1818829815:
                if (key.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 76))) {
                    type = 0;
                    break;
                }
                break;
        }
        switch (type) {
            case 0:
                suffix = Base64DecryptKt.decryptBase64(new byte[]{}, 132);
                break;
            case 1:
                suffix = NativeStringDecoder.decodeString(new byte[]{},36);
                break;
            case 2:
                suffix = Base64DecryptKt.decryptBase64(new byte[]{}, 17);
                break;
            case 3:
                suffix = Base64DecryptKt.decryptBase64(new byte[]{}, 89);
                break;
            case 4:
                suffix = NativeStringDecoder.decodeString(new byte[]{},111);
                break;
            case 5:
                suffix = NativeStringDecoder.decodeString(new byte[]{},91);
                break;
            default:
                suffix = "";
                break;
        }
        for (String entryKey : map.keySet()) {
            if (Base64DecryptKt.decryptBase64(new byte[]{}, 162).equals(entryKey)) {
                continue;
            } else {
                String value = map.get(entryKey);
                // values of matching keys are sent as integers when they parse as such
                if (!entryKey.contains(Base64DecryptKt.decryptBase64(new byte[]{}, 168)) || TextUtils.isEmpty(value)) {
                    params.put(entryKey, value);
                } else {
                    // "12" is stored as Integer 12; text such as "12a", or a number outside int
                    // range, makes Integer.valueOf throw, and the raw string is kept instead.
                    try {
                        params.put(entryKey, Integer.valueOf(value));
                    } catch (Exception e) {
                        params.put(entryKey, value);
                    }
                }
            }
        }
        if (suffix.length() > 0) {
            // For three specific keys, an extra event is sent first: a fixed prefix, one map
            // field, a separator and the suffix, with the same params.
            if (key.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 238)) || key.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 130)) || key.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 119))) {
                EventReporter.getInstance().trackEvent(Base64DecryptKt.decryptBase64(new byte[]{}, 132) + map.get(Base64DecryptKt.decryptBase64(new byte[]{}, 179)) + NativeStringDecoder.decodeString(new byte[]{},206) + suffix, params);
            }

            // The label comes from the map unless the suffix contains a certain marker, in which
            // case a fixed label replaces it.
            String label = map.get(NativeStringDecoder.decodeString(new byte[]{},49));
            if (suffix.contains(Base64DecryptKt.decryptBase64(new byte[]{}, 205))) {
                label = NativeStringDecoder.decodeString(new byte[]{},154);
            }
            // Builds the replacement event name: a fixed prefix and one map field, then the label
            // and suffix appended by BuilderUtils. The string returned by appendValue becomes key.
            StringBuilder cla_result = new StringBuilder();
            cla_result.append(NativeStringDecoder.decodeString(new byte[]{},169));
            cla_result.append(map.get(NativeStringDecoder.decodeString(new byte[]{},111)));
            BuilderUtils.TextBuilder.appendPart(new byte[]{},44,cla_result,label);
            key = BuilderUtils.TextBuilder.appendValue(new byte[]{(byte) 0xaf},190,cla_result,suffix);
        }


        // Sent in every case; when the extra event above was also sent, both events share this
        // same params map.
        EventReporter.getInstance().trackEvent(key, params);
    }
}
