/*
 * Connects the platform dispatch layer (SdkManager) to an attribution SDK. init registers a ready
 * listener and a key/value callback; the ready listener pre-initialises shared preferences and
 * then calls initSDKAndAttribution. Attribution results, whether live from onResult or cached as a
 * JSON string, go through parseJson. parseJson stores IDs, then either posts a BuyChannelRequest
 * or updates the buy channel directly, and notifies the static listener. Event names arrive
 * through the pair callback into reportTj, which queues them in eventQueue until the init callback
 * sets isSolarInitSuccess and replays the queue. reportkafka separately sends each allowed event
 * once through ReportManager, remembered by a preference flag.
 */
package com.obrotix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welbetra.DeviceInfo;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.logging.internal.core.output.printer.Logger2;
import app.sdk.base.core.report.ReportManager;
import app.ads.callback.DismissFinishListener;
import app.concurrent.ThreadPoolManager;
import app.bitmap.util.AppLog2;
import app.bitmap.util.AdProvider;
import app.bitmap.util.PrefsStore;
import app.bitmap.util.StringConstants;
import app.dispatch.SdkManager;
import app.dispatch.PlatformAdapter;
import app.net.poll.PairCallback;
import app.solar.engine.sdk.AttributionCallback;
import app.solar.engine.sdk.InitCallback;
import app.solar.engine.sdk.SolarConfig;
import app.solar.engine.sdk.SolarEngineCore;
import app.solar.engine.sdk.SolarEngineManager;
import app.solar.engine.sdk.attributes.CustomEvent;
import app.solar.engine.sdk.attributes.DetailedEventAttributes;
import app.solar.engine.sdk.attributes.SimpleEventAttributes;
import app.solar.engine.sdk.event.EventType;
import app.solar.engine.sdk.event.TrackEvent;
import app.solar.engine.sdk.log.ErrorLogger;
import app.solar.engine.sdk.util.ObjectUtils;
import app.solar.engine.sdk.util.ParamChecker;
import app.solar.engine.sdk.util.storage.SharedPrefsStore;
import app.solar.engine.sdk.util.storage.SharedPrefsWriter;
import app.text.builder.util.BuilderUtils;
import app.crypto.strings.Base64DecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public class SolarEngineAdapter extends PlatformAdapter {
    public static final String TAG = Base64DecryptKt.decryptBase64(new byte[]{}, 43);
    /**
     * Static, so one listener is shared by every adapter instance; it is told when attribution
     * finishes or is skipped, and may be null.
     */
    private static DismissFinishListener mSolarAttributionResultListener;
    /**
     * Set only by the init callback on status 0; reportTj uses it to choose between queueing and
     * tracking at once.
     */
    public boolean isSolarInitSuccess = false;
    /**
     * Holds event names reported before init succeeded, in arrival order; drained and cleared
     * after a successful init.
     */
    private List<String> eventQueue = new ArrayList<>();

    /**
     * Builds the SDK config, decides whether to attach an attribution callback, and starts the
     * core. Only the first call that wins the compareAndSet on manager.initialized starts it; any
     * later call only logs a warning.
     */
    private void initSDKAndAttribution(Context context, String deviceId) {
        String channel = DeviceInfo.getChannel();
        SolarEngineManager manager = SolarEngineManager.Holder.INSTANCE;
        // The channel goes into both the core settings and the "_channel" preference only when it
        // is non-empty; the inner isNotEmpty check repeats that test.
        if (!TextUtils.isEmpty(channel)) {
            SolarEngineCore.Holder.INSTANCE.getSettings().channel = channel;
            if (ObjectUtils.isNotEmpty(channel)) {
                SharedPrefsWriter.putString("_channel", channel);
            }
        }
        StringBuilder channelBuilder = new StringBuilder();
        String channelLog = BuilderUtils.finishWithString(new byte[]{}, 22, channelBuilder, channel);
        AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 30), channelLog);
        // Only a stored flag of exactly 1 counts as rooted, and that boolean becomes the config's
        // debugFlag.
        boolean isRooted = DeviceInfo.getStoredRootFlag() == 1;
        StringBuilder rootBuilder = new StringBuilder();
        String rootLog = BuilderUtils.finishWithBoolean(new byte[]{}, 63, rootBuilder, isRooted);
        AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 60), rootLog);
        SolarConfig.Builder routeListener = new SolarConfig.Builder();
        routeListener.autoEnabled = true;
        routeListener.splashFlag = true;
        routeListener.debugFlag = isRooted;
        SolarConfig build = new SolarConfig(routeListener);
        // When this preference is false, an attribution callback is attached. Otherwise no
        // callback is set, and the static listener, if present, is told straight away.
        if (!PrefsStore.getBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 58), false)) {
            build.callback = new AttributionCallback() {
                @Override
                public void onStatus(int type) {
                    StringBuilder builder = new StringBuilder();
                    String statusLog = BuilderUtils.finishWithInt(new byte[]{}, 244, builder, type);
                    AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 196), statusLog);
                    // checkInitialized runs whether or not the manager is ready; the cache is read
                    // only when it is.
                    boolean sdkReady = SolarEngineManager.Holder.INSTANCE.sdkReady;
                    ParamChecker.checkInitialized(sdkReady);
                    JSONObject cached = null;
                    if (sdkReady) {
                        // Fall back to the attribution result cached by an earlier run.
                        String cache = SharedPrefsStore.getString("attribution_cache", "");
                        if (ObjectUtils.isNotEmpty(cache)) {
                            try {
                                cached = new JSONObject(cache);
                            } catch (JSONException e) {
                                ((ErrorLogger) SolarEngineCore.Holder.INSTANCE.getLogger()).logException(e);
                            }
                        }
                    }
                    // cached stays null when the SDK is not ready, the cache is empty, or the JSON
                    // fails to parse. In all three cases the listener is finished without parsing.
                    String cacheLog = NativeStringDecoder.decode(new byte[]{}, 57) + cached;
                    AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 100), cacheLog);
                    if (cached != null) {
                        SolarEngineAdapter.this.parseJson(cached);
                    } else if (SolarEngineAdapter.mSolarAttributionResultListener != null) {
                        SolarEngineAdapter.mSolarAttributionResultListener.onFinish();
                    }
                }

                @Override
                public void onResult(JSONObject result) {
                    String resultLog = NativeStringDecoder.decode(new byte[]{}, 197) + result;
                    AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 189), resultLog);
                    // A live result goes through the same parseJson path as a cached one.
                    SolarEngineAdapter.this.parseJson(result);
                }
            };
        } else if (SolarEngineAdapter.mSolarAttributionResultListener != null) {
            SolarEngineAdapter.mSolarAttributionResultListener.onFinish();
        }
        InitCallback listener = new InitCallback() {
            @Override
            public void onStatus(int status) {
                // Status 0 is the only success case: a report is sent, isSolarInitSuccess is set,
                // and the queued events are replayed in insertion order.
                if (status == 0) {
                    SolarEngineAdapter.this.reportkafka(NativeStringDecoder.decode(new byte[]{}, 125));
                    SolarEngineAdapter.this.isSolarInitSuccess = true;
                    boolean sdkReady = SolarEngineManager.Holder.INSTANCE.sdkReady;
                    ParamChecker.checkInitialized(sdkReady);
                    // The identity id is read only when the manager is ready; otherwise null is
                    // logged.
                    String config = sdkReady ? SolarEngineCore.Holder.INSTANCE.getIdentity().getId() : null;
                    StringBuilder builder = new StringBuilder();
                    BuilderUtils.appendInt(new byte[]{}, 107, builder, status);
                    String initLog = BuilderUtils.finishWithString(new byte[]{}, 223, builder, config);
                    AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 103), initLog);
                    // Events reported before init finished are replayed now.
                    if (SolarEngineAdapter.this.eventQueue != null && SolarEngineAdapter.this.eventQueue.size() > 0) {
                        for (String str : SolarEngineAdapter.this.eventQueue) {
                            SolarEngineAdapter.this.trackSoarEngine(str);
                        }
                        // Clearing after the loop avoids changing the list while iterating it;
                        // later reportTj calls track directly because the flag is already set.
                        SolarEngineAdapter.this.eventQueue.clear();
                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    String failLog = BuilderUtils.finishWithInt(new byte[]{}, 78, builder, status);
                    AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 205), failLog);
                }
            }
        };
        // Holding the manager lock while doing compareAndSet makes concurrent callers wait, and
        // only the first one initialises.
        synchronized (manager) {
            if (manager.initialized.compareAndSet(false, true)) {
                SolarEngineCore core = SolarEngineCore.Holder.INSTANCE;
                if (ObjectUtils.isNull(build)) {
                    SolarConfig.Builder defaultBuilder = new SolarConfig.Builder();
                    build = new SolarConfig(defaultBuilder);
                }
                // The init listener passed here is what sets isSolarInitSuccess and replays the
                // queue.
                core.init(context, deviceId, null, build, listener);
            } else {
                Logger2.warn("SolarEngineSDK.SolarEngine", "Please do not call init repeatedly");
            }
        }
    }

    /**
     * Maps an event name to one of three tracking calls. Two names, compared case-insensitively,
     * select a simple or a detailed event with fixed attributes. Any other name becomes a custom
     * event, enqueued only if ParamChecker accepts it. Exceptions are printed and swallowed, so
     * one failing event does not stop a queue replay.
     */
    private void trackSoarEngine(String eventType) {
        String tag = NativeStringDecoder.decode(new byte[]{}, 140);
        try {
            AppLog2.debug(tag, NativeStringDecoder.decode(new byte[]{}, 178) + eventType);
            if (eventType.equalsIgnoreCase(Base64DecryptKt.decryptBase64(new byte[]{}, 78))) {
                SimpleEventAttributes simpleEvent = new SimpleEventAttributes(NativeStringDecoder.decode(new byte[]{}, 25),
                        Base64DecryptKt.decryptBase64(new byte[]{}, 97), null);
                SolarEngineManager.Holder.INSTANCE.trackSimpleEvent(simpleEvent);
            } else if (eventType.equalsIgnoreCase(Base64DecryptKt.decryptBase64(new byte[]{}, 61))) {
                DetailedEventAttributes detailedEvent = new DetailedEventAttributes("", 1.0, NativeStringDecoder.decode(new byte[]{}, 75), "", "", "", 1, 1, "",
                        null);
                SolarEngineManager.Holder.INSTANCE.trackDetailedEvent(detailedEvent);
            } else {
                CustomEvent customEvent = new CustomEvent(eventType, null, null);
                SolarEngineManager manager = SolarEngineManager.Holder.INSTANCE;
                // Enqueues under the same manager monitor that guards init.
                synchronized (manager) {
                    if (ParamChecker.isValidCustomEvent(customEvent)) {
                        manager.enqueueEvent(new TrackEvent(EventType.TRACK_EVENT_TYPE_CUSTOM_EVENT,
                                customEvent.eventName, null, null, customEvent.customProperties));
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for null or empty text. Text starting with the prefix is tested with one
     * pattern after its first character is removed; any other text is tested whole against a
     * second pattern.
     */
    private boolean isAllNumStr(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.startsWith(NativeStringDecoder.decode(new byte[]{}, 254))) {
                // Only the first character is dropped before matching, whatever the prefix's
                // length.
                String temp = text.substring(1, text.length());
                return temp.matches(NativeStringDecoder.decode(new byte[]{}, 185));
            } else if (text.matches(Base64DecryptKt.decryptBase64(new byte[]{}, 216))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hands the lookup to the thread pool, so this returns at once; the result comes back later
     * through setBuyChannel.
     */
    private void oppoStoreAccountIdHandle(String channel, String account) {
        ThreadPoolManager.getInstance().post(new BuyChannelRequest(this, account, channel));
    }

    /**
     * Single handler for attribution JSON, whether live or cached. optString returns "" for
     * missing keys, so absent fields become empty strings that fail isAllNumStr instead of
     * throwing.
     */
    private void parseJson(JSONObject infoJson) {
        String tag = NativeStringDecoder.decode(new byte[]{}, 252);
        try {
            AppLog2.debug(tag, Base64DecryptKt.decryptBase64(new byte[]{}, 179) + infoJson.toString());
            String buyChannelInfo = infoJson.optString(NativeStringDecoder.decode(new byte[]{}, 244));
            String accountId = infoJson.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 45));
            String firstNumericId = infoJson.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 184));
            String secondNumericId = infoJson.optString(NativeStringDecoder.decode(new byte[]{}, 119));
            String channel = infoJson.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 185));
            // One specific channel value is swapped for another before the channel is used
            // anywhere else.
            if (TextUtils.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 62), channel)) {
                channel = Base64DecryptKt.decryptBase64(new byte[]{}, 11);
            }
            // Each ID is stored only if it passes isAllNumStr; a value that fails writes nothing.
            if (isAllNumStr(firstNumericId)) {
                PrefsStore.putString(StringConstants.FIRST_ID_KEY, firstNumericId);
            }
            if (isAllNumStr(secondNumericId)) {
                PrefsStore.putString(StringConstants.SECOND_ID_KEY, secondNumericId);
            }
            if (isAllNumStr(accountId)) {
                PrefsStore.putString(StringConstants.ACCOUNT_ID_KEY, accountId);
            }
            // This int flag is written for every result that gets this far, whatever the IDs were.
            PrefsStore.putInt(Base64DecryptKt.decryptBase64(new byte[]{}, 97), 1);
            // toLowerCase uses the default locale.
            String lowerChannel = channel.toLowerCase();
            String oppoJsonFromConfig = DeviceInfo.getStoredHashM();
            AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 106),
                    Base64DecryptKt.decryptBase64(new byte[]{}, 0) + lowerChannel
                    + NativeStringDecoder.decode(new byte[]{}, 45) + oppoJsonFromConfig);
            // The network lookup runs only when the lowercased channel contains the substring and
            // DeviceInfo.getStoredHashM is empty; otherwise the JSON's own buy-channel value is
            // used directly. In the lookup case, the value arrives later through
            // BuyChannelCallback, after the listener below has already been notified.
            if (lowerChannel.contains(NativeStringDecoder.decode(new byte[]{}, 222)) && TextUtils.isEmpty(oppoJsonFromConfig)) {
                AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 31), NativeStringDecoder.decode(new byte[]{}, 127));
                oppoStoreAccountIdHandle(channel, accountId);
            } else {
                AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 231), Base64DecryptKt.decryptBase64(new byte[]{}, 144));
                SdkManager.getInstance().updateBuyChannel(channel, buyChannelInfo, 0);
            }
            // Copying the static into a local keeps the null check and the call on the same
            // reference.
            DismissFinishListener listener = SolarEngineAdapter.mSolarAttributionResultListener;
            if (listener != null) {
                listener.onFinish();
                AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 131), NativeStringDecoder.decode(new byte[]{}, 35));
            }
            // Written last, so an exception anywhere above skips it; the catch only logs.
            PrefsStore.putBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 108), true);
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.error(NativeStringDecoder.decode(new byte[]{}, 16), NativeStringDecoder.decode(new byte[]{}, 95) + e);
        }
    }

    /**
     * Entry point for event names from the pair callback. One name is special: unless its int
     * preference is already non-zero, it is replaced by another name and a flag is stored. When
     * the preference is non-zero, the call returns without tracking or reporting. Every name that
     * gets past this is tracked or queued, and then passed to reportkafka.
     */
    private void reportTj(String what) {
        if (what.equalsIgnoreCase(NativeStringDecoder.decode(new byte[]{}, 115))) {
            if (PrefsStore.getInt(Base64DecryptKt.decryptBase64(new byte[]{}, 122), 0) != 0) {
                AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 26), NativeStringDecoder.decode(new byte[]{}, 129));
                return;
            }
            what = Base64DecryptKt.decryptBase64(new byte[]{}, 245);
            PrefsStore.putInt(NativeStringDecoder.decode(new byte[]{}, 100), 1);
        }
        // Before init succeeds the name is only queued; reportkafka still runs at once either way.
        if (!isSolarInitSuccess) {
            List<String> list = eventQueue;
            if (list != null) {
                list.add(what);
            }
        } else {
            trackSoarEngine(what);
        }
        reportkafka(what);
    }

    /**
     * Sends an event name to ReportManager at most once per name, using a boolean preference whose
     * key is built from the name. Four names are excluded and only logged. The flag is set only
     * after a report is sent, so a call made while ReportManager.instance is null leaves that
     * event reportable on a later call.
     */
    private void reportkafka(String what) {
        if (!Base64DecryptKt.decryptBase64(new byte[]{}, 85).equals(what)
                && !Base64DecryptKt.decryptBase64(new byte[]{}, 10).equals(what)
                && !Base64DecryptKt.decryptBase64(new byte[]{}, 217).equals(what)
                && !NativeStringDecoder.decode(new byte[]{}, 196).equals(what)) {
            StringBuilder builder = new StringBuilder();
            String reportedKey = BuilderUtils.finishWithString(new byte[]{}, 224, builder, what);
            // Each event is reported only once.
            if (PrefsStore.getBoolean(reportedKey, false)) {
                StringBuilder skipBuilder = BuilderUtils.newBuilder(what);
                String skipLog = BuilderUtils.finish(new byte[]{}, 232, skipBuilder);
                AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 225), skipLog);
                return;
            }
            if (ReportManager.instance != null) {
                // Besides the event name, the parameters carry stored DeviceInfo values and the
                // stable device id.
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put(Base64DecryptKt.decryptBase64(new byte[]{}, 209), what);
                String nameA = DeviceInfo.getStoredNameA();
                parameters.put(NativeStringDecoder.decode(new byte[]{}, 245), nameA);
                String hashI = DeviceInfo.getStoredHashI();
                parameters.put(Base64DecryptKt.decryptBase64(new byte[]{}, 61), hashI);
                String stableDeviceId = DeviceInfo.getStableDeviceId();
                parameters.put(Base64DecryptKt.decryptBase64(new byte[]{}, 60), stableDeviceId);
                String hashJ = DeviceInfo.getStoredHashJ();
                parameters.put(NativeStringDecoder.decode(new byte[]{}, 214), hashJ);
                ReportManager.instance.report(SdkManager.getInstance().getContext(),
                        Base64DecryptKt.decryptBase64(new byte[]{}, 254), parameters);
                PrefsStore.putBoolean(reportedKey, true);
            }
            return;
        }
        AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 127), NativeStringDecoder.decode(new byte[]{}, 160));
    }

    /**
     * Called from BuyChannelCallback with the lookup result; it passes 0 as the last argument, as
     * the direct path in parseJson does.
     */
    final void setBuyChannel(String channel, String buyChannelInfo) {
        SdkManager.getInstance().updateBuyChannel(channel, buyChannelInfo, 0);
    }

    /**
     * Replaces the shared static listener for all instances; passing null turns off the finish
     * notifications.
     */
    public static void setSolarAttributionResultListener(DismissFinishListener mSolarAttributionResultListener) {
        SolarEngineAdapter.mSolarAttributionResultListener = mSolarAttributionResultListener;
    }

    /**
     * Registers two callbacks and returns true at once. The SDK itself starts only later, when the
     * ready listener receives an empty result or one specific value.
     */
    @Override
    public boolean init(Context c) {
        AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 183), NativeStringDecoder.decode(new byte[]{}, 175));
        DeviceInfo.saveExtraValue(Base64DecryptKt.decryptBase64(new byte[]{}, 231), NativeStringDecoder.decode(new byte[]{}, 167));
        SdkManager.getInstance().setReadyListener(new SdkManager.OnReadyListener() {
            @Override
            public void onResult(String result) {
                StringBuilder builder = new StringBuilder();
                String readyLog = BuilderUtils.finishWithString(new byte[]{}, 223, builder, result);
                AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 119), readyLog);
                // Any other result leaves the SDK uninitialised.
                if (TextUtils.isEmpty(result) || TextUtils.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 75), result)) {
                    // The device id comes from AdProvider.getMetaDataString. If it is empty,
                    // pre-init logs a failure, but initSDKAndAttribution is still called with it.
                    String deviceId = AdProvider.getMetaDataString(SdkManager.getInstance().getContext(),
                            NativeStringDecoder.decode(new byte[]{}, 165));
                    SolarEngineManager manager = SolarEngineManager.Holder.INSTANCE;
                    Context context = c;
                    synchronized (manager) {
                        if (!ObjectUtils.isNull(context) && !TextUtils.isEmpty(deviceId)) {
                            // The shared preferences store is created lazily under the manager
                            // lock, so racing callers create only one instance.
                            if (SharedPrefsStore.instance == null) {
                                SharedPrefsStore.instance = new SharedPrefsStore(context);
                            }
                            SharedPrefsStore preferences = SharedPrefsStore.instance;
                            SharedPrefsStore.putBoolean("", true);
                            Logger2.info("SolarEngineSDK.PreInitManager", "solar engine sdk preInit success!");
                        } else {
                            Logger2.warn("SolarEngineSDK.PreInitManager", "solar engine sdk preInit failed!");
                        }
                    }
                    StringBuilder keyBuilder = new StringBuilder();
                    String keyLog = BuilderUtils.finishWithString(new byte[]{}, 12, keyBuilder, deviceId);
                    AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 139), keyLog);
                    // Called outside the lock; initSDKAndAttribution takes the same lock again for
                    // its own one-time check.
                    SolarEngineAdapter.this.initSDKAndAttribution(c, deviceId);
                }
            }
        });
        SdkManager platformManager = SdkManager.getInstance();
        PairCallback listener = new PairCallback() {
            @Override
            public void onPair(String key, String value) {
                StringBuilder builder = new StringBuilder();
                BuilderUtils.appendString(new byte[]{}, 226, builder, key);
                String pairLog = BuilderUtils.finishWithValue(new byte[]{}, 252, builder, value);
                AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 136), pairLog);
                // Only pairs with this one key reach reportTj, and the pair's value is used as the
                // event name.
                if (key.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 89))) {
                    SolarEngineAdapter.this.reportTj(value);
                }
            }
        };
        // The pair callback is registered under this name with the platform manager.
        platformManager.registerCallback(NativeStringDecoder.decode(new byte[]{}, 171), listener);
        return true;
    }

    /**
     * The payment and lifecycle hooks from PlatformAdapter do nothing in this adapter.
     */
    @Override
    public void pay(double value, String text, int code, double extraValue, int extraCode) {
    }

    @Override
    public void pay(double value, double extraValue, int code) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    /**
     * These event overloads ignore their arguments; events reach the SDK only through the pair
     * callback and reportTj.
     */
    @Override
    public void event(Context context, String eventId, String value) {

    }

    @Override
    public void event(Context context, String eventId) {

    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> params) {

    }
}
