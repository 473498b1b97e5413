package com.kwad.sdk.sdkcheck;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialReportBase;
import com.kwad.sdk.core.config.DomainRules;
import com.kwad.sdk.functions.Function;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.KsThreadPool;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwai.adclient.kscommerciallogger.model.LogLevel;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public class SdkVersionChecker {

    public static void scheduleCheck() {
        KsThreadPool.execute(new AsyncTask() {
            @Override
            public void doTask() {
                runCheck();
            }
        });
    }

    private static void checkSdkVersion() {
        JSONObject jSONObject = DomainRules.getInstance().getAppConfigData(null, new Function() {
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
                checkConfig.parseJson(jSONObject);
            } catch (Throwable th) {
                return;
            }
            if (checkConfig.enabled == 1) {
                CheckResult2 resolveResult2 = resolveResult(ServiceProvider.getContext().getClassLoader(), checkConfig);
                if (resolveResult2 != null) {
                    CommercialLogger.report(CommercialEventBuilder
                            .create()
                            .setCategory(Base64DecryptKt.decryptBase64(new byte[]{}, 146))
                            .setSampleRate(0.01d)
                            .setTags(Base64DecryptKt.decryptBase64(new byte[]{}, 110), Base64DecryptKt.decryptBase64(new byte[]{}, 114))
                            .setData(resolveResult2)
                            .setLogLevel(LogLevel.DEFAULT));
                }
            }
        }
    }

    @Nullable
    private static CheckResult2 resolveResult(ClassLoader classLoader, CheckConfig checkConfig) {
        Class forName = ReflectUtils.forName(checkConfig.sdkClassName, classLoader);
        if (forName == null) {
            return null;
        }
        CheckResult2 checkResult2 = new CheckResult2();
        checkResult2.markerExists = ReflectUtils.classExists(checkConfig.markerClassName) ? 1 : 0;
        Object callStaticMethod = ReflectUtils.callStaticMethod(forName, checkConfig.sdkInstanceMethod);
        checkResult2.sdkVersion = (String) ReflectUtils.callMethod(callStaticMethod, checkConfig.versionMethodName);
        checkResult2.appId = (String) ReflectUtils.callMethod(callStaticMethod, checkConfig.idMethodName);
        return checkResult2;
    }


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
