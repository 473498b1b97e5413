/*
 * Declares the ad management surface: SDK readiness, banner attachment into a FrameLayout, int and
 * JSON config lookups, event reporting, and loading or showing rewarded ads.
 */
package app.ads.sdk;

import android.app.Activity;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import app.ads.callback.IntValueCallback;

import org.json.JSONObject;

public interface AdManager {
   public boolean isSdkReady();
   public void attachBanner(FrameLayout container);
   public void release();
   int getIntValue(String key, String accountId);
   int getIntSetting(String accountId, String activityType);
   void setTestDevices(List<String> deviceIds);void reportEvent(int code, String message, String extra);
    void refresh();
    int getStatus(String status);
    boolean isAvailable(String key);
    /**
     * Returns void, so any outcome must come back through the IntValueCallback.
     */
    void loadAd(IntValueCallback adListener, int adStatus, String key, String type);
    boolean isEnabled(boolean enabled, String value, String listener);
    void setUserFlag(int flag, String value);
    JSONObject getJsonConfig(String key, boolean respect);
    /**
     * Takes the Activity wrapped in a WeakReference, so holding the reference does not stop the
     * Activity from being garbage collected.
     */
    void showRewardAd(WeakReference<Activity> weakReference, int rewardFlag, String type, String value);

}
