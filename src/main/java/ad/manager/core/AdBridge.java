/*
 * Routes ad load, open and lifecycle requests from callers to AdManager, AdManager2 and
 * AdNativeBridge, and sends the resulting events back to caller-supplied callbacks. Loading goes
 * through requestLoad or loadAdWithSize, which resolve the id to a key, turn negative load codes
 * into PayloadInfo errors and, on success, keep the LoadCallback under the resolved key for the
 * later notify methods. Opening goes through prepareAd, which stores a ParamCallback under the
 * request id, fills in the request's tag and hands it to AdManager2.openAd. Show, click, reward,
 * result and close events find that callback again through findCallback, and closeAdCallback drops
 * the id entry once onClose has run.
 */
package ad.manager.core;

import android.text.TextUtils;

import app.ads.view.AdContainer;
import app.bitmap.util.AppLog2;
import app.crypto.builder.BuilderUtils;
import app.crypto.strings.AdBridgeDecoded;
import app.display.singleton.SingletonBase;
import app.sdk.state.SdkStatus;

import com.adnative.AdNativeBridge;
import com.m.codec.NativeStringDecoder;

import java.util.HashMap;

public class AdBridge extends SingletonBase {
    /**
     * LoadCallbacks keyed by the string AdNativeBridge.resolveKey returns; later lookups use a
     * request's getKey() or a raw string, so they match only when that equals the resolved key.
     */
    private final HashMap<String, LoadCallback> loadCallbacks = new HashMap();
    /**
     * ParamCallbacks keyed by resolved key; consulted only as a fallback after callbacksById, and
     * no method here ever removes an entry.
     */
    private final HashMap<String, ParamCallback> paramCallbacks = new HashMap();

    /**
     * ParamCallbacks keyed by request id, filled by prepareAd and putCallback and emptied per id
     * by closeAdCallback.
     */
    private final HashMap<Integer, ParamCallback> callbacksById = new HashMap();

    // Callbacks registered for the request id take precedence over those registered for its key.
    private ParamCallback findCallback(AdRequest param) {
        if (param == null) {
            return null;
        }
        // containsKey rather than a null check, so an id mapped to null (putCallback allows it)
        // still wins and the key map is skipped.
        if ((callbacksById.size() > 0) && callbacksById.containsKey(param.getId())) {
            return callbacksById.get(param.getId());
        }
        if ((paramCallbacks.size() > 0) && !TextUtils.isEmpty(param.getKey())) {
            return paramCallbacks.get(param.getKey());
        }
        return null;
    }

    /**
     * Only the id entry is removed; a callback in paramCallbacks for the same key stays and keeps
     * receiving later events.
     */
    private void removeCallback(AdRequest param) {
        if ((param != null) && (callbacksById.size() > 0)) {
            callbacksById.remove(param.getId());
        }
    }

    /**
     * Load callbacks are found only by key, never by request id.
     */
    private LoadCallback findLoadCallback(AdRequest param) {
        if ((param == null) || TextUtils.isEmpty(param.getKey())) {
            return null;
        }
        return loadCallbacks.get(param.getKey());
    }

    public void destroyAd(AdRequest a) {
        if (a != null) {
            AdManager2.getInstance().handleAdClose(a);
        }
    }

    /**
     * Returns the instance SingletonBase keeps for this class.
     */
    public static AdBridge shared() {
        return (AdBridge) SingletonBase.getInstance(AdBridge.class);
    }

    /**
     * Despite the name, nothing is displayed here; the request's ParamCallback gets onClick, and
     * with no callback only the log line runs.
     */
    public void showAd(AdRequest param) {
        ParamCallback localParamCallback = findCallback(param);
        AppLog2.log(NativeStringDecoder.decodeString(new byte[]{}, 88), AdBridgeDecoded.decodeString(new byte[]{}, 137));
        if (localParamCallback != null) {
            AppLog2.log(AdBridgeDecoded.decodeString(new byte[]{}, 45), NativeStringDecoder.decodeString(new byte[]{}, 37));
            localParamCallback.onClick(param);
        }
    }

    public AdContainer queryAdInfo(AdRequest param) {
        return AdManager2.getInstance().prepareAdView(param);
    }

    public AdRequest getReadyParam(String paramString) {
        return AdManager.getInstance().getReadyParam(paramString);
    }

    public boolean isADReady(String paramString) {
        return AdManager.getInstance().isADReady(paramString);
    }

    public String transformKey(String paramString) {
        return AdNativeBridge.transformKey(paramString);
    }

    /**
     * An empty resolved key and a null request each end in onError with their own payload and no
     * entry in callbacksById, and a null param_back makes both cases silent.
     */
    public void prepareAd(String id, AdRequest param, ViewHost back, ParamCallback param_back) {

        String str1 = AdNativeBridge.resolveKey(id);
        StringBuilder builder = new StringBuilder();
        String message = BuilderUtils.appendDecoded(new byte[]{}, 221, builder, str1);
        AppLog2.log(AdBridgeDecoded.decodeString(new byte[]{}, 135), message);
        AppLog2.log(NativeStringDecoder.decodeString(new byte[]{}, 138), NativeStringDecoder.decodeString(new byte[]{}, 21) + param_back);
        if (!TextUtils.isEmpty(str1)) {
            if (param != null) {
                if (param_back != null) {
                    // Registered before the tag work, so even if the substring below throws, the
                    // callback is already kept under this id.
                    callbacksById.put(param.getId(), param_back);
                }
                // The tag is the part of the resolved key before the separator.
                String tag = str1.substring(0, str1.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 237)));
                StringBuilder tagBuilder = new StringBuilder();
                String tagMessage = BuilderUtils.appendDecoded(new byte[]{}, 50, tagBuilder, tag);
                AppLog2.log(AdBridgeDecoded.decodeString(new byte[]{}, 80), tagMessage);
                // A request AdManager2 already holds under the same id takes priority: its
                // non-empty tag and one of its extras are copied onto the incoming request.
                AdRequest extra = AdManager2.getInstance().getAdById(param.getId());
                if ((extra != null) && !extra.getTag().isEmpty()) {
                    param.setTag(extra.getTag());
                    String string = extra.getExtra(AdBridgeDecoded.decodeString(new byte[]{}, 147));
                    param.putExtra(AdBridgeDecoded.decodeString(new byte[]{}, 248), string);
                }
                // The tag derived from the key is used only when neither the caller nor the stored
                // request supplied one, and it is also stored as an extra.
                if (param.getTag().isEmpty()) {
                    param.setTag(tag);
                    param.putExtra(AdBridgeDecoded.decodeString(new byte[]{}, 65), tag);
                }
                // The original unresolved id goes onto the request as its ad id, and AdManager2
                // then opens it with the given host.
                param.setAdId(id);
                AdManager2.getInstance().openAd(param, back);
                return;
            }
            if (param_back == null) {
                return;
            }
            PayloadInfo info = new PayloadInfo(AdBridgeDecoded.decodeString(new byte[]{}, 202), AdBridgeDecoded.decodeString(new byte[]{}, 204), "", "");
            param_back.onError(info);
        } else {
            if (param_back == null) {
                return;
            }
            PayloadInfo info = new PayloadInfo(NativeStringDecoder.decodeString(new byte[]{}, 243), NativeStringDecoder.decodeString(new byte[]{}, 220), "", "");
            param_back.onError(info);
        }
    }

    /**
     * Always false until SdkStatus reports initialization, so the native bridge is never asked
     * earlier.
     */
    public boolean checkAdAvailable(String id) {
        if (SdkStatus.getInstance().isInitialized()) {
            return AdNativeBridge.isAvailable(id);
        }
        return false;
    }

    /**
     * Loads with no callback, so no errors are reported and nothing is stored.
     */
    public void loadAd(String paramString) {
        requestLoad(paramString, null);
    }

    /**
     * Forwards a failure to the LoadCallback found by the request's key as onFailed.
     */
    public void notifyError(AdRequest param, PayloadInfo info) {
        LoadCallback localParamCallback = findLoadCallback(param);
        if (localParamCallback != null) {
            localParamCallback.onFailed(param, info);
        }
    }

    /**
     * Same id registration prepareAd makes, but with no key check and no open; a null b is stored
     * as given.
     */
    public void putCallback(AdRequest a, ParamCallback b) {
        if (a != null) {
            callbacksById.put(a.getId(), b);
        }
    }

    /**
     * On an empty resolved key the callback gets onError then onFinish and AdManager is never
     * asked to load.
     */
    public void requestLoad(String id, final LoadCallback callback) {
        String str = AdNativeBridge.resolveKey(id);
        StringBuilder builder = new StringBuilder();
        String message = BuilderUtils.concatDecoded(new byte[]{}, 60, builder, str);
        AppLog2.log(AdBridgeDecoded.decodeString(new byte[]{}, 213), message);
        if (TextUtils.isEmpty(str)) {
            if (callback != null) {
                callback.onError(new PayloadInfo(AdBridgeDecoded.decodeString(new byte[]{}, 18), NativeStringDecoder.decodeString(new byte[]{}, 235), "", ""));
                callback.onFinish();
            }
            return;
        }
        // AdManager receives the raw id, not the resolved key.
        int ret = AdManager.getInstance().loadAD(id);
        StringBuilder resultBuilder = new StringBuilder();
        String resultMessage = BuilderUtils.appendDecodedInt(new byte[]{}, 49, resultBuilder, ret);
        AppLog2.log(NativeStringDecoder.decodeString(new byte[]{}, 169), resultMessage);
        // Codes -1 to -5 each have their own payload; any other negative code, e.g. -7, becomes a
        // payload whose first field is "-7" and the rest empty.
        if (ret < 0) {
            PayloadInfo error_info;
            if (ret == -1) {
                error_info = new PayloadInfo(AdBridgeDecoded.decodeString(new byte[]{}, 131), AdBridgeDecoded.decodeString(new byte[]{}, 35), "", "");
            } else if (ret == -2) {
                error_info = new PayloadInfo(NativeStringDecoder.decodeString(new byte[]{}, 120), AdBridgeDecoded.decodeString(new byte[]{}, 176), "", "");
            } else if (ret == -3) {
                error_info = new PayloadInfo(AdBridgeDecoded.decodeString(new byte[]{}, 168), NativeStringDecoder.decodeString(new byte[]{}, 24), "", "");
            } else if (ret == -4) {
                error_info = new PayloadInfo(NativeStringDecoder.decodeString(new byte[]{}, 194), NativeStringDecoder.decodeString(new byte[]{}, 35), "", "");
            } else if (ret == -5) {
                error_info = new PayloadInfo(NativeStringDecoder.decodeString(new byte[]{}, 80), AdBridgeDecoded.decodeString(new byte[]{}, 35), "", "");
            } else {
                error_info = new PayloadInfo(ret + "", "", "", "");
            }
            AppLog2.log(AdBridgeDecoded.decodeString(new byte[]{}, 155), AdBridgeDecoded.decodeString(new byte[]{}, 194) + error_info.toJson());
            // Failed loads call onFinish at once; a successful load leaves onFinish to
            // notifyAdReady.
            if (callback != null) {
                callback.onError(error_info);
                callback.onFinish();
            }
        } else if (callback != null) {
            loadCallbacks.put(str, callback);
            callback.onSuccess();
        }
    }

    public void notifyShown(AdRequest param) {
        ParamCallback localParamCallback = findCallback(param);
        if (localParamCallback != null) {
            localParamCallback.onShow(param);
        }
    }

    /**
     * Forwards to onReward, not onClose; onClose comes only from closeAdCallback.
     */
    public void notifyClosed(AdRequest param) {
        ParamCallback localParamCallback = findCallback(param);
        if (localParamCallback != null) {
            localParamCallback.onReward(param);
        }
    }

    /**
     * Looks up the map directly with the given string, so callers must pass the resolved key used
     * at load time, not the raw id.
     */
    public void notifyAdReady(String id) {
        LoadCallback callback = loadCallbacks.get(id);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Delivered to the LoadCallback as onReady, found by the request's key.
     */
    public void notifyRewarded(AdRequest param) {
        LoadCallback localDisplay = findLoadCallback(param);
        if (localDisplay != null) {
            localDisplay.onReady(param);
        }
    }

    /**
     * Calling onClose before removeCallback means the id entry is still found for this event; a
     * callback found only by key is not removed.
     */
    public void closeAdCallback(AdRequest param) {
        AppLog2.log(AdBridgeDecoded.decodeString(new byte[]{}, 161), NativeStringDecoder.decodeString(new byte[]{}, 151) + paramCallbacks.size());
        ParamCallback localParamCallback = findCallback(param);
        if (localParamCallback != null) {
            AppLog2.log(AdBridgeDecoded.decodeString(new byte[]{}, 64), NativeStringDecoder.decodeString(new byte[]{}, 208));
            localParamCallback.onClose(param);
            removeCallback(param);
        }
    }

    /**
     * Registers without loading; an empty resolved key leaves the map unchanged, and a later
     * successful load for the same key replaces this entry.
     */
    public void registerLoadCallback(String id, LoadCallback callback) {
        String str = AdNativeBridge.resolveKey(id);
        if (!TextUtils.isEmpty(str)) {
            loadCallbacks.put(str, callback);
        }
    }

    /**
     * Same flow as requestLoad, except that width and height are passed on to AdManager.loadAD.
     */
    public void loadAdWithSize(String id, final LoadCallback callback, int w, int h) {
        String str = AdNativeBridge.resolveKey(id);
        StringBuilder builder = new StringBuilder();
        String message = BuilderUtils.appendDecoded(new byte[]{}, 62, builder, str);
        AppLog2.log(NativeStringDecoder.decodeString(new byte[]{}, 238), message);
        if (TextUtils.isEmpty(str)) {
            if (callback != null) {
                callback.onError(new PayloadInfo(NativeStringDecoder.decodeString(new byte[]{}, 14), AdBridgeDecoded.decodeString(new byte[]{}, 215), "", ""));
                callback.onFinish();
            }
            return;
        }
        int ret = AdManager.getInstance().loadAD(id, w, h);
        StringBuilder resultBuilder = new StringBuilder();
        String resultMessage = BuilderUtils.appendDecodedInt(new byte[]{}, 30, resultBuilder, ret);
        AppLog2.log(AdBridgeDecoded.decodeString(new byte[]{}, 20), resultMessage);
        if (ret < 0) {
            PayloadInfo error_info;
            if (ret == -1) {
                error_info = new PayloadInfo(AdBridgeDecoded.decodeString(new byte[]{}, 126), NativeStringDecoder.decodeString(new byte[]{}, 51), "", "");
            } else if (ret == -2) {
                error_info = new PayloadInfo(NativeStringDecoder.decodeString(new byte[]{}, 138), AdBridgeDecoded.decodeString(new byte[]{}, 187), "", "");
            } else if (ret == -3) {
                error_info = new PayloadInfo(AdBridgeDecoded.decodeString(new byte[]{}, 149), NativeStringDecoder.decodeString(new byte[]{}, 129), "", "");
            } else if (ret == -4) {
                error_info = new PayloadInfo(NativeStringDecoder.decodeString(new byte[]{}, 166), AdBridgeDecoded.decodeString(new byte[]{}, 161), "", "");
            } else if (ret == -5) {
                error_info = new PayloadInfo(NativeStringDecoder.decodeString(new byte[]{}, 114), NativeStringDecoder.decodeString(new byte[]{}, 50), "", "");
            } else {
                error_info = new PayloadInfo(ret + "", "", "", "");
            }
            AppLog2.log(NativeStringDecoder.decodeString(new byte[]{}, 203), AdBridgeDecoded.decodeString(new byte[]{}, 151) + error_info.toJson());
            if (callback != null) {
                callback.onError(error_info);
                callback.onFinish();
            }
        } else if (callback != null) {
            loadCallbacks.put(str, callback);
            callback.onSuccess();
        }
    }

    /**
     * An empty resolved key is ignored; otherwise a later callback for the same key overwrites
     * this one.
     */
    public void registerParamCallback(String id, ParamCallback callback) {
        String str = AdNativeBridge.resolveKey(id);
        if (!TextUtils.isEmpty(str)) {
            paramCallbacks.put(str, callback);
        }
    }

    /**
     * Events sent before SdkStatus reports initialization are dropped, not queued.
     */
    public void logEvent(String a) {
        if (SdkStatus.getInstance().isInitialized()) {
            AdNativeBridge.logEvent(a);
        }
    }

    /**
     * Passes the name to AdManager2.decodeAd with all four numeric arguments set to 0.
     */
    public AdContainer getAdInfoByName(String name) {
        return AdManager2.getInstance().decodeAd(name, 0, 0, 0, 0);
    }

    /**
     * Delivered to the ParamCallback as onResult; registered callbacks are left in place.
     */
    public void dispatchFailure(AdRequest param, PayloadInfo info) {
        ParamCallback param_callback = findCallback(param);
        if (param_callback != null) {
            param_callback.onResult(param, info);
        }
    }

    /**
     * Events for one request id or key: onClose only from closeAdCallback, onReward from
     * notifyClosed, onClick from showAd, onShow from notifyShown, onResult from dispatchFailure,
     * and onError only from prepareAd.
     */
    public interface ParamCallback {
    
        void onClose(AdRequest param);
    
        void onReward(AdRequest param);
    
        void onClick(AdRequest param);
    
        void onError(PayloadInfo info);
    
        void onShow(AdRequest param);
    
        void onResult(AdRequest param, PayloadInfo info);
    }

    /**
     * Load events for one resolved key: onSuccess and onError come straight from the load methods,
     * onFinish also from notifyAdReady, onReady from notifyRewarded and onFailed from notifyError.
     */
    public interface LoadCallback {
    
        void onFailed(AdRequest param, PayloadInfo info);
    
        void onReady(AdRequest param);
    
        void onError(PayloadInfo info);
    
        void onFinish();
    
        void onSuccess();
    }
}
