/*
 * Turns a JSON configuration string into a CrashReport on a background task and starts
 * BlockMonitor with that report's MonitorConfig. initAsync hands the work to TaskExecutor, and the
 * task checks and later sets the shared hasInit flag. The string goes through parseConfig, which
 * falls back to a default report whose config has maxCount 5 when the string is empty or cannot be
 * parsed.
 */
package com.kwad.sdk.crash.online.monitor;

import android.text.TextUtils;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitor;
import com.kwad.sdk.crash.online.monitor.config.CrashReport;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.TaskExecutor;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

import org.json.JSONObject;

public final class CrashMonitor {
    /**
     * Set only after BlockMonitor.start returns, so a start that throws leaves it false and a
     * later initAsync call tries again. It is volatile so background tasks see each other's write.
     */
    private static volatile boolean hasInit;

    /**
     * Fallback used by parseConfig. Apart from maxCount, MonitorConfig keeps its declared
     * defaults, such as zero flags and empty lists.
     */
    private static CrashReport createDefaultConfig() {
        MonitorConfig monitorConfig = new MonitorConfig();
        monitorConfig.maxCount = 5;
        CrashReport crashReport = new CrashReport();
        crashReport.config = monitorConfig;
        return crashReport;
    }

    public static void initAsync(final String str) {
        TaskExecutor.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                if (CrashMonitor.hasInit) {
                    return;
                }
                String suffix = zXgq.oooO0O0o(new byte[]{}, 51);
                // the message is built but not used
                new StringBuilder(oooO0O0o.oooO0O0o(new byte[]{}, 201)).append(str).append(suffix).toString();
                // parseConfig never returns null, so toJson can be called on the result directly.
                CrashReport crashReport = CrashMonitor.parseConfig(str);
                Log2.debug(oooO0O0o.oooO0O0o(new byte[]{}, 86), crashReport.toJson().toString());
                BlockMonitor.start(crashReport.config);
                CrashMonitor.hasInit = true;
            }
        });
    }

    /**
     * Null or empty input, or any exception from JSONObject or parseJson, gives the default
     * report. For example, "{" fails to parse and yields maxCount 5.
     */
    public static CrashReport parseConfig(String str) {
        if (TextUtils.isEmpty(str)) {
            return createDefaultConfig();
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            CrashReport crashReport = new CrashReport();
            crashReport.parseJson(jsonObject);
            return crashReport;
        } catch (Exception e) {
            Log2.warn(zXgq.oooO0O0o(new byte[]{}, 103), e);
            return createDefaultConfig();
        }
    }
}
