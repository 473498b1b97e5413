package app.analytics.facade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/** An analytics platform that AnalyticsManager forwards the app's lifecycle and events to (loaded by class name). */
public interface AnalyticsBridge {
    void onActivityResult(Activity activity, int requestCode, int responseCode, Intent data);

    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void applicationAttachBaseContext(Application application);

    void applicationOnCreate(Application application);

    void bonus(double coins, int source);

    void bonus(String currency, int amount, double coins, int source);

    void buy(String goods, int quantity, double price);

    void crashUpload(String key, HashMap<String, Object> attributes);

    void event(Context context, String eventId);

    void event(Context context, String eventId, String attribute);

    void event(Context context, String eventId, HashMap<String, String> attributes);

    void eventValue(Context context, String id, HashMap<String, String> attributes, int number);

    void failLevel(String level, String cause);

    void finishLevel(String level, String cause);

    void init(Context context);

    void onPageEnd(String page);

    void onPageStart(String page);

    void pay(double coins, double money, int source);

    void pay(double money, String item, int amount, double price, int source);

    void profileSignIn(String uid);

    void profileSignIn(String provider, String uid);

    void profileSignOff();

    void realTimeUpload(String key, HashMap<String, Object> attributes);

    void setAccountId(String accountId);

    void setFirstLaunchEvent(Context context, List<String> classNames);

    void setOpenGLContext(GL10 gl);

    void setPlayerLevel(int level);

    void startLevel(String level);

    void trackCommonParameter(Map<String, Object> params);

    void trackCustomParameter(String customParameter);

    void use(String item, int amount, double price);
}
