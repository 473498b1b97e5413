package com.kwad.components.ad.applist;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.app.AppPackageInfo;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.function.ResultCallback;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.AppListPolicy;
import com.kwad.sdk.utils.AppListSwitch;
import com.kwad.sdk.utils.AppNameUtils;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.InstalledAppCache;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.KsThreadPool;
import com.kwad.sdk.utils.PackageUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppPackageUtils {
    @NonNull
    public static Map<String, AppPackageInfo> getAppPackages(Context context) {
        HashMap<String, AppPackageInfo> hashMap = new HashMap<>();
        if (context == null) {
            return hashMap;
        }
        PackageManager packageManager = context.getPackageManager();
        if (AppListPolicy.isPresetListEnabled()) {
            try {
                List<String> presetPackages = AppListPolicy.getPresetPackages();
                if (presetPackages != null && !presetPackages.isEmpty()) {
                    for (String str : new ArrayList<>(presetPackages)) {
                        try {
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, str, 0);
                            if (packageInfo == null) {
                                continue;
                            }
                            AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                            appPackageInfo.reportMethod = 3;
                            hashMap.put(appPackageInfo.packageName, appPackageInfo);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            return hashMap;
        }
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService != null && AppListSwitch.isEnabled()) {
            try {
                List<String> installedPackages = InstalledAppCache.getInstalledPackages(context);
                Intent intent = new Intent(Base64DecryptKt.decryptBase64(new byte[]{}, 114), null);
                intent.addCategory(Base64DecryptKt.decryptBase64(new byte[]{}, 13));
                for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 32)) {
                    if (resolveInfo != null) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (activityInfo != null && !TextUtils.isEmpty(activityInfo.packageName)) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            if (installedPackages != null && !installedPackages.isEmpty()) {
                                installedPackages.remove(packageName);
                            }
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                            if (packageInfo != null) {
                                AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                                appPackageInfo.reportMethod = 1;
                                hashMap.put(appPackageInfo.packageName, appPackageInfo);
                            }
                        }
                    }
                }
                // Packages that were not found through the launcher query
                if (installedPackages != null && !installedPackages.isEmpty()) {
                    for (String str : installedPackages) {
                        try {
                            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, str, 0);
                            if (packageInfo == null) {
                                continue;
                            }
                            AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                            appPackageInfo.reportMethod = 2;
                            hashMap.put(appPackageInfo.packageName, appPackageInfo);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            hashMap.putAll(getAppPackageMap(context, configService.getAppListPackages()));
        }
        return hashMap;
    }

    private static boolean isSystemFlag(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & 1) != 0;
    }

    private static boolean isUpdatedSystemFlag(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & 128) != 0;
    }

    @NonNull
    public static JSONArray[] getAppPackageArrays(Context context, List<String> list) {
        Context context2 = context;
        List<String> list2 = list;
        JSONArray[] jSONArrayArr = new JSONArray[2];
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (context2 == null || list2 == null || list.isEmpty() || configService == null) {
            return jSONArrayArr;
        }
        if (!AppListSwitch.isEnabled()) {
            return jSONArrayArr;
        }
        Map<String, AppPackageInfo> hashMap = new HashMap<>();
        Map<String, AppPackageInfo> hashMap2 = new HashMap<>();
        for (String str : list2) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context2, str, 0);
                if (packageInfo != null) {
                    AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                    hashMap.put(appPackageInfo.packageName, appPackageInfo);
                } else {
                    AppPackageInfo appPackageInfo = new AppPackageInfo();
                    appPackageInfo.packageName = str;
                    hashMap2.put(str, appPackageInfo);
                }
            } catch (Exception unused) {
                AppPackageInfo appPackageInfo = new AppPackageInfo();
                appPackageInfo.packageName = str;
                hashMap2.put(str, appPackageInfo);
            }
        }
        jSONArrayArr[0] = toJsonArray(hashMap);
        jSONArrayArr[1] = toJsonArray(hashMap2);
        return jSONArrayArr;
    }

    @NonNull
    private static Map<String, AppPackageInfo> getAppPackageMap(Context context, List<String> list) {
        HashMap<String, AppPackageInfo> hashMap = new HashMap<>();
        if (!(context == null || list == null)) {
            for (String str : list) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(context, str, 0);
                    if (packageInfo != null) {
                        AppPackageInfo appPackageInfo = toAppPackageInfo(packageInfo, packageManager);
                        hashMap.put(appPackageInfo.packageName, appPackageInfo);
                    }
                } catch (Exception unused) {
                }
            }
        }
        return hashMap;
    }

    public static AppPackageInfo toAppPackageInfo(@NonNull PackageInfo packageInfo, @Nullable PackageManager packageManager) {
        AppPackageInfo appPackageInfo = new AppPackageInfo();
        appPackageInfo.packageName = packageInfo.packageName;
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo != null) {
            appPackageInfo.isSystemApp = isSystemFlag(applicationInfo) || isUpdatedSystemFlag(packageInfo.applicationInfo);
        }
        appPackageInfo.versionName = packageInfo.versionName;
        appPackageInfo.firstInstallTime = packageInfo.firstInstallTime;
        appPackageInfo.lastUpdateTime = packageInfo.lastUpdateTime;
        if (!(packageManager == null || packageInfo.applicationInfo == null)) {
            if (AppNameUtils.canLoadAppName(ServiceProvider.getContext(), packageInfo.packageName)) {
                try {
                    appPackageInfo.appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                } catch (Throwable th) {
                    Log2.printStackTraceOnly(th);
                }
            }
        }
        return appPackageInfo;
    }

    @NonNull
    public static JSONArray toJsonArray(@NonNull Map<String, AppPackageInfo> map) {
        JSONArray jSONArray = new JSONArray();
        try {
            for (String key : map.keySet()) {
                AppPackageInfo appPackageInfo = map.get(key);
                if (!(appPackageInfo == null || TextUtils.isEmpty(appPackageInfo.packageName))) {
                    JsonUtils.append(jSONArray, toJson(appPackageInfo));
                }
            }
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
        return jSONArray;
    }

    public static JSONObject toJson(AppPackageInfo appPackageInfo) {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 99), appPackageInfo.packageName);
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 138), appPackageInfo.isSystemApp ? 1 : 0);
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 234), appPackageInfo.versionName);
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 36), appPackageInfo.firstInstallTime);
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 75), appPackageInfo.lastUpdateTime);
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 22), appPackageInfo.reportMethod);
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 175), appPackageInfo.appName);
        return jSONObject;
    }

    public static void queryAppPackagesAsync(Context context, ResultCallback<JSONArray> resultCallback) {
        final Context context2 = context;
        final ResultCallback<JSONArray> resultCallback2 = resultCallback;
        KsThreadPool.execute(new AsyncTask() {
            @Override
            public final void doTask() {
                JSONArray toJsonArray = AppPackageUtils.toJsonArray(AppPackageUtils.getAppPackages(context2));
                resultCallback2.accept(toJsonArray);
            }
        });
    }
}
