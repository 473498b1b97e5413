/*
 * Routes Android application and activity lifecycle events to AdManager and to optional modules
 * held as static fields of ComponentHolder, calling each module only when it is non-null. The host
 * is expected to call onAttachBaseContext and then onApplicationCreate; the latter registers an
 * ActivityLifecycleCallbacks that feeds created, resumed, paused and destroyed events into the
 * dispatch methods. Those dispatchers ignore events until initSdk sets the initialized flag.
 * Before that, the latest resumed activity is kept in pendingActivity and replayed as created plus
 * resumed at the end of initSdk. Activities whose class name matches the exclusion list read by
 * loadConfig are filtered out.
 */
package app.ads.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.quarevex.host.EventReporter;
import com.m.codec.StringDecoder;

import app.ads.callback.AbstractAdListener;
import app.bitmap.util.AppLog2;
import app.bitmap.util.ProcessUtils;
import app.bitmap.util.ReportSender;
import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.TextBuilder;
import app.log.printer.Logger2;
import app.registry.Ad;
import app.registry.ComponentHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal bootstrap — receives application lifecycle events,
 * activity callbacks, and manages component dispatch.
 */
public final class SdkBootstrap {

    /**
     * Config given to the first initSdk call, read later by initComponents to decide whether
     * events are enabled; null until initSdk runs.
     */
    private static ReportConfig initCallback;
    /**
     * Set by the first initSdk call and never reset here; the created, resumed, paused and
     * destroyed dispatchers all return early while it is false.
     */
    private static boolean initialized;
    /**
     * Holds the most recent activity resumed before initSdk; each earlier pre-init resume is
     * overwritten, so only the last one is replayed.
     */
    private static Activity pendingActivity;
    /**
     * Guards so repeated calls to onAttachBaseContext or onApplicationCreate do their work only
     * once per process.
     */
    private static boolean baseAttached;
    private static boolean appCreated;
    /**
     * Lower-cased entries are matched as substrings against activity class names; stays null when
     * the config lacks the key or fails to parse, and then no activity is excluded.
     */
    private static JSONArray excludedNames;

    private SdkBootstrap() {
    }

    public static void onActivityPreCreate(Activity activity) {
    }

    /**
     * Registers each present module's application callbacks, loads the exclusion config, then
     * hooks activity lifecycle events; the appCreated flag makes a second call a no-op.
     */
    public static void onApplicationCreate(final Application application) {
        if (appCreated) {
            return;
        }
        appCreated = true;
        String message = Base64DecryptKt.decryptBase64(new byte[]{}, 119) + application;
        AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 79), message);
        // AdManager receives the application before any module registers its own callbacks.
        AdManager.getInstance().applicationOnCreate(application);
        if (ComponentHolder.analyticsModule != null) {
            ComponentHolder.analyticsModule.registerCallbacks(application);
        }
        if (ComponentHolder.activityLifecycleHandler != null) {
            ComponentHolder.activityLifecycleHandler.registerCallbacks(application);
        }
        if (ComponentHolder.analyticsCallbacks != null) {
            ComponentHolder.analyticsCallbacks.registerCallbacks(application);
        }
        // In the main process this sets the stats level to 1, after onAttachBaseContext set it to
        // 0, so when the host calls attach before create the main process ends at level 1.
        if (ProcessUtils.isMainProcess(application)) {
            StatsReporter.setLevel(1);
        }
        if (ComponentHolder.trackingModule != null) {
            ComponentHolder.trackingModule.registerCallbacks(application);
        }
        if (ComponentHolder.fullLifecycleHandler != null) {
            ComponentHolder.fullLifecycleHandler.registerCallbacks(application);
        }
        if (ComponentHolder.appLifecycleHandler != null) {
            ComponentHolder.appLifecycleHandler.registerCallbacks(application);
        }
        if (ComponentHolder.finishModule != null) {
            ComponentHolder.finishModule.registerCallbacks(application);
        }
        // The config is loaded before the lifecycle callbacks are registered, so excludedNames is
        // in place before the first activity event is filtered.
        loadConfig(application);
        // Only created, resumed, paused and destroyed are forwarded; started, stopped and
        // save-state callbacks do nothing.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                dispatchActivityCreated(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                dispatchActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                dispatchActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                dispatchActivityDestroyed(activity);
            }
        });
    }

    /**
     * Runs once per process; calls prepare on all present modules before any of them receives
     * attachApplication.
     */
    public static void onAttachBaseContext(Application application, Context base) {
        if (baseAttached) {
            return;
        }
        baseAttached = true;

        // MultiDex is installed first so that classes in secondary dex files can load before
        // AdManager and the modules are touched.
        MultiDex.install(base);
        AdManager.getInstance().applicationAttachBaseContext(application, base);
        Ad.loadMode.setApplication(application);
        notifyModulesReady();

        if (ComponentHolder.analyticsModule != null) {
            ComponentHolder.analyticsModule.attachApplication(application, base);
        }
        if (ComponentHolder.activityLifecycleHandler != null) {
            ComponentHolder.activityLifecycleHandler.attachApplication(application, base);
        }
        if (ComponentHolder.analyticsCallbacks != null) {
            ComponentHolder.analyticsCallbacks.attachApplication(application, base);
        }
        // The tracking module is attached only in the main process; other modules are attached in
        // every process.
        if (ProcessUtils.isMainProcess(application)) {
            if (ComponentHolder.trackingModule != null) {
                ComponentHolder.trackingModule.attachApplication(application, base);
            }
            StatsReporter.setLevel(0);
        }
        if (ComponentHolder.fullLifecycleHandler != null) {
            ComponentHolder.fullLifecycleHandler.attachApplication(application, base);
        }
        if (ComponentHolder.appLifecycleHandler != null) {
            ComponentHolder.appLifecycleHandler.attachApplication(application, base);
        }
    }

    /**
     * Called from initComponents, so the init event is sent once for each initComponents run.
     */
    private static void reportInit(Context ctx) {
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 105),
                Base64DecryptKt.decryptBase64(new byte[]{}, 8));
        EventReporter.sendInitEvent();
    }

    /**
     * Only the full lifecycle handler receives new intents; the activity argument is not
     * forwarded.
     */
    public static void onNewIntent(Activity activity, Intent intent) {
        if (ComponentHolder.fullLifecycleHandler != null) {
            ComponentHolder.fullLifecycleHandler.onNewIntent(intent);
        }
    }

    private static void loadConfig(Context context) {
        // Reads a config string from ReportSender and parses it as a JSON object; a parse failure
        // is printed and leaves excludedNames unchanged.
        String configValue = ReportSender.readConfig(StringDecoder.decodeString(new byte[]{}, 161), context);
        try {
            JSONObject obj = new JSONObject(configValue);
            if (obj.has(Base64DecryptKt.decryptBase64(new byte[]{}, 2))) {
                excludedNames = obj.getJSONArray(StringDecoder.decodeString(new byte[]{}, 41));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the config passed to initSdk, or null when initSdk has not run yet.
     */
    public static ReportConfig getInitCallback() {
        return initCallback;
    }

    // ==================== Activity Lifecycle Dispatch ====================

    public static void dispatchActivityCreated(Activity activity) {
        // Created events before initialization are dropped rather than queued; only the pending
        // resumed activity is later replayed as a created event.
        if (!initialized || activity == null || !shouldTrackActivity(activity.getLocalClassName())) {
            return;
        }
        AdManager.getInstance().activityOnCreate(activity);
        if (ComponentHolder.analyticsModule != null) {
            ComponentHolder.analyticsModule.onActivityCreated(activity);
        }
        if (ComponentHolder.activityLifecycleHandler != null) {
            ComponentHolder.activityLifecycleHandler.onActivityCreated(activity);
        }
        if (ComponentHolder.analyticsCallbacks != null) {
            ComponentHolder.analyticsCallbacks.onActivityCreated(activity);
        }
        if (ComponentHolder.trackingModule != null) {
            ComponentHolder.trackingModule.onActivityCreated(activity);
        }
        if (ComponentHolder.fullLifecycleHandler != null) {
            ComponentHolder.fullLifecycleHandler.onActivityCreated(activity);
        }
        if (ComponentHolder.bridgeModule != null) {
            ComponentHolder.bridgeModule.onActivityCreated(activity);
        }
        if (ComponentHolder.appLifecycleHandler != null) {
            ComponentHolder.appLifecycleHandler.onActivityCreated(activity);
        }
    }

    /**
     * Before initialization the activity, even null, is stored and nothing is dispatched. For
     * example, if A and then B resume before initSdk, pendingActivity ends as B and initSdk
     * dispatches created(B) then resumed(B).
     */
    public static void dispatchActivityResumed(final Activity activity) {
        if (!initialized) {
            pendingActivity = activity;
            return;
        }
        if (!initialized || activity == null || !shouldTrackActivity(activity.getLocalClassName())) {
            return;
        }
        // AdManager is notified first, then the modules in the same fixed order used for created
        // and paused events.
        AdManager.getInstance().activityOnResume(activity);
        if (ComponentHolder.analyticsModule != null) {
            ComponentHolder.analyticsModule.onActivityResumed(activity);
        }
        if (ComponentHolder.activityLifecycleHandler != null) {
            ComponentHolder.activityLifecycleHandler.onActivityResumed(activity);
        }
        if (ComponentHolder.analyticsCallbacks != null) {
            ComponentHolder.analyticsCallbacks.onActivityResumed(activity);
        }
        if (ComponentHolder.trackingModule != null) {
            ComponentHolder.trackingModule.onActivityResumed(activity);
        }
        if (ComponentHolder.fullLifecycleHandler != null) {
            ComponentHolder.fullLifecycleHandler.onActivityResumed(activity);
        }
        if (ComponentHolder.bridgeModule != null) {
            ComponentHolder.bridgeModule.onActivityResumed(activity);
        }
        if (ComponentHolder.appLifecycleHandler != null) {
            ComponentHolder.appLifecycleHandler.onActivityResumed(activity);
        }
    }

    /**
     * Destroyed events reach only the analytics module and the activity lifecycle handler;
     * AdManager is not notified.
     */
    public static void dispatchActivityDestroyed(Activity activity) {
        if (!initialized || activity == null || !shouldTrackActivity(activity.getLocalClassName())) {
            return;
        }
        if (ComponentHolder.analyticsModule != null) {
            ComponentHolder.analyticsModule.onActivityDestroyed(activity);
        }
        if (ComponentHolder.activityLifecycleHandler != null) {
            ComponentHolder.activityLifecycleHandler.onActivityDestroyed(activity);
        }
    }

    public static void dispatchActivityPaused(Activity activity) {
        if (!initialized || activity == null || !shouldTrackActivity(activity.getLocalClassName())) {
            return;
        }
        AdManager.getInstance().activityOnPause(activity);
        if (ComponentHolder.analyticsModule != null) {
            ComponentHolder.analyticsModule.onActivityPaused(activity);
        }
        if (ComponentHolder.activityLifecycleHandler != null) {
            ComponentHolder.activityLifecycleHandler.onActivityPaused(activity);
        }
        if (ComponentHolder.analyticsCallbacks != null) {
            ComponentHolder.analyticsCallbacks.onActivityPaused(activity);
        }
        if (ComponentHolder.trackingModule != null) {
            ComponentHolder.trackingModule.onActivityPaused(activity);
        }
        if (ComponentHolder.fullLifecycleHandler != null) {
            ComponentHolder.fullLifecycleHandler.onActivityPaused(activity);
        }
        if (ComponentHolder.bridgeModule != null) {
            ComponentHolder.bridgeModule.onActivityPaused(activity);
        }
        if (ComponentHolder.appLifecycleHandler != null) {
            ComponentHolder.appLifecycleHandler.onActivityPaused(activity);
        }
    }

    /**
     * Unlike the other dispatchers, results are forwarded without the initialized check or the
     * exclusion filter.
     */
    public static void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (ComponentHolder.fullLifecycleHandler != null) {
            ComponentHolder.fullLifecycleHandler.onActivityResult(activity, requestCode, resultCode, data);
        }
        if (ComponentHolder.trackingModule != null) {
            ComponentHolder.trackingModule.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public static void onActivityIdle(Activity activity) {
    }

    public static void onActivityReady(Activity activity) {
    }

    /**
     * Entry point used by the finish listener in initSdk to run the deferred component setup.
     */
    public static void onContextReady(Context context) {
        initComponents(context);
    }

    // ==================== Core Initialization ====================

    public static void initSdk(final Context ctx, @NonNull final ReportConfig config) {
        // Only the first call takes effect; later calls keep the first config.
        if (!initialized) {
            initCallback = config;
            initialized = true;

            if (config != null) {
                // Logger output follows the config's debug flag.
                Logger2.getInstance().setLogEnabled(config.isDebugEnabled());
            }

            AdManager.getInstance().setVerbose(config.isDebugEnabled());

            // The pending activity is handed to AdManager before its init call so that init sees a
            // current activity.
            if (pendingActivity != null) {
                AdManager.getInstance().setCurrentActivity(pendingActivity);
            }
            AdManager.getInstance().init();

            // Initialize ordered: analytics -> finishModule -> (finish -> initComponents else initComponents)
            if (ComponentHolder.analyticsModule != null) {
                ComponentHolder.analyticsModule.init(ctx);
            }

            // With a finish module, initComponents is deferred until its onFinish fires; without
            // one, it runs right away.
            if (ComponentHolder.finishModule != null) {
                ComponentHolder.finishModule.setFinishListener(new AbstractAdListener() {
                    @Override
                    public void onFinish() {
                        SdkBootstrap.onContextReady(ctx);
                    }
                });
                ComponentHolder.finishModule.init(ctx);
            } else {
                initComponents(ctx);
            }

            // These modules are initialized straight after, whether or not onFinish has fired yet.
            if (ComponentHolder.trackingModule != null) {
                ComponentHolder.trackingModule.init(ctx);
            }
            if (ComponentHolder.bridgeModule != null) {
                ComponentHolder.bridgeModule.init(ctx);
            }
            if (ComponentHolder.appLifecycleHandler != null) {
                ComponentHolder.appLifecycleHandler.init(ctx);
            }
            if (ComponentHolder.fullLifecycleHandler != null) {
                ComponentHolder.fullLifecycleHandler.init(ctx);
            }

            // The replay comes after all modules are initialized; since initialized is now true,
            // dispatchActivityResumed dispatches instead of storing the activity again, and the
            // field is cleared afterwards.
            if (pendingActivity != null) {
                dispatchActivityCreated(pendingActivity);
                dispatchActivityResumed(pendingActivity);
                pendingActivity = null;
            }
        }
    }

    /**
     * Turns on AdManager test mode and sends the init event on each call; the activity lifecycle
     * handler starts only when the stored config enables events, while analytics callbacks start
     * unconditionally.
     */
    private static void initComponents(Context context) {
        AdManager.getInstance().setTestMode(true);
        reportInit(context);
        // the activity lifecycle handler starts only when events are enabled
        if (initCallback != null && initCallback.isEventsEnabled()) {
            if (ComponentHolder.activityLifecycleHandler != null) {
                ComponentHolder.activityLifecycleHandler.init(context);
            }
        }
        if (ComponentHolder.analyticsCallbacks != null) {
            ComponentHolder.analyticsCallbacks.init(context);
        }
    }

    /**
     * Returns false when the lower-cased name contains an entry or an entry contains the name. For
     * example, name ui.MainActivity becomes ui.mainactivity; entry Main becomes main, which it
     * contains, so the activity is skipped.
     */
    private static boolean shouldTrackActivity(String className) {
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 204),
                TextBuilder.buildFirst(new byte[]{}, 210, new StringBuilder(), className));
        String lowerName = className;
        // An empty or null class name, or a missing list, skips matching and the activity is
        // tracked.
        if (!TextUtils.isEmpty(className) && excludedNames != null) {
            for (int i = 0; i < excludedNames.length(); i++) {
                try {
                    lowerName = lowerName.toLowerCase();
                    // Empty entries are skipped; an entry that cannot be read as a string throws
                    // JSONException, which is printed before the loop moves on.
                    String excluded = excludedNames.getString(i).toLowerCase();
                    if (!TextUtils.isEmpty(excluded) && (lowerName.contains(excluded) || excluded.contains(lowerName))) {
                        AppLog2.info(StringDecoder.decodeString(new byte[]{}, 119),
                                Base64DecryptKt.decryptBase64(new byte[]{}, 120) + lowerName);
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // When no list is set, lowerName is still the original-case name, so this log shows it
        // unchanged.
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 176),
                TextBuilder.buildSecond(new byte[]{}, 79, new StringBuilder(), lowerName));
        return true;
    }

    /**
     * Reports whether initSdk has run; the flag is never cleared here.
     */
    public static boolean isInitialized() {
        return initialized;
    }
    /**
     * Calls prepare on each present module in a fixed order; it runs inside onAttachBaseContext
     * before any attachApplication call.
     */
    private static void notifyModulesReady() {
        if (ComponentHolder.analyticsModule != null) ComponentHolder.analyticsModule.prepare();
        if (ComponentHolder.activityLifecycleHandler != null) ComponentHolder.activityLifecycleHandler.prepare();
        if (ComponentHolder.analyticsCallbacks != null) ComponentHolder.analyticsCallbacks.prepare();
        if (ComponentHolder.trackingModule != null) ComponentHolder.trackingModule.prepare();
        if (ComponentHolder.fullLifecycleHandler != null) ComponentHolder.fullLifecycleHandler.prepare();
        if (ComponentHolder.bridgeModule != null) ComponentHolder.bridgeModule.prepare();
        if (ComponentHolder.appLifecycleHandler != null) ComponentHolder.appLifecycleHandler.prepare();
    }
}
