/*
 * Abstract base for an analytics platform integration. Subclasses receive Activity lifecycle
 * callbacks, event reports in three shapes and payment reports, and init reports whether setup
 * succeeded.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import app.analytics.facade.AnalyticsBridge;

public abstract class PlatformAdapter implements AnalyticsBridge {

    public abstract void onResume(Activity activity);

    public abstract void onCreate(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void event(Context context, String category);

    public abstract void event(Context context, String category, String label);

    public abstract void event(Context context, String category, HashMap<String, String> map);

    public abstract void pay(double spend, double coin, int source);

    public abstract void pay(double cash, String currency, int type, double amount, int quantity);

    public abstract boolean init(Context context);

    /**
     * Does nothing by default, so subclasses that don't override it drop these events.
     */
    public void trackEvent(Context context, String category, HashMap<String, String> map) {}
}
