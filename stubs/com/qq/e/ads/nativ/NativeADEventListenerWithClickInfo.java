// Stands in for com.qq.e.ads.nativ.NativeADEventListenerWithClickInfo of the GDT ad SDK (closed, not
// served): an event listener told which view was clicked.
package com.qq.e.ads.nativ;

import android.view.View;

public abstract class NativeADEventListenerWithClickInfo implements NativeADEventListener {
    @Override
    public final void onADClicked() {
        onADClicked(null);
    }

    public abstract void onADClicked(View view);
}
