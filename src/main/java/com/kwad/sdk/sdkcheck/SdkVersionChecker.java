/*
 * Reads a config section from the app config and, when it is enabled, probes another SDK by
 * reflection. It loads a named class, calls a configured method on it to get an object, then calls
 * two configured methods on that object for a version and an id. It also records whether a marker
 * class can be loaded. The result goes to CommercialLogger with a 0.01 sample rate. Any parse or
 * reflection failure ends the check without a report. scheduleCheck runs it on KsThreadPool;
 * runCheck runs it on the caller's thread.
 */
package com.kwad.sdk.sdkcheck;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialReportBase;
import com.kwad.sdk.func.Mapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.KsThreadPool;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwai.adclient.kscommerciallogger.model.LogLevel;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public class SdkVersionChecker {

    /**
     * Hands runCheck to KsThreadPool, so config reading and reflection stay off the caller's
     * thread.
     */
    public static void scheduleCheck() {
        KsThreadPool.execute(new AsyncTask() {
            @Override
            public void doTask() {
                runCheck();
            }
        });
    }

    private static void checkSdkVersion() {
        // The mapper extracts one nested object from the config JSON. optJSONObject gives null
        // when that key is missing or is not an object.
        JSONObject jSONObject = ServiceProvider.get(ConfigService.class).getAppConfigData(null, new Mapper() {
            @Override
            public Object apply(Object obj) {
                return extractAppConfig((JSONObject) obj);
            }

            private static JSONObject extractAppConfig(JSONObject jSONObject) {
                return jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 44));
            }
        });
        if (jSONObject != null) {
            CheckConfig checkConfig = new CheckConfig();
            try {
                // Any Throwable from parsing ends the check silently.
                checkConfig.parseJson(jSONObject);
            } catch (Throwable th) {
                return;
            }
            // Only exactly 1 enables the check; the int field stays 0 unless the config sets it.
            if (checkConfig.enabled == 1) {
                CheckResult2 resolveResult2;
                try {
                    // The SDK class is looked up through the application context's class loader.
                    // Reflection errors and failed String casts abort the check here.
                    resolveResult2 = resolveResult(ServiceProvider.getContext().getClassLoader(), checkConfig);
                } catch (Exception e) {
                    return;
                }
                // Null means the SDK class was not found, so nothing is reported.
                if (resolveResult2 != null) {
                    CommercialLogger.report(CommercialEventBuilder
                            .create()
                            .setCategory(Base64DecryptKt.decryptBase64(new byte[]{}, 146))
                            .setSampleRate(0.01d)
                            .setTags(Base64DecryptKt.decryptBase64(new byte[]{}, 110), Base64DecryptKt.decryptBase64(new byte[]{}, 114))
                            .setMessage(resolveResult2)
                            .setLogLevel(LogLevel.DEFAULT));
                }
            }
        }
    }

    @Nullable
    private static CheckResult2 resolveResult(ClassLoader classLoader, CheckConfig checkConfig) throws Exception {
        // A missing class yields null rather than an exception.
        Class forName = ReflectUtils.forName(checkConfig.sdkClassName, classLoader);
        if (forName == null) {
            return null;
        }
        CheckResult2 checkResult2 = new CheckResult2();
        // Uses the one-argument forName, not the supplied loader. Stores 1 when the marker class
        // loads and 0 otherwise.
        checkResult2.markerExists = ReflectUtils.forName(checkConfig.markerClassName) != null ? 1 : 0;
        // The returned object is the receiver for both calls below.
        Object callStaticMethod = ReflectUtils.callMethod(forName, checkConfig.sdkInstanceMethod);
        // A non-String return throws ClassCastException, which checkSdkVersion catches, and the
        // report is dropped.
        checkResult2.sdkVersion = (String) ReflectUtils.callMethod(callStaticMethod, checkConfig.versionMethodName);
        checkResult2.appId = (String) ReflectUtils.callMethod(callStaticMethod, checkConfig.idMethodName);
        return checkResult2;
    }


    /**
     * Synchronous entry; it blocks on the config lookup and the reflection.
     */
    public static void runCheck() {
        checkSdkVersion();
    }

    @KsJson
    public static class CheckResult2 extends CommercialReportBase {
        public String appId;
        public String sdkVersion;
        public int markerExists;
    }

    @KsJson
    public static class CheckConfig extends CommercialReportBase {
        public String markerClassName;
        public String sdkInstanceMethod;
        public int enabled;
        public String sdkClassName;
        public String versionMethodName;

        public String idMethodName;
    }
}
