/*
 * Sends analytics events and fetches URLs through static helpers that share process-wide state.
 * The report helpers all end in report, which copies the parameters into a new map, logs a line
 * and forwards the event and map to app.bootstrap.StatsReporter. setLevel tracks the highest level
 * seen, stamps the start time on the first accepted call, and reports levels 1 to 3 with the CPU
 * ABI and elapsed time. request posts a thread-pool task that sends a POST and hands the response
 * body to a callback.
 */
package app.ads.core;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.m.codec.NativeStringDecoder;

import app.bitmap.util.AppLog2;
import app.bitmap.util.PrefsStore;
import app.bitmap.util.UsageTracker;
import app.concurrent.ThreadPoolManager;
import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.TextBuilder;
import app.net.http.client.ApiClient;
import app.net.http.client.RequestResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class StatsReporter
{


    /**
     * Stays 0 until setLevel first accepts a level; it is only assigned while still 0, so after
     * that it stays fixed for the process.
     */
    private static long startTimeMillis;
    /**
     * Highest level accepted so far; starting at -1 lets level 0 be accepted first.
     */
    private static int lastLevel = -1;


    private StatsReporter()
    {
    }

    /**
     * The key serves as both event name and sole parameter key, e.g. reportPair("a", "b") sends
     * event a with {a=b}.
     */
    public static void reportPair(String key, String value)
    {
        Map<String, String> map = new ArrayMap(1);
        map.put(key, value);
        reportMap(key, map);
    }

    public static void reportMap(String str, Map<String, String> stringMap)
    {
        report(str, stringMap, false);
    }

    /**
     * Sends event key with the single parameter key=key.
     */
    public static void reportKey(String key)
    {
        reportPair(key, key);
    }

    /**
     * Copies params into a fresh HashMap, so the caller's map is not the object forwarded; null
     * params give an empty map.
     */
    public static void report(String event, Map<String, String> params, boolean isNewUser)
    {
        HashMap<String, String> targetMap = new HashMap<>();
        if (params != null)
        {
            Iterator<String> it = params.keySet().iterator();
            while (it.hasNext())
            {
                String next = it.next();
                targetMap.put(next, params.get(next));
            }
        }
        byte[] key = new byte[0];
        StringBuilder sb = new StringBuilder();

        String message = TextBuilder.buildReport(key, 183, sb, event);

        AppLog2.debug2(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[0], 179), message);
        app.bootstrap.StatsReporter.report(event, targetMap);

    }

    /**
     * Only a level strictly above lastLevel is handled, so each level is processed at most once
     * per process and repeated or lower calls do nothing. Levels outside 1 to 3 still raise
     * lastLevel and can set the start time, but they send nothing because str stays empty.
     */
    public static void setLevel(int levelKey)
    {
        String str;

        if (levelKey > lastLevel) {
            lastLevel = levelKey;

            // Stamped on the first accepted level, so that call reports an elapsed time of about
            // 0.
            if (startTimeMillis == 0)
                startTimeMillis = System.currentTimeMillis();

            switch (lastLevel) {
                case 1:

                    str = NativeStringDecoder.decodeString(new byte[0], 241);
                    break;
                case 2:

                    str = app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[0], 61);
                    break;
                case 3:

                    str = app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[0], 254);
                    break;
                default:
                    str = "";
                    break;
            }

            if (str.length() > 0) {
                ArrayMap<String, String> targetMap = new ArrayMap(1);

                String abi = Build.CPU_ABI;
                targetMap.put(NativeStringDecoder.decodeString(new byte[0], 245), abi);

                // Elapsed time since the first level: capped at 10 minutes, -1 if negative, else rounded down to 100 ms
                long timeDiff = System.currentTimeMillis() - startTimeMillis;
                if (timeDiff > 600000) {
                    timeDiff = 600000;
                } else if (timeDiff < 0) {
                    timeDiff = -1;
                } else {
                    long remainder = 100;
                    // E.g. 123456 ms becomes 123400, and 700000 ms was already capped to 600000
                    // above.
                    timeDiff = timeDiff / remainder * remainder;
                }

                String str2 = "" + timeDiff;
                targetMap.put(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[0], 130), str2);

                // For one particular level event, an extra event carrying the same ABI and time
                // parameters is reported before the level event itself.
                if (str.equals(NativeStringDecoder.decodeString(new byte[0], 210))) {
                    reportMap(NativeStringDecoder.decodeString(new byte[0], 24), targetMap);
                }

                reportMap(str, targetMap);

                // For one level event, runs only when the preference read returns 0; it then
                // stores 1 under a preference key and reports the milliseconds since install.
                if (TextUtils.equals(str, app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[0], 118))) {
                    if (PrefsStore.getInt(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[0], 59), 0) == 0) {
                        HashMap<String, String> params = new HashMap<>();

                        String str3 = "" + UsageTracker.getTracker().millisSinceInstall();
                        params.put(NativeStringDecoder.decodeString(new byte[0], 141), str3);

                        PrefsStore.putInt(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[0], 130), 1);

                        reportMap(NativeStringDecoder.decodeString(new byte[0], 56), params);
                    }
                }
            }
        }
    }

    /**
     * Logs the URL and returns at once; the network call runs inside a task posted to
     * ThreadPoolManager.
     */
    public static void request(final String url, final ResultCallback callback)
    {
        byte[] key = new byte[0];
        StringBuilder sb = new StringBuilder();

        String message = TextBuilder.buildRequest(key, 90, sb, url);

        AppLog2.debug2(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[0], 235), message);

        ThreadPoolManager.getInstance().post(new Runnable()
        {
            @Override
            public void run()
            {
                ApiClient client = new ApiClient();
                // Sends a POST with an empty body to url.
                RequestResult result = client.postText(url, "");

                // Only status 200 counts as success; any other status, e.g. 201 or 404, takes the
                // else branch.
                if (result.getStatusCode() == 200)
                {
                    String responseText = result.getBody();

                    String logMsgPrefix = app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[0], 58);
                    String logMsg = logMsgPrefix + responseText;
                    AppLog2.debug2(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[0], 131), logMsg);

                    // A null callback is allowed; then the body is only logged.
                    if (callback != null)
                    {
                        callback.onResult(result.getBody());
                    }
                }
                else
                {
                    if (callback != null)
                    {
                        // Failure is signalled with an empty string, not null or an exception.
                        callback.onResult("");
                    }

                    AppLog2.debug2(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[0], 214), app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[0], 3));
                }
            }
        });
    }

    /**
     * Returns 0 before setLevel first accepts a level, otherwise the epoch millis stamped at that
     * call.
     */
    public static long getStartTime()
    {
        return startTimeMillis;
    }

    /**
     * Receives the response body on status 200, or an empty string otherwise; it is invoked from
     * inside the posted task, not on the caller's thread.
     */
    public interface ResultCallback
    {
        void onResult(String result);
    }
}
