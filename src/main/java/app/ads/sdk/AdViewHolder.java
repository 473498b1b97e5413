/*
 * Declares an ad view holder: init, attach to the Application, store extras by key, create a View,
 * and report through AdEventListener.
 */
package app.ads.sdk;

import android.app.Application;
import android.view.View;

import app.ads.callback.AdEventListener;

public interface AdViewHolder {
    void init();
    void attach(Application application);

    void putExtra(String key, Object value);

    View createView();

    void setEventListener(AdEventListener listener);

    void setTitle(String tag);
}
