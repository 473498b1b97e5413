/*
 * Collects app events, adds shared parameters to each, and sends each event to one place: a
 * remote-config handler, a direct upload, the pending upload queue, or a store used before init
 * finishes. A lazily created singleton holds the context, an init flag and two timestamps, which
 * the activity lifecycle callbacks and event tracking both use. Until init completes, trackEvent
 * passes events to AppDataStore.recordEvent instead of the queue. Pausing an IBase activity
 * measures the time since it resumed, reports that duration to ReportStore, then triggers a stats
 * upload. trackEvent is synchronized, so the instance routes one tracked event at a time.
 */
package app.analytics.sync;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.analytics.DeviceInfoManager;
import app.bitmap.util.AppLog2;
import app.bitmap.util.PrefsStore;
import app.bitmap.util.TimeSync;
import app.cache.helper.EventUploadQueue;
import app.crypto.strings.Base64DecryptKt;
import app.data.store.AppDataStore;
import app.text.builder.BuilderUtils;
import com.welbetra.DeviceInfo;
import com.m.codec.NativeStringDecoder;
import com.qq.e.base.IBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class EventReporter {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static EventReporter instance;
    /**
     * Stays null until init assigns it.
     */
    public   Context context;
    /**
     * Start time of the open foreground span, in milliseconds from TimeSync; 0 means no span is
     * open. markTimestamp and onActivityResumed set it, and onActivityPaused clears it.
     */
    private  long resumeTime = 0L;
    /**
     * Updated by every markTimestamp call and never read inside this class.
     */
    public long lastTime = 0L;
    /**
     * Set only after every init step succeeds, so a throw leaves it false and the next init call
     * runs all the steps again.
     */
    private boolean initialized = false;

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    /**
     * Does nothing after one successful run. Pending data is flushed first, and pending queue
     * items are uploaded last, once the queue is set up and the maps are loaded. Any Throwable is
     * logged and swallowed.
     */
    public void init(Context context) {
        if (initialized) {
            return;
        }
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 243), NativeStringDecoder.decodeString(new byte[]{}, 73));
        // Assigned before the try block, so the context is kept even when a later step throws.
        this.context = context;

        try {
            sendPending();
            AppDataStore.getInstance().putStoredInt(NativeStringDecoder.decodeString(new byte[]{}, 51), 0);
            RemoteConfigManager.getInstance().reportDeviceInfo();
            TimeSync.getInstance().syncTime();
            EventUploadQueue.getInstance().init(context);
            DeviceInfoManager.getInstance().refreshDeviceInfo();
            ReportStore.getInstance().loadFromPrefs();
            ReportTimer.getInstance().startTimer();
            AppDataStore.getInstance().loadConfigMap();
            AppDataStore.getInstance().loadSessionMap();
            EventUploadQueue.getInstance().uploadPending();
            // Set last, so trackEvent keeps diverting events to AppDataStore until every step
            // above has finished.
            initialized = true;
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 226), Base64DecryptKt.decryptBase64(new byte[]{}, 250) + e);
        }
    }

    /**
     * Writes the current synced time under a second key only when the first key reads 0, which is
     * also the result when that key is absent.
     */
    public void recordFirstLaunch() {
        String record1 = NativeStringDecoder.decodeString(new byte[]{}, 183);
        long prevLaunch = PrefsStore.getLong2(record1, 0L);
        if (prevLaunch == 0L) {
            long dateValue = TimeSync.getInstance().currentDate().getTime();
            String record2 = NativeStringDecoder.decodeString(new byte[]{}, 99);
            PrefsStore.putLong3(record2, dateValue);
        }
    }

    // Returns true when the event is consumed here and must not be tracked any further.
    public boolean sendEventIfReady(String eventName, Map<String, Object> eventData) {
        // A stored int of 0 consumes every event: it is logged here and trackEvent drops it.
        if (AppDataStore.getInstance().getStoredInt() == 0) {
            String tag = Base64DecryptKt.decryptBase64(new byte[]{}, 124);
            String actionName = NativeStringDecoder.decodeString(new byte[]{}, 32);
            AppLog2.debug(tag, actionName);
            return true;
        }

        String sessionKey = Base64DecryptKt.decryptBase64(new byte[]{}, 115);
        String activeSessionId = PrefsStore.getString2(sessionKey, "");

        String premierSessionKey = Base64DecryptKt.decryptBase64(new byte[]{}, 163);
        // The allow-list check applies only while the stored session id equals this decoded value.
        // For any other session id, the code goes straight to the list lookup below.
        if (premierSessionKey.equals(activeSessionId)) {
            if (!RemoteConfigManager.getInstance().isAllowed(eventName)) {
                String tag = NativeStringDecoder.decodeString(new byte[]{}, 168);
                StringBuilder msgBuilder = BuilderUtils.newBuilder(eventName);
                BuilderUtils.appendDecoded(new byte[]{}, 87, msgBuilder, activeSessionId);
                String part2 = Base64DecryptKt.decryptBase64(new byte[]{}, 130);
                msgBuilder.append(part2);
                AppLog2.debug(tag, msgBuilder.toString());
                return true;
            }
        }

        RemoteConfigManager configManager = RemoteConfigManager.getInstance();
        // getListType returns -1 for events with no list. Any other value is used as the event id,
        // and recordEvent takes the event, which is then consumed and never queued. With -1 the
        // method returns false and trackEvent goes on.
        int eventId = configManager.getListType(eventName);

        if (eventId != -1) {
            String tag = NativeStringDecoder.decodeString(new byte[]{}, 31);
            StringBuilder msgBuilder = new StringBuilder();
            BuilderUtils.appendDecodedWithValue(new byte[]{}, 93, msgBuilder, eventName);
            String part2 = Base64DecryptKt.decryptBase64(new byte[]{}, 175);
            msgBuilder.append(part2).append(eventData);
            AppLog2.debug(tag, msgBuilder.toString());

            RemoteConfigManager.getInstance().recordEvent(eventId, eventName, eventData);
            return true;
        }
        return false;
    }

    /**
     * lastTime moves on every call. resumeTime is set only when no span is open, so repeated calls
     * keep the earliest start.
     */
    public void markTimestamp() {
        lastTime = TimeSync.getInstance().currentDate().getTime();

        if (resumeTime == 0L) {
            resumeTime = TimeSync.getInstance().currentDate().getTime();
        }
    }

    public void onAppCreated(Application application) {
        RemoteConfigManager.getInstance().refreshConfig();
        AppDataStore.getInstance().loadEventMap();
    }

    /**
     * Only IBase activities open a span, and only when none is already open. Other activities are
     * just logged.
     */
    public void onActivityResumed(Activity activity) {
        String shortName = Base64DecryptKt.decryptBase64(new byte[]{}, 57);
        AppLog2.debug(shortName, NativeStringDecoder.decodeString(new byte[]{}, 195) + activity.getLocalClassName());
        if (activity instanceof IBase && resumeTime == 0L) {
            resumeTime = TimeSync.getInstance().currentDate().getTime();
        }
    }

    public void onActivityPaused(Activity activity) {
        String shortName = NativeStringDecoder.decodeString(new byte[]{}, 95);
        AppLog2.debug(shortName, NativeStringDecoder.decodeString(new byte[]{}, 203) + activity.getLocalClassName());
        if (activity instanceof IBase) {
            AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 96), NativeStringDecoder.decodeString(new byte[]{}, 30) + resumeTime);
            // Reading and clearing resumeTime under the lock means one resume pairs with at most
            // one reported duration.
            synchronized (this) {
                if (resumeTime > 0) {
                    // Example: a resume at 1,000 and a pause at 6,500 give a duration of 5,500 ms.
                    int duration = (int) (TimeSync.getInstance().currentDate().getTime() - resumeTime);
                    // Cleared before reporting, so a second pause with no resume between reports
                    // nothing.
                    resumeTime = 0L;
                    // A zero or negative duration, as when the synced clock moves back, is
                    // dropped.
                    if (duration > 0) {
                        ReportStore.getInstance().reportEvent(duration);
                    }
                }
            }
            // Runs on every IBase pause, even when no duration was reported.
            EventUploadQueue.getInstance().uploadStats();
        }
    }

    public void setUserId(String id) {
        AppDataStore.getInstance().loadConfig(id);
    }

    public void sendPending() {
        AppDataStore.getInstance().flushPending();
    }

    public void saveToken(String token) {
        String tokenKey = Base64DecryptKt.decryptBase64(new byte[]{}, 146);
        PrefsStore.putString3(tokenKey, token);
    }

    /**
     * Null or empty input is returned as it is; any other input is returned trimmed.
     */
    private String trimText(String s) {
        String trimmed = s;
        try {
            if (!TextUtils.isEmpty(s)) {
                trimmed = s.trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return trimmed;
    }

    /**
     * The map is serialized to JSON and queued, then the pending queue is uploaded at once instead
     * of waiting for the count threshold.
     */
    public void reportJsonEvent(String event, HashMap<String, Object> map) {
        EventUploadQueue.getInstance().insertEvent(event, new JSONObject(map).toString());
        EventUploadQueue.getInstance().uploadPending();
    }

    /**
     * Calls the same EventUploadQueue.uploadEvent call that tryHandleDirect uses for excluded
     * events.
     */
    public void cacheEvent(String key, HashMap<String, Object> params) {
        EventUploadQueue.getInstance().uploadEvent(key, params);
    }

    /**
     * Writes into the caller's map, so the caller sees every added key afterwards. Each call
     * raises both AppDataStore counters by 1 and stores the totals that addToCounter returns.
     */
    public void fillCommonParams(String eventName, Map<String, Object> map) {
        map.put(Base64DecryptKt.decryptBase64(new byte[]{}, 235), eventName);
        long nowInMillis = TimeSync.getInstance().currentDate().getTime();
        map.put(NativeStringDecoder.decodeString(new byte[]{}, 233), nowInMillis);
        map.put(Base64DecryptKt.decryptBase64(new byte[]{}, 159), UUID.randomUUID().toString());

        String evCntParam = NativeStringDecoder.decodeString(new byte[]{}, 37);
        long totalEvCnt = AppDataStore.getInstance().addToCounter(NativeStringDecoder.decodeString(new byte[]{}, 160), 1);
        map.put(evCntParam, totalEvCnt);

        String sessCntParam = Base64DecryptKt.decryptBase64(new byte[]{}, 132);
        long totalSessCnt = AppDataStore.getInstance().addToCounter(Base64DecryptKt.decryptBase64(new byte[]{}, 55), 1);
        map.put(sessCntParam, totalSessCnt);

        boolean timerReady = TimeSync.getInstance().synced;
        String timerReadyKey = Base64DecryptKt.decryptBase64(new byte[]{}, 255);
        // The sync flag is stored as 1 or 0, not as a boolean.
        int timerReadyInt = timerReady ? 1 : 0;
        map.put(timerReadyKey, timerReadyInt);

        String timeStrKey = Base64DecryptKt.decryptBase64(new byte[]{}, 21);
        String timeStrVal = PrefsStore.getString2(Base64DecryptKt.decryptBase64(new byte[]{}, 204), "");
        map.put(timeStrKey, timeStrVal);

        String elapsedRealtimeKey = Base64DecryptKt.decryptBase64(new byte[]{}, 21);
        long elapsedRealtimeVal = TimeSync.getInstance().elapsedRealtime();
        map.put(elapsedRealtimeKey, elapsedRealtimeVal);

        String androidIdKey = NativeStringDecoder.decodeString(new byte[]{}, 142);
        String androidIdVal = DeviceInfo.getAndroidIdValue();
        map.put(androidIdKey, androidIdVal);

        String installIdKey = Base64DecryptKt.decryptBase64(new byte[]{}, 87);
        String installIdVal = DeviceInfo.getInstallId();
        map.put(installIdKey, installIdVal);

        String pkgVerKey = Base64DecryptKt.decryptBase64(new byte[]{}, 49);
        String pkgVerVal = DeviceInfo.getAppVersionName();
        map.put(pkgVerKey, pkgVerVal);

        String deviceIdKey = Base64DecryptKt.decryptBase64(new byte[]{}, 9);
        String deviceIdVal = DeviceInfo.getDeviceId();
        map.put(deviceIdKey, deviceIdVal);

        String devIdCachedKey = NativeStringDecoder.decodeString(new byte[]{}, 74);
        String devIdCachedVal = DeviceInfo.getDeviceIdOrCached();
        map.put(devIdCachedKey, devIdCachedVal);

        HashMap<String, String> sessionMap = AppDataStore.getInstance().sessionMap;
        // Session entries are merged last, so they overwrite any entry with the same key,
        // including caller-supplied ones.
        if (sessionMap != null && sessionMap.size() > 0) {
            String dbgTag = Base64DecryptKt.decryptBase64(new byte[]{}, 246);
            String dbgMsgPrefix = Base64DecryptKt.decryptBase64(new byte[]{}, 68);
            AppLog2.debug(dbgTag, dbgMsgPrefix + sessionMap);
            map.putAll(sessionMap);
        }
    }

    /**
     * Stored through AppDataStore. fillCommonParams merges AppDataStore.sessionMap into every
     * event that reaches it.
     */
    public void putExtras(Map<String, Object> extraMap) {
        AppDataStore.getInstance().setSessionMap(extraMap);
    }

    public void recordEvent(String dbTableName, HashMap<String, String> eventMap) {
        AppDataStore.getInstance().reportEvent(dbTableName, eventMap);
    }

    /**
     * Goes through trackEvent under a fixed event name, so error reports pass the same gating,
     * enrichment and routing as any other event.
     */
    public void reportError(int errCode, String accKey, String bizData) {
        HashMap<String, Object> tempMap = ReportStore.getInstance().buildParams(errCode, accKey, bizData);
        String evtName = Base64DecryptKt.decryptBase64(new byte[]{}, 254);
        trackEvent(evtName, tempMap);
    }

    /**
     * Returns one of two decoded strings, not a date. It picks the first when one day or more has
     * passed since the stored timestamp. An absent timestamp reads as 0, so any real clock picks
     * the first.
     */
    public String currentDate() {
        String dateStr;
        long prevDate = TimeSync.getInstance().currentDate().getTime();
        String tsKey = NativeStringDecoder.decodeString(new byte[]{}, 172);
        long storedDate = PrefsStore.getLong2(tsKey, 0L);
        // 86400000 ms = one day
        if (prevDate - storedDate >= 86400000L) {
            dateStr = Base64DecryptKt.decryptBase64(new byte[]{}, 100);
        } else {
            dateStr = Base64DecryptKt.decryptBase64(new byte[]{}, 228);
        }
        return dateStr;
    }

    /**
     * Order matters: consumed events return before enrichment, and pre-init events are enriched
     * but neither counted by ReportStore nor queued.
     */
    public synchronized void trackEvent(String eName, Map<String, Object> paramMap) {
        Map<String, Object> attrMap;
        try {
            // Consumed events skip the common parameters, so they do not advance the counters.
            if (sendEventIfReady(eName, paramMap)) {
                return;
            }

            String cleaned = trimText(eName);
            // A null parameter map is replaced with a new one so fillCommonParams has a map to
            // write into.
            if (paramMap == null) {
                attrMap = new HashMap<String, Object>();
            } else {
                attrMap = paramMap;
            }

            fillCommonParams(cleaned, attrMap);

            if (!initialized) {
                AppDataStore.getInstance().recordEvent(cleaned, attrMap);
                return;
            }

            ReportStore.getInstance().onEvent(cleaned, attrMap);
            // Events excluded by RemoteConfigManager are uploaded directly. All other events are
            // serialized to JSON and queued as pending.
            if (!tryHandleDirect(cleaned, attrMap)) {
                EventUploadQueue.getInstance().insertPending(cleaned, new JSONObject(attrMap).toString());
            }

            // Checked after each event, so while 30 or more stay queued, every new event triggers
            // another stats upload.
            if (EventUploadQueue.getInstance().countQueued() >= 30) {
                EventUploadQueue.getInstance().uploadStats();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debug2(
                    NativeStringDecoder.decodeString(new byte[]{}, 162),
                    Base64DecryptKt.decryptBase64(new byte[]{}, 26) + e
            );
        }
    }

    /**
     * Returns true only for events that RemoteConfigManager excludes. It hands those straight to
     * uploadEvent so they bypass the pending queue.
     */
    private boolean tryHandleDirect(String eventName, Map<String, Object> eventData) {
        RemoteConfigManager configMgr = RemoteConfigManager.getInstance();
        boolean isExcluded = configMgr.isExcluded(eventName);

        if (isExcluded) {
            EventUploadQueue.getInstance().uploadEvent(eventName, eventData);
            return true;
        }
        return false;
    }

    /**
     * Only stops the report timer; nothing queued is uploaded here.
     */
    public void flush() {
        ReportTimer.getInstance().stopTimer();
    }
}
