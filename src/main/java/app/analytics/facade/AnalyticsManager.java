/*
 * Fans analytics calls out to a list of AnalyticsBridge modules and forwards selected events to
 * SdkDispatcher as key behaviors. The module list is built when the application attaches its base
 * context: class names are read from asset XML configs and the classes are instantiated. Most
 * methods loop over that list on the caller's thread. The event overload that takes a map instead
 * queues the event, and a background thread started by init drains the queue, adds timing
 * parameters, and delivers each event. The expected order is applicationAttachBaseContext, then
 * init, then other calls; until the list is filled, every fan-out does nothing.
 */
package app.analytics.facade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welbetra.DeviceInfo;
import com.m.codec.NativeStringDecoder;

import app.ads.core.AdManager;
import app.ads.service2.ServiceFacade;
import app.display.singleton.SingletonBase;
import app.bitmap.util.AppLog2;
import app.bitmap.util.AssetConfigLoader;
import app.bitmap.util.PrefsStore;
import app.bitmap.util.UsageTracker;
import app.crypto.strings.Base64DecryptKt;
import app.dispatch.SdkDispatcher;
import app.dispatch.SdkManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class AnalyticsManager extends SingletonBase {

    public static final String TAG = Base64DecryptKt.decryptBase64(new byte[]{}, 189);

    /**
     * Created in the constructor and started by init. Its monitor also carries the wait/notify
     * handoff with the queuing event overload.
     */
    private Thread dispatchThread;
    /**
     * Queue of (event name, private attribute copy) pairs, guarded by its own monitor. Producers
     * are event(Context, String, HashMap); the dispatch thread is the consumer.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents;
    /**
     * Filled only by loadModule, in the order class names first appear in the configs, which is
     * the order every fan-out calls them.
     */
    private final List<AnalyticsBridge> listeners;
    /**
     * -1 means not yet probed, 0 means SdkDispatcher was unavailable, and 1 means it is used.
     * recordKeyBehavior sets it on its first call.
     */
    private int keyBehaviorState;
    /**
     * Guards init so the thread start and bridge initialisation happen once; calling start on the
     * same Thread twice throws IllegalThreadStateException.
     */
    private boolean initialized;

    public AnalyticsManager() {
        this.pendingEvents = new ArrayList<>();
        this.listeners = new ArrayList<>();
        this.keyBehaviorState = -1;
        this.initialized = false;
        dispatchThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Events are moved out under the lock and dispatched outside it, so producers are
                // not blocked while bridges run; temp is reused across loop passes.
                ArrayList<Map.Entry<String, HashMap<String, String>>> temp = new ArrayList<>();
                while (true) {
                    try {
                        synchronized (pendingEvents) {
                            temp.addAll(pendingEvents);
                            pendingEvents.clear();
                        }

                        if (temp.size() > 0) {
                            dispatchEvents(AdManager.getInstance().getApplication(), temp);
                            temp.clear();
                        }

                        // woken up by event(Context, String, HashMap), unless one came while these were sent
                        synchronized (dispatchThread) {
                            // The producer notifies while holding this same monitor, so a notify
                            // cannot fall between the isEmpty check and wait.
                            if (pendingEvents.isEmpty()) wait();
                        }

                        // Events that arrive during this pause stay queued and are picked up
                        // together on the next pass.
                        Thread.sleep(200L);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 202), NativeStringDecoder.decodeString(new byte[]{}, 108) + e);
                    }
                }
            }
        };
    }

    /**
     * Handles entries in queue order: extend parameters, copy, deliver to each bridge, then record
     * as key behavior. A Throwable stops the remaining entries of the batch and is only logged.
     */
    private void dispatchEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> events) {
        try {
            if (events.isEmpty()) {
                return;
            }

            Iterator<Map.Entry<String, HashMap<String, String>>> iterator = events.iterator();
            Map.Entry<String, HashMap<String, String>> meta;
            String name;
            HashMap parameters;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                meta = iterator.next();
                name = meta.getKey();
                parameters = meta.getValue();
                // Mutates the queued map in place; that map is already the copy made when the
                // event was queued, so the caller's map is untouched.
                sdkExtendParameters(name, parameters);
                // One copy is shared by all bridges and by recordKeyBehavior, and it already holds
                // any parameters added just above.
                parameters = new HashMap(parameters);
                AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 13), NativeStringDecoder.decodeString(new byte[]{}, 206) + name);
                Iterator<AnalyticsBridge> it = this.listeners.iterator();

                while (it.hasNext()) {
                    AnalyticsBridge bridge = it.next();
                    bridge.event(application.getApplicationContext(), name, parameters);
                }

                this.recordKeyBehavior(name, parameters);
            } while (true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 128), Base64DecryptKt.decryptBase64(new byte[]{}, 246) + throwable);
        }
    }

    /**
     * A setting selects which asset XML list to read. From each config, the text of the first
     * element with a given tag is taken as a class name. A parse or IO error stops reading further
     * configs, but names collected before it are still loaded below.
     */
    private void loadModules(Context context) {
        ArrayList<String> loadedClasses = new ArrayList<>();
        try {
            List<String> appConfigs = AssetConfigLoader.loadAssetXml(context, ServiceFacade.getDefault().getSetting(Base64DecryptKt.decryptBase64(new byte[]{}, 134)));
            // With no configs no bridges are registered, and every fan-out then does nothing.
            if (appConfigs == null || appConfigs.size() == 0) {
                return;
            }

            for (String config : appConfigs) {
                Element node = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(config.getBytes())).getDocumentElement();
                if (node != null) {
                    Element className = (Element) node.getElementsByTagName(Base64DecryptKt.decryptBase64(new byte[]{}, 10)).item(0);
                    // Duplicate names are skipped so one class is not instantiated twice;
                    // first-seen order is kept.
                    if (className != null && !loadedClasses.contains(className.getTextContent())) {
                        loadedClasses.add(className.getTextContent());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }

        for(String className: loadedClasses){
            loadModule(className, context);
        }
    }

    /**
     * Uses this class's own loader. Only classes implementing AnalyticsBridge are instantiated,
     * through their no-argument constructor. Any load or instantiation exception leaves the module
     * unregistered without a log entry.
     */
    private void loadModule(String className, Context context) {
        if (className == null) return;
        ClassLoader classLoader = this.getClass().getClassLoader();
        try {
            Class<AnalyticsBridge> analyticsBridgeClass = AnalyticsBridge.class;
            Class<?> clazz = classLoader.loadClass(className);
            // Checked before newInstance so the cast below cannot fail.
            boolean res = analyticsBridgeClass.isAssignableFrom(clazz);
            if (res) {
                AnalyticsBridge listener = (AnalyticsBridge) clazz.newInstance();
                this.listeners.add(listener);
            }
        } catch (Exception e) {
        }
    }


    public static AnalyticsManager getInstance() {
        return (AnalyticsManager) SingletonBase.getInstance(AnalyticsManager.class);
    }

    /**
     * The probe runs on the first call only, so its outcome is fixed for the life of the instance.
     * For example, if SdkDispatcher.getInstance throws on that first call, the state stays 0 and
     * no later call forwards anything.
     */
    public void recordKeyBehavior(String name, HashMap<String, String> parameters) {
        if (this.keyBehaviorState == -1) {
            this.keyBehaviorState = 0;

            // probes whether the dispatcher is available
            try {
                SdkDispatcher.getInstance();
                this.keyBehaviorState = 1;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        if (this.keyBehaviorState == 1) {
            // Parameters may be null here; the single-id event and the level methods pass null.
            SdkDispatcher.getInstance().keyBehaviorEvent(name, parameters);
        }
    }


    public void activityOnActivityResult(Activity activity, int requestCode, int responseCode, Intent data) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.onActivityResult(activity, requestCode, responseCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.onResume(activity);
        }
    }

    /**
     * This is the only place bridges are registered, so it must run before init and the other
     * fan-outs to reach any module.
     */
    public void applicationAttachBaseContext(Application application, Context base) {
        loadModules(application);

        for (AnalyticsBridge listener : this.listeners) {
            listener.applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.applicationOnCreate(application);
        }
    }

    public void bonus(double coins, int source) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.bonus(coins, source);
        }
    }

    public void bonus(String currency, int amount, double coins, int source) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.bonus(currency, amount, coins, source);
        }
    }

    public void buy(String goods, int quantity, double price) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.buy(goods, quantity, price);
        }
    }


    /**
     * A Throwable from one bridge skips the bridges after it but does not reach the caller.
     */
    public void crashUpload(String key, HashMap<String, Object> attributes){
        try {
            for (AnalyticsBridge listener : this.listeners) {
                listener.crashUpload(key, attributes);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Ids with a certain decoded prefix are rerouted to the queued overload with an empty map, so
     * they are delivered asynchronously. Empty ids and other ids go synchronously to each bridge's
     * single-id event and to recordKeyBehavior with null parameters.
     */
    public void event(Context context, String eventId) {
        if (TextUtils.isEmpty(eventId) || !eventId.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 96))) {
            for (AnalyticsBridge listener : this.listeners) {
                listener.event(context, eventId);
            }

            this.recordKeyBehavior(eventId, null);
        } else {
            event(context, eventId, new HashMap<String, String>());
        }
    }

    /**
     * A null attribute falls back to the single-id path. Otherwise the key-behavior map has one
     * entry keyed by the event id itself; for example, id "x" with attribute "y" records {"x":
     * "y"}.
     */
    public void event(Context context, String eventId, String attribute) {
        if (attribute == null) {
            this.event(context, eventId);
        } else {
            for (AnalyticsBridge listener : this.listeners) {
                listener.event(context, eventId, attribute);
            }

            HashMap<String, String> localParams = new HashMap<>(1);
            localParams.put(eventId, attribute);
            this.recordKeyBehavior(eventId, localParams);
        }
    }

    /**
     * Returns right after queuing, so bridges receive the event on the dispatch thread. Events
     * queued before init starts that thread wait in the queue. Attributes are copied now, so later
     * changes by the caller are not seen. Null attributes make the copy throw; that is caught and
     * logged, and the event is dropped.
     */
    public void event(Context context, String eventId, HashMap<String, String> attributes) {
        try {
            synchronized (pendingEvents) {
                pendingEvents.add(new AbstractMap.SimpleEntry<>(eventId, new HashMap<>(attributes)));
            }
            synchronized (dispatchThread) {
                // notify must be called while holding the monitor it targets, otherwise
                // IllegalMonitorStateException is thrown.
                dispatchThread.notify();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 253), Base64DecryptKt.decryptBase64(new byte[]{}, 9) + e);

        }
    }

    public void eventValue(Context context, String id, HashMap<String, String> attributes, int number) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.eventValue(context, id, attributes, number);
        }
    }

    public void failLevel(String level, String cause) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.failLevel(level, cause);
        }

        this.recordKeyBehavior(NativeStringDecoder.decodeString(new byte[]{}, 223) + level, null);
    }

    public void finishLevel(String level, String cause) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.finishLevel(level, cause);
        }

        this.recordKeyBehavior(NativeStringDecoder.decodeString(new byte[]{}, 185) + level, null);
    }

    /**
     * Steps run in order: start the dispatch thread, initialise each bridge, initialise
     * SdkManager, then send launch events. Both launch events go through the single-id event
     * routing.
     */
    public void init(Context context) {
        if (!initialized) {
            initialized = true;
            if (dispatchThread != null) {
                dispatchThread.start();
            }

            for (AnalyticsBridge listener : this.listeners) {
                listener.init(context);
            }
            SdkManager.getSharedInstance().init(); // the platforms' event hub, once they have registered with it

            // The stored flag is set to 1 before the first-launch event is sent, so later inits
            // skip it while the stored value remains.
            int launchFlag = PrefsStore.getInt(Base64DecryptKt.decryptBase64(new byte[]{}, 183), 0);
            if (launchFlag == 0) {
                PrefsStore.putInt(Base64DecryptKt.decryptBase64(new byte[]{}, 183), 1);
                event(context, NativeStringDecoder.decodeString(new byte[]{}, 251));
            }

            event(context, NativeStringDecoder.decodeString(new byte[]{}, 73));
        }
    }

    /**
     * Adds four device readings as strings to attributes, writing into the caller's map when one
     * is given. It then delivers synchronously to the bridges only, without queuing and without a
     * key-behavior record.
     */
    public void limitedEvent(Context context, String id, HashMap<String, String> attributes) {
        if (attributes == null) {
            attributes = new HashMap<>();
        }

        String wifiSsid = DeviceInfo.getWifiSsid();
        attributes.put(NativeStringDecoder.decodeString(new byte[]{}, 58), wifiSsid);

        String musicVolume = "" + DeviceInfo.getMusicVolume();
        attributes.put(Base64DecryptKt.decryptBase64(new byte[]{}, 36), musicVolume);
        String voltage = "" + DeviceInfo.getBatteryVoltage();
        attributes.put(NativeStringDecoder.decodeString(new byte[]{}, 10), voltage);
        String batteryLevel = "" + DeviceInfo.getBatteryLevel();
        attributes.put(NativeStringDecoder.decodeString(new byte[]{}, 60), batteryLevel);

        for (AnalyticsBridge listener : this.listeners) {
            listener.event(context, id, attributes);
        }

    }

    public void onPageEnd(String page) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.onPageEnd(page);
        }
    }

    public void onPageStart(String page) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.onPageStart(page);
        }
    }

    public void pay(double coins, double money, int source) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.pay(coins, money, source);
        }
    }

    public void pay(double money, String item, int amount, double price, int source) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.pay(money, item, amount, price, source);
        }
    }

    public void profileSignIn(String uid) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.profileSignIn(uid);
        }
    }

    public void profileSignIn(String provider, String uid) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.profileSignIn(provider, uid);
        }
    }

    public void profileSignOff() {
        for (AnalyticsBridge listener : this.listeners) {
            listener.profileSignOff();
        }
    }


    public void realTimeUpload(String key, HashMap<String, Object> attributes) {
        try {
            for (AnalyticsBridge listener : this.listeners) {
                listener.realTimeUpload(key, attributes);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Acts only on names with a certain decoded prefix. At or below 40 seconds since last
     * activity, the delta goes under one key; above 40, a different key gets "40" and a marker
     * entry is added. The millisecond value is always uncapped: 12 s gives "12" and "12000", while
     * 75 s gives "40", the marker and "75000". Null parameters throw, and this is caught and
     * logged.
     */
    public void sdkExtendParameters(String eventName, HashMap<String, String> parameters) {
        try {
            if (TextUtils.isEmpty(eventName) || eventName.startsWith(Base64DecryptKt.decryptBase64(new byte[]{}, 78)) == false) {
                return;
            }

            int activityDelta = UsageTracker.getTracker().secondsSinceLastActive();
            if (activityDelta > 40) {
                parameters.put(Base64DecryptKt.decryptBase64(new byte[]{}, 128), "40");
                parameters.put(Base64DecryptKt.decryptBase64(new byte[]{}, 52), NativeStringDecoder.decodeString(new byte[]{}, 99));
            } else {
                parameters.put(NativeStringDecoder.decodeString(new byte[]{}, 64), "" + activityDelta);
            }

            parameters.put(NativeStringDecoder.decodeString(new byte[]{}, 61), "" + activityDelta * 1000);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    public void setAccountId(String accountId) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.setAccountId(accountId);
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> classNames) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.setFirstLaunchEvent(context, classNames);
        }
    }

    public void setOpenGLContext(GL10 gl) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.setOpenGLContext(gl);
        }
    }

    public void setPlayerLevel(int level) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.setPlayerLevel(level);
        }

        // The key-behavior name is a decoded prefix followed by the level; for example, level 3
        // gives that prefix plus "3". The same pattern is used by startLevel, finishLevel and
        // failLevel.
        this.recordKeyBehavior(NativeStringDecoder.decodeString(new byte[]{}, 193) + level, null);
    }

    public void startLevel(String level) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.startLevel(level);
        }

        this.recordKeyBehavior(Base64DecryptKt.decryptBase64(new byte[]{}, 236) + level, null);
    }


    public void trackCommonParameter(Map<String, Object> params) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.trackCommonParameter(params);
        }
    }

    public void trackCustomParameter(String customParameter) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.trackCustomParameter(customParameter);
        }
    }

    public void use(String item, int amount, double price) {
        for (AnalyticsBridge listener : this.listeners) {
            listener.use(item, amount, price);
        }
    }

}
