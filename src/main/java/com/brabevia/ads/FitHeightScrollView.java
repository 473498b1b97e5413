/*
 * A ScrollView that caps its measured height at half the screen height in pixels whenever its
 * context is an Activity, and otherwise measures like a plain ScrollView. Each constructor keeps
 * the context so onMeasure can reach the window manager.
 */
package com.brabevia.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

public class FitHeightScrollView extends ScrollView {

    private Context context;

    public FitHeightScrollView(Context context) {
        super(context);
        this.context = context;
    }

    public FitHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    public FitHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The cast throws ClassCastException for any context that is not an Activity, and the
            // catch absorbs it so the incoming height spec is kept.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int screenHeight = metrics.heightPixels / 2;
            // AT_MOST lets shorter content stay short, for example heightPixels 1920 gives a 960
            // pixel ceiling. The parent's own height mode and size are replaced, even an EXACTLY
            // spec.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST);
        } catch (Exception e) {
            // keep the given height spec when the context is not an Activity
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
