/*
 * Keeps the latest instance in a static field and can detach its overlay layout from its parent on
 * the main thread.
 */
package app.ui.layout;

import android.widget.RelativeLayout;

import app.bitmap.util.MainHandler;
import app.core.lib.base.util.view.ViewUtils;

public class OverlayManager {
    /**
     * Each constructor call overwrites this field, so it refers to the most recently created
     * instance.
     */
    public static OverlayManager instance;
    public RelativeLayout overlayLayout;
    public RelativeLayout contentLayout;
    
    public OverlayManager() {
        instance = this;
    }
    
    public void scheduleLayout() {
        MainHandler.postToMain(new Runnable() {
            @Override
            public void run() {
                // overlayLayout is read when the posted task runs, not when it is scheduled, and a
                // null layout is skipped.
                RelativeLayout speedView = overlayLayout;
                if (speedView != null) {
                    ViewUtils.removeFromParent(speedView);
                }
            }
        });
    }
}
