// Stands in for com.qq.e.ads.LiteAbstractAD of the GDT ad SDK (closed, not served): the base of its
// ads, with the bidding members. A stand-in ad has no price (eCPM -1), no extra info and no apk info;
// win and loss notices go nowhere.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD {
    public int getECPM() {
        return -1;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public String getApkInfoUrl() {
        return null;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
