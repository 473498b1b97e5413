/*
 * Process-wide coordinator that fans app lifecycle signals out to registered modules and routes
 * event traffic through EventHub. The single instance comes from SingletonBase. onActivityShown,
 * onForeground, onBackground and onDestroyed each loop over the modules map, while event, init,
 * setAdapter and registerCallback delegate straight to EventHub. It also keeps the latest
 * buy-channel attribution and the listeners handed to it.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.m.codec.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.bitmap.util.AppLog2;
import app.bitmap.util.PrefsStore;
import app.config.xml.PromoConfig;
import app.crypto.strings.Base64DecryptKt;
import app.events.hub.EventHub;
import app.net.poll.PairCallback;
import app.net.poll.ResultCallback2;
import app.display.singleton.SingletonBase;
import app.startup.monitor.AppHolder;

public class SdkManager extends SingletonBase {

    /**
     * Lifecycle state codes. STATE_INIT (0) also serves as the map key used by addEventListener.
     */
    public static final int STATE_NONE = -1;
    public static final int STATE_INIT = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;

    public OnReadyListener readyListener;
    public String buyChannel;
    public String buyChannelInfo;
    public int buyChannelSource;
    /**
     * Listeners keyed by int. A put with an existing key replaces the earlier listener.
     */
    private HashMap<Integer, OnEventListener> eventListeners;

    /**
     * Modules that receive every lifecycle fan-out. With an empty map, each lifecycle method
     * returns without doing anything.
     */
    private final HashMap<Integer, ModuleLifecycle> modules;

    public SdkManager() {
        modules = new HashMap<>();
        eventListeners = new HashMap<>();
        new HashMap<>();
    }

    /**
     * Casts the shared object that SingletonBase keeps for this class. getInstance below returns
     * the same object.
     */
    public static SdkManager getSharedInstance() {
        return (SdkManager) SingletonBase.getInstance(SdkManager.class);
    }

    public static SdkManager getInstance() {
        return getSharedInstance();
    }

    public Context getContext() {
        return AppHolder.getAppContext();
    }

    /** Keeps the buy channel that an attribution gave, with its details and source. */
    public void updateBuyChannel(String channel, String info, int source) {
        buyChannel = channel;
        buyChannelInfo = info;
        buyChannelSource = source;
    }

    /**
     * Notifies modules only for the activity whose local class name matches the subtitle from
     * PromoConfig. TextUtils.equals compares by content. A null activity or any other screen
     * returns without effect.
     */
    public void onActivityShown(Activity activity) {
        if (activity == null) {
            return;
        }

        if (!TextUtils.equals(activity.getLocalClassName(), PromoConfig.getInstance().getSubtitle())) {
            return;
        }

        if (modules.size() > 0) {
            AppLog2.log(NativeStringDecoder.decodeString(new byte[]{}, 121), NativeStringDecoder.decodeString(new byte[]{}, 190));

            for (ModuleLifecycle mlc : modules.values()) {
                mlc.onActivityShown();
            }
        }
    }

    public void onBackground() {
        if (modules.size() > 0) {
            for (ModuleLifecycle mlc : modules.values()) {
                mlc.onBackground();
            }
        }
    }

    /**
     * Passes the name and params unchanged to EventHub's broadcast.
     */
    public void event(String evtName, HashMap<String, String> params) {
        EventHub.getInstance().broadcast(evtName, params);
    }

    public void init() {
        EventHub.getInstance().startSafely();
    }

    public void onForeground() {
        if (modules.size() > 0) {
            for (ModuleLifecycle mlc : modules.values()) {
                mlc.onForeground();
            }
        }
    }

    public void setAdapter(ResultCallback2 op) {
        EventHub.getInstance().addListener(op);
    }

    public void setReadyListener(OnReadyListener listener) {
        this.readyListener = listener;
    }

    public void putEventListener(int key, OnEventListener listener) {
        eventListeners.put(key, listener);
    }

    public void onDestroyed() {
        if (modules.size() > 0) {
            for (ModuleLifecycle mlc : modules.values()) {
                mlc.onDestroyed();
            }
        }
    }
    /**
     * Always uses key STATE_INIT, so a second call replaces the first listener rather than adding
     * another.
     */
    public void addEventListener(final OnEventListener listener) {
        putEventListener(STATE_INIT, listener);
    }

    /**
     * Persists the level in PrefsStore under a fixed key rather than keeping it in a field.
     */
    public void setLogLevel(int level) {
        PrefsStore.putInt3(Base64DecryptKt.decryptBase64(new byte[]{}, 99), level);
    }

    public void registerCallback(String fnName, PairCallback wrapperFn) {
        EventHub.getInstance().subscribe(fnName, wrapperFn);
    }

    public interface OnReadyListener {
        void onResult(String result);
    }

    public interface OnEventListener {
        void onEvent(String eventId, Map<String, String> params);
    }
}
