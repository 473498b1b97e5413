/*
 * Spreads analytics calls to a list of listener objects whose class names are read from XML config
 * files, and sends some calls on to KeyBehaviorTracker as well. Events that carry a parameter map
 * are copied into a shared queue and delivered by a single worker thread, which adds extra
 * parameters through sdkExtendParameters before handing each event to the listeners and the
 * tracker. Most other calls reach the listeners directly on the caller's thread.
 * applicationAttachBaseContext must run first to fill the listener list, and init starts the
 * worker; events queued before init stay in the queue until then.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.app.stats.SessionStats;
import app.crypto.strings.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.config.ConfigPaths;
import app.context.AppContextHolder;
import app.core.ModuleBase;
import app.sdk.KeyBehaviorTracker;
import app.update.install.ConfigFileReader;
import app.update.install.Logger;
import app.update.install.Prefs;
import app.update.install.SettingsManager;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class AnalyticsManager extends ModuleBase {
    public static final String TAG = app.crypto.strings.StringDecoder.decode(new byte[]{}, 71);
    /**
     * Queue of event name and parameter-copy pairs, guarded by its own monitor.
     * event(Context,String,HashMap) appends to it and the worker drains it in bulk.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents;
    /**
     * Filled by loadListener in config order and read by every dispatch method; it is empty until
     * applicationAttachBaseContext runs, so earlier calls reach no listener.
     */
    private final List<AnalyticsListener> listeners;
    /**
     * Three states for the tracker: -1 means not yet probed, 0 means the probe threw, and 1 means
     * it is usable. The probe only runs from -1, so a failure is never retried.
     */
    private int sdkState;
    /**
     * Guards init so the worker is started once, since a second Thread.start on the same thread
     * would throw IllegalThreadStateException.
     */
    private boolean initialized;
    /**
     * Also serves as the monitor for the worker's wait and the producer's notify.
     */
    private Thread eventThread;
    
    public AnalyticsManager() {
        this.pendingEvents = new ArrayList<>();
        this.listeners = new ArrayList<>();
        this.sdkState = -1;
        this.initialized = false;
        // Worker that delivers queued events off the caller's thread
        this.eventThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // One batch list, reused and cleared on every pass of the loop.
                final ArrayList<Map.Entry<String, HashMap<String, String>>> list = new ArrayList<>();
                while (true) {
                    try {
                        // Copying and clearing under the lock keeps producers blocked only for the
                        // copy; the slower processing runs outside the lock.
                        synchronized (AnalyticsManager.this.pendingEvents) {
                            list.addAll(AnalyticsManager.this.pendingEvents);
                            AnalyticsManager.this.pendingEvents.clear();
                        }
                        if (list.size() > 0) {
                            final Application application = AppContextHolder.getInstance().getApplication();
                            AnalyticsManager.this.processEvents(application, list);
                            list.clear();
                        }
                        // wait needs the thread's own monitor, and event() notifies under that
                        // same monitor after it enqueues. A producer that enqueues after the
                        // emptiness check is therefore held until wait releases the monitor, and
                        // its notify still wakes the worker.
                        synchronized (AnalyticsManager.this.eventThread) {
                            // Events queued while the last batch was processed must not wait for the next notify
                            final boolean hasPending;
                            synchronized (AnalyticsManager.this.pendingEvents) {
                                hasPending = !AnalyticsManager.this.pendingEvents.isEmpty();
                            }
                            if (!hasPending) {
                                // Inside the anonymous Thread, this is the same object as
                                // eventThread, so the wait releases the monitor that event()
                                // notifies on.
                                this.wait();
                            }
                        }
                        // The pause after each wake lets events that arrive close together collect
                        // into the next batch.
                        Thread.sleep(200L);
                    }
                    catch (Throwable t) {
                        t.printStackTrace();
                        final String str = app.crypto.strings.StringDecoder.decode(new byte[]{}, 46) + t;
                        Logger.e(StringDecoder.decode(new byte[]{}, 179), str);
                    }
                }
            }
        };
    }
    
    /**
     * Handles entries in queue order. For each entry, sdkExtendParameters first changes the queued
     * map, and then one copy of it is shared by every listener and the tracker. A throwable is
     * logged and ends the rest of the batch, because the worker clears the list afterwards.
     */
    private void processEvents(final Application application, final ArrayList<Map.Entry<String, HashMap<String, String>>> c) {
        try {
            if (c.isEmpty()) {
                return;
            }
            for (final Map.Entry<String, HashMap<String, String>> entry : c) {
                final String key = entry.getKey();
                final HashMap<String, String> value = entry.getValue();
                this.sdkExtendParameters(key, value);
                // The copy is taken after extension, so listeners see the added parameters.
                final HashMap<String, String> hashMap = new HashMap<String, String>(value);
                Logger.d(StringDecoder.decode(new byte[]{}, 195),
                        app.crypto.strings.StringDecoder.decode(new byte[]{}, 216) + key);
                for (final AnalyticsListener analyticsListener : this.listeners) {
                    analyticsListener.event(application.getApplicationContext(), key, hashMap);
                }
                this.sendKeyBehavior(key, hashMap);
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            final String str = app.crypto.strings.StringDecoder.decode(new byte[]{}, 204) + t;
            Logger.e(app.crypto.strings.StringDecoder.decode(new byte[]{}, 79), str);
        }
    }
    
    // Reads the listener class names from the config files
    private void loadListeners(final Context context) {
        final ArrayList<String> classNames = new ArrayList<String>();
        try {
            final List<String> configs = ConfigFileReader.readAll(context,
                    ConfigPaths.getInstance().getPath(StringDecoder.decode(new byte[]{}, 148)));
            // A null or empty config list returns before any listener is loaded.
            if (configs == null || configs.size() == 0) {
                return;
            }
            for (final String config : configs) {
                // Each config string is parsed as its own XML document with a new builder;
                // getBytes uses the platform default charset.
                final Element documentElement = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(config.getBytes())).getDocumentElement();
                if (documentElement != null) {
                    // Only the first matching element under the root is used, and its text content
                    // is taken as a class name.
                    final Element element = (Element)documentElement.getElementsByTagName(StringDecoder.decode(new byte[]{}, 186)).item(0);
                    // Duplicate names are skipped, so the same class is not instantiated twice in
                    // one call.
                    if (element != null && !classNames.contains(element.getTextContent())) {
                        classNames.add(element.getTextContent());
                    }
                }
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        catch (ParserConfigurationException ex2) {
            ex2.printStackTrace();
        }
        catch (SAXException ex3) {
            ex3.printStackTrace();
        }
        // This runs outside the try, so names gathered before an IOException or parse failure in a
        // later config are still loaded.
        for (final String className : classNames) {
            this.loadListener(className, context);
        }
    }
    
    /**
     * Loads the named class with this class's loader and creates it through its no-argument
     * constructor, but only if it implements AnalyticsListener. Any Exception, such as a missing
     * class or an inaccessible constructor, is swallowed and the listener is simply absent.
     */
    private void loadListener(final String s, final Context context) {
        if (s == null) {
            return;
        }
        final ClassLoader classLoader = this.getClass().getClassLoader();
        try {
            final Class<AnalyticsListener> listenerType = AnalyticsListener.class;
            final Class<?> loadedClass = classLoader.loadClass(s);
            if (listenerType.isAssignableFrom(loadedClass)) {
                final AnalyticsListener analyticsListener = (AnalyticsListener)loadedClass.newInstance();
                this.listeners.add(analyticsListener);
            }
        }
        catch (Exception ex) {}
    }
    
    public static AnalyticsManager getInstance() {
        return (AnalyticsManager)ModuleBase.getInstance(AnalyticsManager.class);
    }
    
    /**
     * On the first call, a throwable from KeyBehaviorTracker.getInstance(), for example when the
     * class cannot be loaded, leaves sdkState at 0, and all later calls skip the tracker. A null
     * map is passed through unchanged.
     */
    public void sendKeyBehavior(final String s, final HashMap<String, String> hashMap) {
        if (this.sdkState == -1) {
            this.sdkState = 0;
            try {
                KeyBehaviorTracker.getInstance();
                this.sdkState = 1;
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (this.sdkState == 1) {
            KeyBehaviorTracker.getInstance().keyBehaviorEvent(s, hashMap);
        }
    }
    
    /**
     * The lifecycle methods below forward to each listener in load order, on the caller's thread,
     * and do not reach the tracker.
     */
    public void activityOnActivityResult(final Activity activity, final int n, final int n2, final Intent intent) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.onActivityResult(activity, n, n2, intent);
        }
    }
    
    public void activityOnCreate(final Activity activity) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.onCreate(activity);
        }
    }
    
    public void activityOnDestroy(final Activity activity) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.onDestroy(activity);
        }
    }
    
    public void activityOnPause(final Activity activity) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.onPause(activity);
        }
    }
    
    public void activityOnResume(final Activity activity) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.onResume(activity);
        }
    }
    
    /**
     * Each call reads the config again and appends new listener instances, then gives every
     * listener the application.
     */
    public void applicationAttachBaseContext(final Application application, final Context context) {
        this.loadListeners(application);
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.applicationAttachBaseContext(application);
        }
    }
    
    public void applicationOnCreate(final Application application) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.applicationOnCreate(application);
        }
    }
    
    /**
     * Plain fan-out: the purchase, reward and page methods below go only to listeners, and a
     * throwing listener propagates to the caller.
     */
    public void bonus(final double n, final int n2) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.bonus(n, n2);
        }
    }
    
    public void bonus(final String s, final int n, final double n2, final int n3) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.bonus(s, n, n2, n3);
        }
    }
    
    public void buy(final String s, final int n, final double n2) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.buy(s, n, n2);
        }
    }
    
    /**
     * The try stops a throwing listener from reaching the caller, but listeners after it are
     * skipped for this call.
     */
    public void crashUpload(final String str, final HashMap<String, Object> hashMap) {
        try {
            for (final AnalyticsListener analyticsListener : this.listeners) {
                analyticsListener.crashUpload(str, hashMap);
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * A name with the fixed prefix is rerouted into the queued map form with an empty map, so it
     * goes through the worker and sdkExtendParameters. Every other name, including null or empty,
     * goes straight to the listeners and then to the tracker with no parameters.
     */
    public void event(final Context context, final String s) {
        final boolean b = TextUtils.isEmpty(s);
        if (!b) {
            final boolean b2 = s.startsWith(app.crypto.strings.StringDecoder.decode(new byte[]{}, 116));
            if (b2) {
                this.event(context, s, new HashMap<String, String>());
                return;
            }
        }
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.event(context, s);
        }
        this.sendKeyBehavior(s, (HashMap<String, String>)null);
    }
    
    /**
     * A null value falls back to the name-only overload. Otherwise the tracker gets a one-entry
     * map keyed by the event name, so event(ctx, "a", "b") sends {"a": "b"}.
     */
    public void event(final Context context, final String str, final String s) {
        final boolean b = s == null;
        if (!b) {
            for (final AnalyticsListener analyticsListener : this.listeners) {
                analyticsListener.event(context, str, s);
            }
            final HashMap<String, String> hashMap = new HashMap<String, String>(1);
            hashMap.put(str, s);
            this.sendKeyBehavior(str, hashMap);
            return;
        }
        this.event(context, str);
    }
    
    /**
     * Stores only a copy of the caller's map, so later changes by the caller do not affect the
     * queued event. A null map makes the HashMap copy constructor throw NullPointerException,
     * which is logged here, and the event is dropped.
     */
    public void event(final Context context, final String str, final HashMap<String, String> hashMap) {
        try {
            synchronized (this.pendingEvents) {
                final AbstractMap.SimpleEntry<String, HashMap<String, String>> simpleEntry = new AbstractMap.SimpleEntry<String, HashMap<String, String>>(str, new HashMap<String, String>(hashMap));
                this.pendingEvents.add(simpleEntry);
            }
            synchronized (this.eventThread) {
                this.eventThread.notify();
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            final String str2 = StringDecoder.decode(new byte[]{}, 188) + t;
            Logger.e(app.crypto.strings.StringDecoder.decode(new byte[]{}, 33), str2);
        }
    }
    
    /**
     * Delivered directly and not queued, with no tracker call.
     */
    public void eventValue(final Context context, final String s, final HashMap<String, String> hashMap, final int n) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.eventValue(context, s, hashMap, n);
        }
    }
    
    /**
     * Listeners get both arguments, but the tracker gets only the level name behind a fixed prefix
     * and no parameters.
     */
    public void failLevel(final String str, final String str2) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.failLevel(str, str2);
        }
        this.sendKeyBehavior(StringDecoder.decode(new byte[]{}, 230) + str, (HashMap<String, String>)null);
    }
    
    /**
     * Same pattern as failLevel, with a different prefix for the tracker event.
     */
    public void finishLevel(final String str, final String s) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.finishLevel(str, s);
        }
        this.sendKeyBehavior(StringDecoder.decode(new byte[]{}, 72) + str, (HashMap<String, String>)null);
    }
    
    /**
     * Later calls do nothing. The order is: start the worker, initialize the listeners, then send
     * events. When the stored int preference reads 0, which is also its default, 1 is written and
     * an extra event is sent before the event sent on every init; both go through
     * event(Context,String), so the prefix rule applies.
     */
    public void init(final Context context) {
        if (!this.initialized) {
            this.initialized = true;
            if (this.eventThread != null) {
                this.eventThread.start();
            }
            for (final AnalyticsListener analyticsListener : this.listeners) {
                analyticsListener.init(context);
            }
            final int launchFlag = Prefs.getInt(StringDecoder.decode(new byte[]{}, 33), 0);
            if (launchFlag == 0) {
                Prefs.putInt(app.crypto.strings.StringDecoder.decode(new byte[]{}, 17), 1);
                this.event(context, StringDecoder.decode(new byte[]{}, 198));
            }
            this.event(context, StringDecoder.decode(new byte[]{}, 51));
        }
    }
    
    /**
     * Writes four session fields into the caller's own map, creating one if it is null, so the
     * caller sees the additions. The event skips the queue, sdkExtendParameters and the tracker.
     */
    public void limitedEvent(final Context context, final String s, HashMap<String, String> hashMap) {
        if (hashMap == null) {
            hashMap = new HashMap<String, String>();
        }
        hashMap.put(StringDecoder.decode(new byte[]{}, 128), SessionStats.getSessionId());
        // Numeric session values are turned into strings by concatenation with "".
        hashMap.put(app.crypto.strings.StringDecoder.decode(new byte[]{}, 189), "" + SessionStats.getStartTime());
        hashMap.put(StringDecoder.decode(new byte[]{}, 44), "" + SessionStats.getDuration());
        hashMap.put(app.crypto.strings.StringDecoder.decode(new byte[]{}, 232), "" + SessionStats.getEventCount());
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.event(context, s, hashMap);
        }
    }
    
    public void onPageEnd(final String s) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.onPageEnd(s);
        }
    }
    
    public void onPageStart(final String s) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.onPageStart(s);
        }
    }
    
    public void pay(final double n, final double n2, final int n3) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.pay(n, n2, n3);
        }
    }
    
    public void pay(final double n, final String s, final int n2, final double n3, final int n4) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.pay(n, s, n2, n3, n4);
        }
    }
    
    public void profileSignIn(final String s) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.profileSignIn(s);
        }
    }
    
    public void profileSignIn(final String s, final String s2) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.profileSignIn(s, s2);
        }
    }
    
    public void profileSignOff() {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.profileSignOff();
        }
    }
    
    /**
     * Same guard as crashUpload: a throwing listener is contained, but later listeners miss the
     * call.
     */
    public void realTimeUpload(final String str, final HashMap<String, Object> hashMap) {
        try {
            for (final AnalyticsListener analyticsListener : this.listeners) {
                analyticsListener.realTimeUpload(str, hashMap);
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Acts only on names with a fixed prefix, and changes the given map in place. A delay above 40
     * stores "40" plus a fixed marker parameter; otherwise it stores the real value. Both cases
     * add the uncapped value in milliseconds: a delay of 55 gives "40", the marker and "55000",
     * and 12 gives "12" and "12000".
     */
    public void sdkExtendParameters(final String s, final HashMap<String, String> hashMap) {
        try {
            if (TextUtils.isEmpty(s) || !s.startsWith(StringDecoder.decode(new byte[]{}, 20))) {
                return;
            }
            final int delaySeconds = SettingsManager.getInstance().getDelaySeconds();
            if (delaySeconds > 40) {
                hashMap.put(StringDecoder.decode(new byte[]{}, 226), "40");
                hashMap.put(app.crypto.strings.StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 94));
            }
            else {
                hashMap.put(app.crypto.strings.StringDecoder.decode(new byte[]{}, 117), "" + delaySeconds);
            }
            hashMap.put(app.crypto.strings.StringDecoder.decode(new byte[]{}, 103), "" + delaySeconds * 1000);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    public void setAccountId(final String s) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.setAccountId(s);
        }
    }
    
    public void setFirstLaunchEvent(final Context context, final List<String> list) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.setFirstLaunchEvent(context, list);
        }
    }
    
    public void setOpenGLContext(final GL10 gl10) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.setOpenGLContext(gl10);
        }
    }
    
    /**
     * The tracker event name is a fixed prefix followed by the decimal level, so level 3 ends in
     * "3".
     */
    public void setPlayerLevel(final int n) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.setPlayerLevel(n);
        }
        this.sendKeyBehavior(app.crypto.strings.StringDecoder.decode(new byte[]{}, 164) + n, (HashMap<String, String>)null);
    }
    
    /**
     * Listeners get the level name, and the tracker gets it behind its own fixed prefix with no
     * parameters.
     */
    public void startLevel(final String str) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.startLevel(str);
        }
        this.sendKeyBehavior(app.crypto.strings.StringDecoder.decode(new byte[]{}, 217) + str, (HashMap<String, String>)null);
    }
    
    /**
     * Plain fan-out to listeners only, like the methods that follow.
     */
    public void trackCommonParameter(final Map<String, Object> map) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.trackCommonParameter(map);
        }
    }
    
    public void trackCustomParameter(final String s) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.trackCustomParameter(s);
        }
    }
    
    public void use(final String str, final int n, final double n2) {
        for (final AnalyticsListener analyticsListener : this.listeners) {
            analyticsListener.use(str, n, n2);
        }
    }
}
