/*
 * Gives ad code its hosting Activity and a callback for ready image views.
 */
package ad.manager.core;

import android.app.Activity;
import android.view.View;

/**
 * 视图Host
 */
public interface ViewHost {

    /**
     * 获取activity
     */
    Activity getActivity();

    void onImageReady(View view, String secondary);
}
