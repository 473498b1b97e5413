// Stands in for com.baidu.mobads.sdk.api.BaiduMobAIAgentConfig of the Baidu ad SDK (closed, not served):
// the AI agent's settings (app sid, ids, keys, query), which MobAIAgentManager reads; the app sets none.
package com.baidu.mobads.sdk.api;

public class BaiduMobAIAgentConfig {
    private String appSid;
    private String taId;
    private String componentId;
    private String securityKey;
    private String accessKey;
    private String query;
    private String tagId;

    public String getAppSid() {
        return appSid;
    }

    public String getTaId() {
        return taId;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getQuery() {
        return query;
    }

    public String getTagId() {
        return tagId;
    }
}
