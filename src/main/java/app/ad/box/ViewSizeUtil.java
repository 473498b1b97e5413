package app.ad.box;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** Sizes of the ad views. */
public class ViewSizeUtil {
    /** The width of a template ad that is given none: the screen's width, in pixels. */
    public static int getDefaultWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Once the view is laid out, keeps the width that it took as its layout width. */
    public static void measureWidthOnLayout(final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null && view.getWidth() > 0) {
                    params.width = view.getWidth();
                    view.setLayoutParams(params);
                }
            }
        });
    }
}
