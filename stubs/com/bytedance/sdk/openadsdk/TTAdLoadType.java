// Stands in for com.bytedance.sdk.openadsdk.TTAdLoadType of the Pangle ad SDK (closed, not served).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
