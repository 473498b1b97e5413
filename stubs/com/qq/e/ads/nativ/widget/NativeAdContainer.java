// Stands in for com.qq.e.ads.nativ.widget.NativeAdContainer of the GDT ad SDK (closed, not served): the
// frame that a self-rendered native ad's views are bound in.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
