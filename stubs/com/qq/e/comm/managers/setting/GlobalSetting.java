// Stands in for com.qq.e.comm.managers.setting.GlobalSetting of the GDT ad SDK (closed, not served):
// keeps the privacy settings the app gives.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static final Map<String, Boolean> PRIVACY = new HashMap<>();

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        PRIVACY.putAll(info);
    }
}
