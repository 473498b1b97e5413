/*
 * Chooses an ad adapter from configuration and launches it. requestAd first fills a lower-cased
 * tag-to-class-name map from XML assets (loadAssetConfigs) and gets a RemoteConfig, either cached
 * or parsed from a stored JSON string. It then picks a rule, pool and groups, applies a percentage
 * gate, selects one pool item and passes the matching group and item to invokeAdapter.
 * invokeAdapter creates the adapter class by reflection and calls one of two entry points on it.
 * The map, the loaded flag and cachedResult are filled at most once each and are never reset here;
 * the show methods and reportDeviceInfo are separate paths.
 */
package ad.manager.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import app.ads.view.AdContainer;
import app.concurrent.PrioritizedTask;
import app.concurrent.ThreadPoolManager;
import app.net.http.client.ApiClient;
import app.net.http.client.RequestResult;
import app.registry.ComponentHolder;
import app.ads.sdk.AnalyticsCallbacks;
import app.display.singleton.SingletonBase;
import app.bitmap.util.MmkvStringStore;
import app.bitmap.util.AppLog2;
import app.bitmap.util.StringCodec;
import app.config.xml.RemoteConfig;
import app.ads.core.AdManager;
import app.ads.core.StatsReporter;
import app.ads.service2.ServiceFacade;
import app.crypto.strings.Base64DecryptKt;
import app.common.text.tools.TextTools;

import com.adbridge.priority.AdPriorityBridge;
import com.welbetra.DeviceInfo;
import com.m.codec.NativeStringDecoder;
import com.adnative.AdNativeBridge;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class ConfigManager extends SingletonBase {

    private String logTag          = NativeStringDecoder.decodeString(new byte[0], 163);
    /**
     * Keys are lower-cased tag texts and values are the text of the second element looked up in
     * each asset file; lookupConfig lower-cases its argument so lookups ignore case.
     */
    private HashMap<String, String> configs   = new HashMap();
    /**
     * Filled lazily by getResult; if RemoteConfig.getConfig returns null it stays null and the
     * fetch is tried again on the next call.
     */
    private RemoteConfig   cachedResult;
    /**
     * Set before any parsing starts, so a failed or partial load is never retried.
     */
    private boolean              loaded;

    public ConfigManager() {
        this.cachedResult = null;
        this.loaded = false;
    }

    /**
     * Returns the per-class instance kept by SingletonBase.getInstance, so every caller shares the
     * same maps and cache.
     */
    public static ConfigManager shared() {
        return (ConfigManager) SingletonBase.getInstance(ConfigManager.class);
    }

    /**
     * Takes the source from AdManager's config and falls back to a value stored through
     * MmkvStringStore when that is empty. The event map records which branch ran and is tracked on
     * every call. May return an empty string, which both show methods treat as "do not show".
     */
    private String resolveChannelId() {
        RemoteConfig config = AdManager.getInstance().getAdConfig();
        HashMap<String, String> eventMap = new HashMap();
        String channelId = "";

        if (config != null) {
            channelId = config.getSource();
        }

        // This entry is added on every call, so the tracked event is never empty.
        eventMap.put(NativeStringDecoder.decodeString(new byte[0], 190), NativeStringDecoder.decodeString(new byte[0], 47));

        if (TextUtils.isEmpty(channelId)) {
            eventMap.put(
                    Base64DecryptKt.decryptBase64(new byte[0], 139),
                    Base64DecryptKt.decryptBase64(new byte[0], 171)
            );
            channelId = MmkvStringStore.readValue(
                    NativeStringDecoder.decodeString(new byte[0], 169),
                    NativeStringDecoder.decodeString(new byte[0], 162),
                    ""
            );
        }

        // The stored fallback was empty too; the extra entry lets the event tell this case apart
        // from a fallback that worked.
        if (TextUtils.isEmpty(channelId)) {
            eventMap.put(
                    Base64DecryptKt.decryptBase64(new byte[0], 81),
                    NativeStringDecoder.decodeString(new byte[0], 59)
            );
        }

        // When no analytics component is registered the event is silently dropped; the returned id
        // does not depend on tracking.
        AnalyticsCallbacks analyticsCallbacks = ComponentHolder.analytics;
        if (analyticsCallbacks != null) {
            analyticsCallbacks.track(
                    AdManager.getInstance().getContext(),
                    Base64DecryptKt.decryptBase64(new byte[0], 198),
                    eventMap
            );
        }

        return channelId;
    }

    public void        loadAssetConfigs(Context appContext) {
        if (this.loaded) {
            return;
        }
        // The flag is raised before the try block, so an exception partway through leaves whatever
        // tags were read so far and blocks any later reload.
        this.loaded = true;
        this.configs.clear();
        // One IO or XML error in any file ends the whole loop, so files listed after it are never
        // read.
        try {
            String assetPath = ServiceFacade.getDefault()
                    .getSetting(NativeStringDecoder.decodeString(new byte[0], 188));
            AssetManager   assetManager = appContext.getAssets();
            // AssetManager.list returns bare names relative to assetPath, which is why the path, a
            // separator and the name are joined before opening.
            String[] fileNames = assetManager.list(assetPath);
            if (fileNames != null && fileNames.length > 0) {
                for (String fileName : fileNames) {
                    // Only names ending with this suffix are parsed; other assets in the folder
                    // are skipped.
                    if (fileName.endsWith(NativeStringDecoder.decodeString(new byte[0], 162))) {
                        InputStream stream = assetManager.open(
                                assetPath + Base64DecryptKt.decryptBase64(new byte[0], 236) + fileName
                        );
                        DocumentBuilder      builder  = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                        Document             document = builder.parse(stream);
                        Element root = document.getDocumentElement();
                        if (root != null) {
                            // getElementsByTagName searches the whole tree under root, and item(0)
                            // gives null when there is no match, so a file lacking the tag adds
                            // nothing.
                            Element tagElement = (Element) root.getElementsByTagName(
                                    Base64DecryptKt.decryptBase64(new byte[0], 104)
                            ).item(0);
                            // The second element is looked up only when the tag exists; both must
                            // be present before an entry is stored.
                            Element urlElement = tagElement != null
                                    ? (Element) root.getElementsByTagName(NativeStringDecoder.decodeString(new byte[0], 135)).item(0) : null;
                            String tag = tagElement != null ? tagElement.getTextContent() : null;
                            // Keys are stored lower-cased; the first file declaring a tag wins
                            if (tag != null && !this.configs.containsKey(tag.toLowerCase()) && urlElement != null) {
                                String url = urlElement.getTextContent();
                                this.configs.put(tag.toLowerCase(), url);
                            }
                        }
                    }
                }
            }
        } catch (IOException | ParserConfigurationException | SAXException ignored) {
        }
    }

    /**
     * Returns true once the native interstitial call is made, which only happens when a channel id
     * was resolved and AdManager reports ready; it does not confirm that an ad appeared.
     */
    public boolean    showInterstitial(int width, int height) {
        String channelId = resolveChannelId();
        boolean shown = false;
        if (!TextUtils.isEmpty(channelId) && AdManager.getInstance().isReady()) {
            AdNativeBridge.showInterstitialAd(channelId, width, height);
            shown = true;
        }
        return shown;
    }

    /**
     * Same gate as showInterstitial, but calls the full-screen native entry with the channel id
     * alone.
     */
    public boolean    showFullScreen() {
        String channelId = resolveChannelId();
        boolean shown = false;
        if (!TextUtils.isEmpty(channelId) && AdManager.getInstance().isReady()) {
            AdNativeBridge.showFullScreenAd(channelId);
            shown = true;
        }
        return shown;
    }

    public boolean    invokeAdapter(
            String adType, String networkLabel, String groupLabel,
            String placementId, String contentType, boolean isReplay) {
        AppLog2.debug2(
                this.logTag,
                Base64DecryptKt.decryptBase64(new byte[0], 164) + adType
        );

        // An empty ad type or placement sets priority -1 for that type and returns false before
        // any class is loaded.
        if (adType.length() <= 0 || placementId.length() <= 0) {
            AdPriorityBridge.setAdPriority(adType, -1);
            return false;
        }

        // The ad type is resolved through the asset map, case-insensitively; a type no XML file
        // declared ends here with priority -1.
        String adapterClassName = lookupConfig(adType);
        if (adapterClassName == null || adapterClassName.length() <= 0) {
            AdPriorityBridge.setAdPriority(adType, -1);
            return false;
        }

        try {
            // From here on every outcome returns true, including failed reflection, missing
            // classes and instantiation errors, so a true result only means the type was
            // configured.
            Class<?>          adapterClass = Class.forName(adapterClassName);
            Object            adapter      = adapterClass.newInstance();
            // The request is marked loading before either entry point is tried, so it stays marked
            // even if both calls fail.
            AdRequest.setLoading(
                    adType,
                    AdRequest.AdType.DEFAULT,
                    placementId
            );

            // Only this content type uses the two-argument entry point that takes an AdRequest;
            // every other value goes straight to the four-string method at 250.
            if (TextUtils.equals(
                    contentType,
                    Base64DecryptKt.decryptBase64(new byte[0], 75))) {
                HashMap<String, String> entryVars = new HashMap();
                entryVars.put(Base64DecryptKt.decryptBase64(new byte[0], 223), placementId);
                entryVars.put(Base64DecryptKt.decryptBase64(new byte[0], 70), networkLabel);
                entryVars.put(Base64DecryptKt.decryptBase64(new byte[0], 191), groupLabel);
                entryVars.put(NativeStringDecoder.decodeString(new byte[0], 228), contentType);
                entryVars.put(Base64DecryptKt.decryptBase64(new byte[0], 60), adType);
                entryVars.put(
                        Base64DecryptKt.decryptBase64(new byte[0], 5),
                        NativeStringDecoder.decodeString(new byte[0], 71)
                );

                // The callback captures adRequest so both outcomes can include it in their log
                // text.
                final AdRequest adRequest = new AdRequest(entryVars);
                adRequest.setCallback(new AdRequest.Callback() {
                    @Override
                    public void onSuccess(AdContainer container) {
                        // On success the container goes to NativeDispatchProxy before logging;
                        // errors are only logged.
                        NativeDispatchProxy.getInstance().sendPayload(container);
                        AppLog2.info(
                                Base64DecryptKt.decryptBase64(new byte[0], 219),
                                TextTools.buildMessage(adRequest,
                                        new StringBuilder().append(Base64DecryptKt.decryptBase64(new byte[0], 161)))
                        );
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        AppLog2.info(
                                Base64DecryptKt.decryptBase64(new byte[0], 192),
                                TextTools.buildMessage(adRequest,
                                        new StringBuilder().append(NativeStringDecoder.decodeString(new byte[0], 98)))
                        );
                    }
                });
                // A reflection failure here falls back to the four-string entry point below
                try {
                    // The method is found by name with exactly the parameter types (AdRequest,
                    // String); an adapter without it throws NoSuchMethodException and falls
                    // through.
                    Method    setConfig = adapterClass.getMethod(
                            Base64DecryptKt.decryptBase64(new byte[0], 50),
                            AdRequest.class, String.class
                    );
                    setConfig.invoke(adapter, adRequest, contentType);
                    AnalyticsCallbacks callbacks = ComponentHolder.analytics;
                    if (callbacks != null) {
                        callbacks.track(
                                AdManager.getInstance().getApplication(),
                                NativeStringDecoder.decodeString(new byte[0], 109),
                                new HashMap()
                        );
                    }
                    return true;
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    // After a failure the trace is printed and control continues to the
                    // four-string call, so an adapter may receive the preload call even when the
                    // first attempt threw inside its own method.
                    e.printStackTrace();
                }
            }

            // Arguments go in the order placement, network label, group label, content type, so
            // the adapter's method must declare four String parameters in that order.
            Method preload = adapterClass.getMethod(
                    Base64DecryptKt.decryptBase64(new byte[0], 43),
                    String.class, String.class, String.class, String.class
            );
            preload.invoke(adapter, placementId, networkLabel, groupLabel, contentType);

            AnalyticsCallbacks callbacks = ComponentHolder.analytics;
            if (callbacks != null) {
                callbacks.track(
                        AdManager.getInstance().getApplication(),
                        NativeStringDecoder.decodeString(new byte[0], 77),
                        new HashMap()
                );
            }
            return true;
        } catch (NoSuchMethodException   e) {
            e.printStackTrace();
            // These branches, and the Throwable branch below that also catches
            // ClassNotFoundException and InstantiationException, all return true, so callers
            // cannot tell a failed call from a completed one.
            return true;
        } catch (IllegalAccessException   e) {
            e.printStackTrace();
            return true;
        } catch (InvocationTargetException   e) {
            e.printStackTrace();
            return true;
        } catch (Throwable ignored) {
            return true;
        }
    }

    /**
     * Lazy, non-synchronized cache: concurrent first calls may each call RemoteConfig.getConfig,
     * and the last assignment wins.
     */
    public RemoteConfig      getResult(Context appContext) {
        if (this.cachedResult == null) {
            this.cachedResult = RemoteConfig.getConfig(appContext);
        }
        return this.cachedResult;
    }

    /**
     * Derives a key with DeviceInfo.encryptData, builds a JSON object with three device
     * identifiers, encodes it with StringCodec and combines it with that key through
     * TextTools.encryptWithKey. The result is posted on a worker thread and the response body is
     * written to MmkvStringStore.
     */
    public void                          reportDeviceInfo(Context appContext) {
        StatsReporter.reportKey(
                Base64DecryptKt.decryptBase64(new byte[0], 53));
        String obfuscationKey = DeviceInfo.encryptData(
                Base64DecryptKt.decryptBase64(new byte[0], 143),
                NativeStringDecoder.decodeString(new byte[0], 171)
        );
        String logMessage = TextTools.decodeWithBuilder(
                new byte[0], 147,
                new StringBuilder(),
                obfuscationKey
        );

        AppLog2.debug2(
                NativeStringDecoder.decodeString(new byte[0], 52),
                logMessage
        );

        // A JSONException leaves out the remaining fields, so the posted text may hold fewer than
        // three identifiers.
        JSONObject json = new JSONObject();
        try {
            json.put(
                    NativeStringDecoder.decodeString(new byte[0], 129),
                    DeviceInfo.getAndroidIdValue()
            );
            json.put(
                    Base64DecryptKt.decryptBase64(new byte[0], 169),
                    DeviceInfo.getInstallId()
            );
            json.put(
                    NativeStringDecoder.decodeString(new byte[0], 16),
                    DeviceInfo.getDeviceId()
            );
        } catch (JSONException ignored) {
        }

        // The order matters: JSON text, then StringCodec.encode, then encryptWithKey with the same
        // key used in the log line above.
        final String httpApi = TextTools.encryptWithKey(
                obfuscationKey,
                StringCodec.encode(json.toString())
        );

        // Runs on the thread pool, so this method returns before the request finishes; each
        // completed request overwrites the previously stored response.
        ThreadPoolManager.getInstance().execute(new PrioritizedTask() {
            @Override
            public void execute() {
                RequestResult       result = new ApiClient().postText(httpApi, "");
                StatsReporter.reportKey(
                        Base64DecryptKt.decryptBase64(new byte[0], 20));
                String response = result.getBody();
                MmkvStringStore.writeValue(
                        NativeStringDecoder.decodeString(new byte[0], 221),
                        NativeStringDecoder.decodeString(new byte[0], 151),
                        response
                );
            }
        });
    }

    /**
     * A missing key returns null, and a null key throws NullPointerException from toLowerCase.
     */
    public String  lookupConfig(String key) {
        return this.configs.get(key.toLowerCase());
    }

    public boolean  requestAd() {
        AppLog2.info(this.logTag, NativeStringDecoder.decodeString(new byte[0], 111));
        // The asset map is loaded on first use with AdManager2's application context, not with a
        // caller-supplied context.
        if (!this.loaded) {
            this.loadAssetConfigs(AdManager2.getInstance().getApplication());
        }

        String channelId = NativeStringDecoder.decodeString(new byte[0], 117);
        // Called only to fill cachedResult; the branch below reads the field directly.
        this.getResult(AdManager2.getInstance().getApplication());
        HashMap<String, String> eventParams = new HashMap();
        ArrayList<RemoteConfig.ConfigGroup>   groups    = null;
        RemoteConfig.PoolList  pools     = null;
        RemoteConfig.ConfigRule         rule      = null;
        String source  = "";
        boolean                            isReplay  = false;

        // Fallback when no RemoteConfig is available: a stored JSON string is parsed, and isReplay
        // becomes true only when it yields at least one rule.
        if (this.cachedResult == null) {
            source = MmkvStringStore.readValue(
                    NativeStringDecoder.decodeString(new byte[0], 208),
                    NativeStringDecoder.decodeString(new byte[0], 114),
                    ""
            );
            if (!TextUtils.isEmpty(source)) {
                RemoteConfig parsed = RemoteConfig.fromJson(source);
                // A parsed config with no rules leaves rule, groups and pools null, which ends the
                // request at the check below.
                if (parsed != null && parsed.getRules().size() > 0) {
                    rule      = parsed.getRules().findRule(channelId);
                    groups    = parsed.getGroups();
                    pools     = parsed.getPools();
                    isReplay  = true;
                }
                eventParams.put(NativeStringDecoder.decodeString(new byte[0], 50), Base64DecryptKt.decryptBase64(new byte[0], 25));
            } else {
                eventParams.put(Base64DecryptKt.decryptBase64(new byte[0], 230),                     NativeStringDecoder.decodeString(new byte[0], 244));
            }
        } else {
            rule      = this.cachedResult.getRules().findRule(channelId);
            groups    = this.cachedResult.getGroups();
            pools     = this.cachedResult.getPools();
            this.cachedResult.getDisplayName();

            eventParams.put(Base64DecryptKt.decryptBase64(new byte[0],
                            63),
                    Base64DecryptKt.decryptBase64(new byte[0], 211)
            );
        }

        // The error code is a bit sum: for example, rule found but groups and pools missing gives
        // 0 + 2 + 4 = 6, and all three missing gives 7.
        if (rule == null || groups == null || pools == null) {
            AdPriorityBridge.setAdPriority("", -1);
            // Bit flags: 1 = no rule, 2 = no groups, 4 = no pools
            int errorCode = ((rule == null ? 1 : 0)
                    + (groups == null ? 2 : 0)
                    + (pools == null ? 4 : 0));
            String errorField = TextTools.buildCode("", errorCode);
            eventParams.put(NativeStringDecoder.decodeString(new byte[0], 67), errorField);
            AnalyticsCallbacks callbacks = ComponentHolder.analytics;
            if (callbacks != null) {
                callbacks.track(
                        AdManager.getInstance().getApplication(),
                        Base64DecryptKt.decryptBase64(new byte[0], 34),
                        eventParams
                );
            }
            return false;
        }

        // A missing pool is only noted in the event here; the request actually stops at the second
        // lookup further down.
        RemoteConfig.Pool targetPool = pools.findPool(rule.getPrimaryLabel());
        if (targetPool == null) {
            eventParams.put(
                    NativeStringDecoder.decodeString(new byte[0], 103),
                    NativeStringDecoder.decodeString(new byte[0], 207)
            );
        }

        AnalyticsCallbacks callbacks = ComponentHolder.analytics;
        if (callbacks != null) {
            callbacks.track(
                    AdManager.getInstance().getApplication(),
                    NativeStringDecoder.decodeString(new byte[0], 237),
                    eventParams
            );
        }

        AppLog2.info(
                this.logTag,
                Base64DecryptKt.decryptBase64(new byte[0],
                        151) + DeviceInfo.checkEmulator() +
                        Base64DecryptKt.decryptBase64(new byte[0], 204) + rule.getWeight() + NativeStringDecoder.decodeString(new byte[0], 173) + rule.getType()
        );

        // Gate on rule type and weight: with weight 30, Math.random() * 100 falls in [0, 100), so
        // the request continues about 30% of the time. A weight of 100 or more always passes. On
        // failure, source is the stored JSON string on the fallback path and empty otherwise.
        if (!rule.getType().equals(NativeStringDecoder.decodeString(new byte[0], 164))
                || rule.getWeight() < Math.random() * 100.0) {
            AdPriorityBridge.setAdPriority(source, -1);
            return false;
        }

        RemoteConfig.Pool pool = pools.findPool(rule.getPrimaryLabel());
        AppLog2.info(
                this.logTag,
                NativeStringDecoder.decodeString(new byte[0], 222)
                        + rule.getPrimaryLabel()
        );
        if (pool == null) {
            AppLog2.info(
                    this.logTag,
                    Base64DecryptKt.decryptBase64(new byte[0], 77));
            return false;
        }

        int selectedIndex = 0;
        // Weighted selection runs only when the primary label contains this marker and the pool
        // has weights; otherwise the first usable item is chosen.
        if (rule.getPrimaryLabel().contains(NativeStringDecoder.decodeString(new byte[0], 37))
                && pool.getWeights().size() > 0) {
            // Weighted random pick over the pool's weights
            double rand;
            int cumulative;
            int i1;

            // Example with weights [2, 3, 5]: total is 10; if rand is 4.2, the cumulative sum 2 is
            // below it and 5 reaches it, so index 1 is chosen. With a total of 0, rand is 0 and
            // index 0 is chosen.
            int total = 0;
            for (i1 = 0; i1 < pool.getWeights().size(); i1++) {
                total += ((Integer) pool.getWeights().get(i1)).intValue();
            }

            rand       = Math.random() * (double) total;
            cumulative = 0;
            i1         = 0;

            for (; i1 < pool.getWeights().size(); i1++) {
                cumulative += ((Integer) pool.getWeights().get(i1)).intValue();
                if ((double) cumulative >= rand) {
                    selectedIndex = i1;
                    break;
                }
            }

            StringBuilder builder = new StringBuilder();
            builder.append(NativeStringDecoder.decodeString(new byte[0], 226));
            builder.append(rand);
            TextTools.appendIndex(new byte[0], 217, builder, selectedIndex);
            AppLog2.debug2(
                    this.logTag,
                    builder.append(NativeStringDecoder.decodeString(new byte[0], 97))
                            .append(cumulative)
                            .toString()
            );
        } else {
            // Picks the first non-empty item that does not contain the marker; if none qualifies,
            // the index stays 0.
            for (int tmpIndex = 0; tmpIndex < pool.getItems().size(); tmpIndex++) {
                String entry = (String) pool.getItems().get(tmpIndex);
                if (!TextUtils.isEmpty(entry)
                        && !entry.contains(NativeStringDecoder.decodeString(new byte[0], 217))) {
                    selectedIndex = tmpIndex;
                    break;
                }
            }
        }

        AppLog2.debug2(this.logTag, Base64DecryptKt.decryptBase64(new byte[0], 124) + pool.getItems().size());
        AppLog2.debug2(this.logTag, Base64DecryptKt.decryptBase64(new byte[0], 245) + selectedIndex);

        // The weights list may be longer than the items list, so an index out of range ends with
        // priority -1 and false.
        if (pool.getItems().size() > selectedIndex) {
            String selectedTag = (String) pool.getItems().get(selectedIndex);
            String groupId       = "";
            String key       = "";
            String netLabel     = "";
            String placementId      = "";
            String subKey     = "";

            // The first group that holds an item with the selected tag supplies all five values.
            // If none does, they stay empty and invokeAdapter returns false at its first check.
            for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
                if (groups.get(groupIndex) != null
                        && groups.get(groupIndex).findItemByTag(selectedTag) != null) {
                    groupId       = groups.get(groupIndex).getId();
                    key       = groups.get(groupIndex).getType2();
                    netLabel     = groups.get(groupIndex).getLabel();
                    placementId      = groups.get(groupIndex).findItemByTag(selectedTag).getId();
                    subKey     = groups.get(groupIndex).findItemByTag(selectedTag).getType();
                    break;
                }
            }

            AppLog2.debug2(this.logTag,
                    Base64DecryptKt.decryptBase64(new byte[0],
                            84));
            // Positional mapping: the group id becomes adType, getType2 becomes networkLabel, the
            // group label becomes groupLabel, and the item id and type become placementId and
            // contentType.
            return this.invokeAdapter(groupId, key, netLabel, placementId, subKey, isReplay);
        }

        AdPriorityBridge.setAdPriority(source, -1);
        return false;
    }
}
