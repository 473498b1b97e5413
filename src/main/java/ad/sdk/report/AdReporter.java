/*
 * AdReporter collects records about ad requests and sends them on as analytics events and reports.
 * addRecord works on a new thread: with a URL it fetches that URL, derives a host-like substring
 * with extractHost and a parameter with extractParam, then builds a key-value map for an analytics
 * event and an AdInfo2 record that it appends to a shared static queue. Later, flushRecords runs
 * on the main thread after 100 ms, walks that queue and dispatches a report for every record whose
 * count equals the request's id. isEnabledByConfig gates the analytics event on a stored JSON
 * config. The queue and reportedKeys are plain static collections that worker threads and the main
 * thread use without locking.
 */
package ad.sdk.report;

import android.text.TextUtils;

import com.app.config.ConfigStore;
import com.m.codec.NativeStringDecoder;

import oOOOo00O.oOO0o0Oo.nativead.AdInfo2;
import app.ads.core.AdManager;
import app.net.http.client.HttpClientManager;
import app.registry.ComponentHolder;
import app.ads.sdk.AnalyticsCallbacks;
import app.bitmap.util.AppLog2;
import app.bitmap.util.MainHandler;
import app.bitmap.util.ReportHelper;
import ad.manager.core.AdRequest;
import app.crypto.strings.Base64DecryptKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter {

    /**
     * Records are appended by addRecord, then read and trimmed by flushRecords. getReportQueue
     * hands out this same list, so callers change it directly.
     */
    private static List<AdInfo2> reportQueue = new ArrayList<>();

    /**
     * Each distinct host taken from a non-empty url in addRecord is stored as both key and value.
     * Nothing in this class reads it back.
     */
    public static HashMap<String, String> reportedKeys = new HashMap<>();

    /**
     * Requests url through HttpClientManager and cuts a substring from the response text. It keeps
     * the text from the first start marker up to the next end marker, then returns everything
     * after the first separator. A marker that is not found gives -1, which makes substring throw;
     * the exception is printed and the empty result is returned.
     */
    public static String extractParam(String url) {
        // This line is outside the try, so a null response makes toString throw straight to the
        // caller.
        String content = HttpClientManager.getInstance().request(url).toString();
        String str = "";
        try {
            int start = content.indexOf(Base64DecryptKt.decryptBase64(new byte[]{}, 130));
            content = content.substring(start);
            int end = content.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 127));
            content = content.substring(0, end);
            // A missing separator gives index -1, so index + 1 is 0 and the whole trimmed slice is
            // returned.
            int index = content.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 74));
            str = content.substring(index + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Returns the live list rather than a copy, and both flushRecords and addRecord go through it.
     */
    public static List getReportQueue() {
        return reportQueue;
    }

    /**
     * Posts the work to the main thread with a 100 ms delay, so records queued by addRecord
     * threads that finish by then are included. Exceptions inside the run are printed and
     * swallowed.
     */
    public static void flushRecords(final AdRequest adRequest) {
        MainHandler.postDelayedToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    // The map is created once outside the loop, so keys from an earlier matched
                    // record stay in it for later records and in the non-match log.
                    HashMap<String, String> hashMap = new HashMap<>();
                    for (int i = 0; i < AdReporter.getReportQueue().size(); i++) {
                        // Null slots are skipped. A record matches when its count field, which
                        // addRecord sets from getRequestId, equals this request's id.
                        if (AdReporter.getReportQueue().get(i) != null && adRequest.getRequestId() == ((AdInfo2) AdReporter.getReportQueue().get(i)).count) {
                            hashMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 56), ((AdInfo2) AdReporter.getReportQueue().get(i)).title);
                            hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 212), ((AdInfo2) AdReporter.getReportQueue().get(i)).url);
                            hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 212), ((AdInfo2) AdReporter.getReportQueue().get(i)).desc);
                            hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 214), ((AdInfo2) AdReporter.getReportQueue().get(i)).text);
                            hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 181), ((AdInfo2) AdReporter.getReportQueue().get(i)).label);
                            hashMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 167), ((AdInfo2) AdReporter.getReportQueue().get(i)).name);
                            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 174), NativeStringDecoder.decodeString(new byte[]{}, 65) + hashMap);
                            ReportHelper.dispatchReport(AdManager.getInstance().getApplication(), Base64DecryptKt.decryptBase64(new byte[]{}, 49), hashMap);
                        } else {
                            AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 8), Base64DecryptKt.decryptBase64(new byte[]{}, 139) + hashMap);
                        }
                    }
                    AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 195), NativeStringDecoder.decodeString(new byte[]{}, 170) + AdReporter.getReportQueue().size());
                    // Trim the queue once it holds more than 500 records.
                    if (AdReporter.getReportQueue().size() > 500) {
                        // Trimming runs only after the dispatch loop, so every queued record is
                        // examined at least once before it can be removed.
                        for (int i2 = 0; i2 < AdReporter.getReportQueue().size() / 3; i2++) {
                            AdReporter.getReportQueue().remove(i2);
                        }
                        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 69), Base64DecryptKt.decryptBase64(new byte[]{}, 236) + AdReporter.getReportQueue().size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100L);
    }

    /**
     * Returns at once while the work runs on a new thread. Both branches fill the same AdInfo2
     * fields. With an empty url, title and url are empty strings and the analytics map gets empty
     * values for the host and parameter keys.
     */
    public static void addRecord(final AdRequest adRequest, final String url, final String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url1;
                String param;
                String type;
                String placementId;
                HashMap<String, String> hashMap = new HashMap<>();
                AdInfo2 info = new AdInfo2();
                if (!TextUtils.isEmpty(url)) {
                    url1 = AdReporter.extractHost(url);
                    hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 131), url1);
                    // extractParam runs again for info.url below, so each non-empty url is
                    // requested twice per record.
                    param = AdReporter.extractParam(url);
                    hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 17), param);
                    type = adRequest.getType();
                    hashMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 49), type);
                    hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 187), Base64DecryptKt.decryptBase64(new byte[]{}, 199));
                    placementId = adRequest.getPlacementId();
                    hashMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 30), placementId);
                    hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 0), name);
                    info.title = url1;
                    info.url = AdReporter.extractParam(url);
                    info.desc = adRequest.getType();
                    info.text = Base64DecryptKt.decryptBase64(new byte[]{}, 148);
                    info.label = adRequest.getPlacementId();
                    info.name = name;
                    // count ties this record to flushRecords, which selects records by request id.
                    info.count = adRequest.getRequestId();
                    if (!AdReporter.reportedKeys.containsKey(url1)) {
                        AdReporter.reportedKeys.put(url1, url1);
                    }
                } else {
                    hashMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 209), "");
                    hashMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 127), "");
                    type = adRequest.getType();
                    hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 253), type);
                    hashMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 51), Base64DecryptKt.decryptBase64(new byte[]{}, 173));
                    placementId = adRequest.getPlacementId();
                    hashMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 46), placementId);
                    hashMap.put(Base64DecryptKt.decryptBase64(new byte[]{}, 247), name);
                    info.title = "";
                    info.url = "";
                    info.desc = adRequest.getType();
                    info.text = NativeStringDecoder.decodeString(new byte[]{}, 136);
                    info.label = adRequest.getPlacementId();
                    info.name = name;
                    info.count = adRequest.getRequestId();
                }
                // The record is queued whether or not reporting is enabled; only the analytics
                // event below is gated by config.
                AdReporter.getReportQueue().add(info);
                if (AdReporter.isEnabledByConfig()) {
                    // When ComponentHolder.analytics is unset, the event is dropped without any
                    // log.
                    AnalyticsCallbacks callbacks = ComponentHolder.analytics;
                    if (callbacks != null) {
                        callbacks.event(AdManager.getInstance().getApplication(), NativeStringDecoder.decodeString(new byte[]{}, 80), hashMap);
                    }
                }
            }
        }).start();
    }

    /**
     * Returns an empty string for empty input. Otherwise it cuts from the first start marker. If
     * the rest contains a second marker, it truncates before it and splits on one character; if
     * not, it splits on another. It returns the text after the first split character, and any
     * exception also gives an empty string.
     */
    public static String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 67), NativeStringDecoder.decodeString(new byte[]{}, 210));
            return "";
        }
        String str = "";
        try {
            int start = url.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 15));
            url = url.substring(start);
            String splitChar;
            if (url.contains(Base64DecryptKt.decryptBase64(new byte[]{}, 178))) {
                int end = url.indexOf(Base64DecryptKt.decryptBase64(new byte[]{}, 189));
                url = url.substring(0, end);
                splitChar = NativeStringDecoder.decodeString(new byte[]{}, 193);
            } else {
                splitChar = Base64DecryptKt.decryptBase64(new byte[]{}, 53);
            }
            // As in extractParam, a missing split character gives -1, so the whole trimmed string
            // is returned.
            int index = url.indexOf(splitChar);
            str = url.substring(index + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    // Reporting is on only when the stored config holds the switch and its value is 1.
    public static boolean isEnabledByConfig() {
        // A missing or empty config value is logged and gives false. Malformed JSON or a value
        // that cannot be read as an int throws JSONException, which also gives false.
        String remoteConfig = ConfigStore.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 1));
        if (!TextUtils.isEmpty(remoteConfig)) {
            try {
                JSONObject jSONObject = new JSONObject(remoteConfig);
                if (!jSONObject.has(NativeStringDecoder.decodeString(new byte[]{}, 211))) {
                    return false;
                }
                // org.json's getInt also converts numeric strings, so both 1 and "1" enable
                // reporting.
                int i = jSONObject.getInt(Base64DecryptKt.decryptBase64(new byte[]{}, 70));
                AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 69), NativeStringDecoder.decodeString(new byte[]{}, 16) + i);
                return i == 1;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 228), NativeStringDecoder.decodeString(new byte[]{}, 56));
        return false;
    }
}
