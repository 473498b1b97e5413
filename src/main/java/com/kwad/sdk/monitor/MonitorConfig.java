/*
 * Data holder of monitor settings: URL list, byte count, sample rate, a long funcSwitch, hook
 * entries from com.kwad.sdk.monitor.hook.HookInfos and name/value rules.
 */
package com.kwad.sdk.monitor;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.monitor.hook.HookInfos;

import java.util.List;

@KsJson
public class MonitorConfig extends BaseJsonModel {
    public List<String> urlList;
    public long byteCount;
    public double sampleRate;
    public List<HookInfos> hookInfoList;
    public List<MonitorConfig.MonitorRule> ruleList;
    public long funcSwitch;

    /**
     * Element type of ruleList: one name string and one value string.
     */
    @KsJson
    public static class MonitorRule extends BaseJsonModel {
        public String name;
        public String value;
    }
}
