package app.ui.layout;

import android.widget.RelativeLayout;

import app.ui.toast.DisplayUtils;
import app.update.install.MainThreadPoster;

public class OverlayManager {
    public static OverlayManager instance;
    public RelativeLayout overlayLayout;
    public RelativeLayout contentLayout;
    
    public OverlayManager() {
        instance = this;
    }
    
    public void scheduleLayout() {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout speedView = overlayLayout;
                if (speedView != null) {
                    DisplayUtils.ViewUtils.removeFromParent(speedView);
                }
            }
        });
    }
}
