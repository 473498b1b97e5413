// Stands in for com.qq.e.ads.nativ.MediaView of the GDT ad SDK (closed, not served): the frame a
// native video ad plays in; the stand-in ads play no video.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
