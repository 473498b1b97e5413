/*
 * JSON-backed settings model holding a flags bitmask, numeric limits, string lists and per-app
 * entries. After BaseJsonModel parsing fills appConfigList, afterParseJson moves those entries
 * into appConfigMap keyed by appId and empties the list, so getAppConfig only finds entries after
 * parsing. getAppConfig tries the given id first and then falls back to one fixed key.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.ksad.json.annotation.KsJson;
import com.m.codec.zXgq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends BaseJsonModel {
    /**
     * Bitmask read by the isFlag*Set helpers. For example, flags = 5 sets bits 1 and 4, so
     * isFlag1Set and isFlag4Set return true and isFlag2Set returns false.
     */
    public int flags;
    public int interval;
    public double ratio;
    /**
     * Defaults to 0 here; the fallback config in CrashMonitor sets it to 5.
     */
    public int maxCount = 0;
    public List<String> whiteList = new ArrayList();
    public List<String> blackList = new ArrayList();
    public List<String> extraList = new ArrayList();
    public List<String> keywords = new ArrayList();
    public List<AppMonitorConfig> appConfigList = new ArrayList();
    public Map<String, AppMonitorConfig> appConfigMap = new HashMap();

    public final boolean isFlag4Set() {
        return (this.flags & 4) != 0;
    }

    public final boolean isFlag1Set() {
        return (this.flags & 1) != 0;
    }

    public final boolean isFlag2Set() {
        return (this.flags & 2) != 0;
    }

    public final boolean isFlagsEmpty() {
        return this.flags == 0;
    }

    @Override // com.kwad.sdk.core.response.model.BaseJsonModel
    public void afterParseJson(JSONObject jsonObject) {
        super.afterParseJson(jsonObject);
        // Entries that share an appId overwrite earlier ones, so the last one wins; a null appId
        // becomes a HashMap null key.
        if (this.appConfigList != null) {
            for (AppMonitorConfig appMonitorConfig : this.appConfigList) {
                this.appConfigMap.put(appMonitorConfig.appId, appMonitorConfig);
            }
            // After this the list is empty and the map is the only holder of per-app entries.
            this.appConfigList.clear();
        }
    }

    @Nullable
    public final AppMonitorConfig getAppConfig(String str) {
        if (this.appConfigMap == null) {
            return null;
        }
        AppMonitorConfig appMonitorConfig = null;
        if (!TextUtils.isEmpty(str)) {
            appMonitorConfig = this.appConfigMap.get(str);
        }
        // A null or empty id, or an id with no entry, falls through to the fixed default key. That
        // key may itself be absent, and then the result is null.
        return appMonitorConfig == null ? this.appConfigMap.get(zXgq.oooO0O0o(new byte[]{}, 8)) : appMonitorConfig;
    }
}
