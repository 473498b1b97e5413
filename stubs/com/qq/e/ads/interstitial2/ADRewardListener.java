// Stands in for com.qq.e.ads.interstitial2.ADRewardListener of the GDT ad SDK (closed, not served).
package com.qq.e.ads.interstitial2;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> info);
}
