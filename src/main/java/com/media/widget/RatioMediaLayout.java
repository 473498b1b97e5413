package com.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The media area of the native ad views: a frame that keeps the width-to-height ratio of its media,
 * its height taken from its width (orientation 0) or its width from its height (orientation 1).
 */
public class RatioMediaLayout extends FrameLayout {
    private float ratio;
    private int screenOrientation;

    public RatioMediaLayout(Context context) {
        this(context, null);
    }

    public RatioMediaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public float getRatio() {
        return ratio;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            if (screenOrientation == 0 && View.MeasureSpec.getSize(widthMeasureSpec) > 0) {
                int height = (int) (View.MeasureSpec.getSize(widthMeasureSpec) / ratio);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            } else if (screenOrientation == 1 && View.MeasureSpec.getSize(heightMeasureSpec) > 0) {
                int width = (int) (View.MeasureSpec.getSize(heightMeasureSpec) * ratio);
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
