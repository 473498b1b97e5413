/*
 * Collects timing and outcome data for one network request and passes it to a registered
 * ReportListener. The caller marks points in time as the request runs: start, elapsed, total,
 * response start, request duration, response end and download. Each mark derives durations from
 * timestamps recorded by earlier marks. A value of -1 means a timestamp was never set, and any
 * step that depends on one is skipped. report() then drops ignored URLs, sends a reduced failure
 * model for non-200 codes, and sends the full metrics for 200 responses unless the wait time is
 * invalid or too long.
 */
package com.kwad.sdk.core.network.report;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.network.NetworkMetrics;
import com.kwad.sdk.core.network.NetworkRequestInfo;
import com.kwad.sdk.core.network.ReportListener;
import com.kwad.sdk.commercial.model.CommercialReportBase;
import com.kwad.sdk.ip.direct.DirectIpManager;
import com.kwad.sdk.service.ServiceProvider;
import com.m.codec.NativeStringDecoder;

import java.net.HttpURLConnection;
import java.util.Random;

import app.crypto.strings.Base64DecryptKt;
import app.common.log.Logger2;

public final class NetworkReportBuilder implements ReportBuilder {
    private static boolean logEnabled = true;
    /**
     * Static, so one value is shared by every instance, and each constructor call overwrites it.
     */
    public static double sampleRatio = 1.0d;
    /**
     * Set by computeTotalTime() and used as the start point for computeRequestDuration(), so total
     * time must be computed before request duration.
     */
    private long phaseStartTime = -1;
    /**
     * Set by markResponseStart(); markResponseEnd() does nothing while it is still -1.
     */
    private long responseStartTime = -1;
    /**
     * Set by markResponseEnd(); computeDownloadDuration() does nothing while it is still -1.
     */
    private long responseEndTime = -1;

    /**
     * Holds the accumulated metrics; every setter writes here and report() reads it.
     */
    private NetworkMetrics reportData = new NetworkMetrics();
    private static volatile boolean initialized;
    private static String tag = "";

    /**
     * Stores a new random value in [0, 1) into the shared static sampleRatio.
     */
    public NetworkReportBuilder() {
        double random = new Random().nextDouble();
        sampleRatio = random;
    }

    @Override
    public ReportBuilder markStart() {
        return recordStart();
    }

    /**
     * Uses elapsedRealtime so durations are unaffected by wall-clock changes.
     */
    private NetworkReportBuilder recordStart() {
        reportData.startTime = SystemClock.elapsedRealtime();
        return this;
    }

    @Override
    public ReportBuilder markResponseStart() {
        return recordResponseStart();
    }

    @Override
    public ReportBuilder computeRequestDuration() {
        return saveRequestDuration();
    }

    @Override
    public ReportBuilder computeTotalTime() {
        return recordTotalTime();
    }

    private NetworkReportBuilder recordResponseStart() {
        responseStartTime = SystemClock.elapsedRealtime();
        log(Base64DecryptKt.decryptBase64(new byte[]{}, 110) + responseStartTime);
        return this;
    }

    /**
     * Example: with phaseStartTime 1000 and responseStartTime 1250, requestDuration becomes 250.
     * Nothing changes if either timestamp is -1.
     */
    private NetworkReportBuilder saveRequestDuration() {
        if (isValidTime(phaseStartTime) && isValidTime(responseStartTime)) {
            reportData.requestDuration = responseStartTime - phaseStartTime;
            log(NativeStringDecoder.decode(new byte[]{}, 123) + reportData.requestDuration);
        }
        return this;
    }

    /**
     * Without a valid start time, no field is touched, and phaseStartTime stays -1, so a later
     * request-duration step is skipped too.
     */
    private NetworkReportBuilder recordTotalTime() {
        if (!isValidTime(reportData.startTime)) {
            return this;
        }
        phaseStartTime = SystemClock.elapsedRealtime();
        reportData.totalTime = phaseStartTime - reportData.startTime;
        // pureTime is the total minus the time already counted by recordElapsed(). Example: total
        // 800 and elapsed 300 give pureTime 500.
        if (isValidTime(reportData.elapsedTime)) {
            reportData.pureTime = reportData.totalTime - reportData.elapsedTime;
        }
        log(NativeStringDecoder.decode(new byte[]{}, 158) + reportData.totalTime);
        log(Base64DecryptKt.decryptBase64(new byte[]{}, 28) + reportData.pureTime);
        return this;
    }

    /**
     * Measures time from markStart() to now. computeTotalTime() subtracts this value to get
     * pureTime, so it must run first for pureTime to be set.
     */
    @Override
    public ReportBuilder recordElapsed() {
        if (isValidTime(reportData.startTime)) {
            reportData.elapsedTime = SystemClock.elapsedRealtime() - reportData.startTime;
            log(Base64DecryptKt.decryptBase64(new byte[]{}, 6) + reportData.elapsedTime);
        }
        return this;
    }

    @Override
    public ReportBuilder markResponseEnd() {
        return recordResponseDuration();
    }

    @Override
    public ReportBuilder computeDownloadDuration() {
        return recordDownloadDuration();
    }

    /**
     * Records the end timestamp only when a response start exists, so download timing depends on
     * both marks.
     */
    private NetworkReportBuilder recordResponseDuration() {
        if (isValidTime(responseStartTime)) {
            responseEndTime = SystemClock.elapsedRealtime();
            reportData.responseDuration = responseEndTime - responseStartTime;
            log(Base64DecryptKt.decryptBase64(new byte[]{}, 31) + reportData.responseDuration);
        }
        return this;
    }

    /**
     * Measures the time from response end to now.
     */
    private NetworkReportBuilder recordDownloadDuration() {
        if (isValidTime(responseEndTime)) {
            reportData.downloadDuration = SystemClock.elapsedRealtime() - responseEndTime;
            // Runs after the duration is stored so the check sees the new value.
            clearInvalidDuration();
            log(NativeStringDecoder.decode(new byte[]{}, 127) + reportData.downloadDuration);
        }
        return this;
    }

    // 状态为1且下载时间不足50ms时，记为-1
    private void clearInvalidDuration() {
        // Example: state 1 with a download of 30 ms gives -1, while 50 ms or more is kept. For any
        // other state, the value is kept regardless of length.
        if (reportData != null && reportData.state == 1 && !isLongEnough(reportData.downloadDuration)) {
            reportData.downloadDuration = -1;
        }
    }

    private NetworkReportBuilder recordNetworkInfo() {
        // The latencies come from DirectIpManager as longs and are cast to int.
        reportData.recommendLatency = (int) DirectIpManager.getRecommendLatency();
        reportData.backupLatency = (int) DirectIpManager.getBackupLatency();
        reportData.otherLatency = (int) DirectIpManager.getOtherLatency();

        return this;
    }

    @Override
    public ReportBuilder withConnectTime(long time) {
        return setConnectTime(time);
    }

    @Override
    public ReportBuilder withHttpCode(int code) {
        return setHttpCode(code);
    }

    @Override
    public ReportBuilder withState(int state) {
        return setState(state);
    }

    @Override
    public ReportBuilder withResult(int result) {
        return setResult(result);
    }

    @Override
    public ReportBuilder setErrorCode(int errorCode) {
        reportData.errorCode = errorCode;
        // A non-zero code sets errorFlag to 1. A zero code leaves the flag as it was, so it never
        // clears an earlier error.
        if (errorCode != 0L) {
            reportData.errorFlag = 1;
        }
        return this;
    }

    @Override
    public ReportBuilder withUrl(String url) {
        return setUrl(url);
    }

    @Override
    public ReportBuilder withHost(String host) {
        return setHost(host);
    }

    @Override
    public ReportBuilder withErrorMsg(String errorMsg) {
        return setErrorMsg(errorMsg);
    }

    @Override
    public ReportBuilder withServerIp(String ip) {
        return setServerIp(ip);
    }

    @Override
    public ReportBuilder withTraceId(String id) {
        return setTraceId(id);
    }

    private NetworkReportBuilder setConnectTime(long time) {
        reportData.connectTime = time;
        log(NativeStringDecoder.decode(new byte[]{}, 77) + time);
        return this;
    }

    private NetworkReportBuilder setHttpCode(int code) {
        reportData.httpCode = code;
        log(NativeStringDecoder.decode(new byte[]{}, 28) + code);
        return this;
    }

    private NetworkReportBuilder setState(int state) {
        reportData.state = state;
        log(Base64DecryptKt.decryptBase64(new byte[]{}, 203) + state);
        return this;
    }

    private NetworkReportBuilder setResult(int result) {
        reportData.result = result;
        log(Base64DecryptKt.decryptBase64(new byte[]{}, 69) + result);
        return this;
    }

    /**
     * Empty or null URLs are ignored, leaving any earlier URL in place.
     */
    private NetworkReportBuilder setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        reportData.url = url;
        String log = url;
        // The full URL is stored above. When it contains the marker, only the text before the
        // first split match is logged.
        if (url.contains(NativeStringDecoder.decode(new byte[]{}, 151))) {
            String[] split = url.split(NativeStringDecoder.decode(new byte[]{}, 123));
            if (split.length > 0) {
                log = split[0];
            }
        }
        if (!TextUtils.isEmpty(log)) {
            log(NativeStringDecoder.decode(new byte[]{}, 108) + log);
        }
        return this;
    }

    /**
     * -1 is the sentinel for "not recorded"; any other value, including 0, counts as set.
     */
    private static boolean isValidTime(long logTime) {
        return logTime != -1;
    }

    /**
     * Parse failures are caught and logged, and the earlier host value is left unchanged.
     */
    private NetworkReportBuilder setHost(String url) {
        try {
            Uri uri = Uri.parse(url);
            reportData.host = uri.getHost();
            log(Base64DecryptKt.decryptBase64(new byte[]{}, 205) + reportData.host);
        } catch (Exception e) {
            // The stack trace is logged as a string rather than rethrown, so the builder chain
            // continues.
            Log2.e(NativeStringDecoder.decode(new byte[]{}, 200), Logger2.getStackTraceString(e));
        }
        return this;
    }

    /**
     * Casts the metrics object to CommercialReportBase to reach its errorMsg field, and logs the
     * message without a prefix.
     */
    private NetworkReportBuilder setErrorMsg(String result) {
        ((CommercialReportBase) reportData).errorMsg = result;
        log(result);
        return this;
    }

    /**
     * Setting the server IP also captures the client IP selected by DirectIpManager and the
     * current latency values, so those fields are filled only after this call.
     */
    private NetworkReportBuilder setServerIp(String ip) {
        reportData.serverIp = ip;
        log(NativeStringDecoder.decode(new byte[]{}, 42) + ip);
        setClientIp(DirectIpManager.getSelectedIp());
        recordNetworkInfo();
        return this;
    }

    private NetworkReportBuilder setTraceId(String id) {
        reportData.traceId = id;
        log(Base64DecryptKt.decryptBase64(new byte[]{}, 146) + id);
        return this;
    }

    private NetworkReportBuilder setClientIp(String ip) {
        reportData.clientIp = ip;
        return this;
    }

    /**
     * Threshold in milliseconds used by clearInvalidDuration().
     */
    private static boolean isLongEnough(long l) {
        return l >= 50;
    }

    /**
     * Copies only the fields used by failure reports; timing fields are not carried over.
     */
    private static NetworkRequestInfo toReportModel(NetworkMetrics data) {
        NetworkRequestInfo report = new NetworkRequestInfo();

        report.errorMsg = data.errorMsg;
        report.host = data.host;
        report.httpCode = data.httpCode;
        report.serverIp = data.serverIp;
        report.url = data.url;
        report.errorFlag = data.errorFlag;

        return report;
    }

    // 不需要上报的URL
    private static boolean isIgnoredUrl(@NonNull NetworkRequestInfo data) {
        // Returns true for a missing URL, so metrics without a URL are never reported. Matching is
        // case-insensitive because the URL is lower-cased first.
        if (TextUtils.isEmpty(data.url)) {
            return true;
        }
        String url = data.url.toLowerCase();
        return url.contains(Base64DecryptKt.decryptBase64(new byte[]{}, 60))
                || url.contains(Base64DecryptKt.decryptBase64(new byte[]{}, 201))
                || url.contains(Base64DecryptKt.decryptBase64(new byte[]{}, 123));
    }


    /**
     * Every debug message passes through here and is dropped when logEnabled is false.
     */
    private static void log(String s) {
        if (logEnabled) {
            Log2.d(Base64DecryptKt.decryptBase64(new byte[]{}, 12), s);
        }
    }

    /**
     * Builds and sends the report once all marks and setters have run.
     */
    @Override
    public void report() {
        if (isIgnoredUrl(reportData)) {
            return;
        }
        // Any code other than 200, including redirects and an unset code, takes the failure path.
        // That path has no wait-time check.
        if (reportData.httpCode != HttpURLConnection.HTTP_OK) {
            reportFailure();
        } else {
            // Example: a start at 10000 and an end at 12500 give waitTime 2500, which is sent.
            // 31000 exceeds the 30000 limit and is dropped, and an unset start leaves -1, which is
            // also dropped.
            long endTime = SystemClock.elapsedRealtime();
            long waitTime = -1;
            if (isValidTime(reportData.startTime)) {
                waitTime = endTime - reportData.startTime;
            }
            setWaitTime(waitTime);
            // 等待时间无效或超过30秒时不上报
            if (waitTime > 30_000 || waitTime <= -1) return;

            ReportListener listener = ServiceProvider.get(ReportListener.class);
            if (listener != null) {
                listener.onReport(reportData);
            }

            log(Base64DecryptKt.decryptBase64(new byte[]{}, 181) + reportData.toString());
        }
    }

    private void setWaitTime(long time) {
        reportData.waitTime = time;
        log(NativeStringDecoder.decode(new byte[]{}, 205) + time);
    }

    /**
     * Sends the reduced model from toReportModel() when a listener is registered, then logs its
     * JSON form.
     */
    private void reportFailure() {
        NetworkRequestInfo report = toReportModel(reportData);

        ReportListener listener = ServiceProvider.get(ReportListener.class);
        if (listener != null) {
            listener.onReport(report);
        }
        Log2.d(Base64DecryptKt.decryptBase64(new byte[]{}, 146),
                NativeStringDecoder.decode(new byte[]{}, 134) + report.toJson().toString());
    }
}
