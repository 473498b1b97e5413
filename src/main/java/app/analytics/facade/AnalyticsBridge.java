/*
 * Defines what an analytics platform must take from AnalyticsManager: activity callbacks, init,
 * and the event and pay overloads are abstract, so every platform implements them. The level,
 * purchase, profile, page and upload hooks have empty defaults and need overriding only where the
 * platform records them.
 */
package app.analytics.facade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/** An analytics platform that AnalyticsManager forwards the app's lifecycle and events to (loaded by class name;
 *  PlatformAdapter is its base): what a platform does not take does nothing. */
public interface AnalyticsBridge {
    /**
     * Receives the request and response codes of a finished activity along with the result intent.
     */
    void onActivityResult(Activity activity, int requestCode, int responseCode, Intent data);

    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    default void applicationAttachBaseContext(Application application) {
    }

    default void applicationOnCreate(Application application) {
    }

    default void bonus(double coins, int source) {
    }

    default void bonus(String currency, int amount, double coins, int source) {
    }

    default void buy(String goods, int quantity, double price) {
    }

    default void crashUpload(String key, HashMap<String, Object> attributes) {
    }

    /**
     * The three event forms are the same event given a bare id, one attribute string, or a map of
     * attributes, and each must be implemented.
     */
    void event(Context context, String eventId);

    void event(Context context, String eventId, String attribute);

    void event(Context context, String eventId, HashMap<String, String> attributes);

    default void eventValue(Context context, String id, HashMap<String, String> attributes, int number) {
    }

    default void failLevel(String level, String cause) {
    }

    default void finishLevel(String level, String cause) {
    }

    /**
     * Unlike the other hooks, init returns a boolean, so every implementation must decide what to
     * report.
     */
    boolean init(Context context);

    default void onPageEnd(String page) {
    }

    default void onPageStart(String page) {
    }

    /**
     * There are two abstract pay forms: one takes coins, money and a source, and the other also
     * takes the item bought, its amount and its unit price.
     */
    void pay(double coins, double money, int source);

    void pay(double money, String item, int amount, double price, int source);

    default void profileSignIn(String uid) {
    }

    default void profileSignIn(String provider, String uid) {
    }

    default void profileSignOff() {
    }

    default void realTimeUpload(String key, HashMap<String, Object> attributes) {
    }

    default void setAccountId(String accountId) {
    }

    /**
     * Receives the class names as a list, together with a context.
     */
    default void setFirstLaunchEvent(Context context, List<String> classNames) {
    }

    default void setOpenGLContext(GL10 gl) {
    }

    default void setPlayerLevel(int level) {
    }

    default void startLevel(String level) {
    }

    default void trackCommonParameter(Map<String, Object> params) {
    }

    default void trackCustomParameter(String customParameter) {
    }

    default void use(String item, int amount, double price) {
    }
}
