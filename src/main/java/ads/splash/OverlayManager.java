/*
 * Holds one dismissible overlay layout and a showing flag, with the most recently constructed
 * manager published as a static instance.
 */
package ads.splash;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.bitmap.util.MainHandler;

public class OverlayManager {
    public static OverlayManager instance;
    public FrameLayout container;
    public RelativeLayout overlay = null;
    public String label = "";
    public boolean showing = false;

    {
        // Runs on every construction, so the last manager created replaces any earlier one in the
        // static field.
        instance = this;
    }
    public void removeOverlay() {
        // Posts to the main thread so view removal happens where Android requires; showing is
        // reset even when no overlay exists.
        MainHandler.postToMain(new Runnable() {
            @Override
            public void run() {
                if (OverlayManager.this.overlay != null) {
                    ViewGroup parent = (ViewGroup) OverlayManager.this.overlay.getParent();
                    if (parent != null) {
                        parent.removeView(OverlayManager.this.overlay);
                    }
                    OverlayManager.this.overlay = null;
                }
                OverlayManager.this.showing = false;
            }
        });
    }
}
