// Stands in for com.qq.e.ads.nativ.NativeUnifiedAD of the GDT ad SDK (closed, not served): loadData
// serves the asked number of self-rendered ads with empty fields (onADLoaded).
package com.qq.e.ads.nativ;

import com.qq.e.ads.StandInAd;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadData(int count) {
        final List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new NativeUnifiedADData());
        }
        StandInAd.MAIN.post(() -> listener.onADLoaded(ads));
    }
}
