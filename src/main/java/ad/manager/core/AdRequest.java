package ad.manager.core;

import java.util.HashMap;

import app.ad.box.AdConfigLoader;
import app.ads.view.AdContainer;

import app.ads.view.NativeAdInfo;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;

/**
 * One ad request of the engine: the placement's parameters as the engine's ad record gives them
 * (id, type, name), and the request's state as the agents move it on.
 */
public class AdRequest {
    public static final int STATE_LOADING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CLOSED = 4;
    public static final int STATUS_FINISHED = STATE_FINISHED;
    public static final int STATUS_CLOSED = STATE_CLOSED;
    public static final int STATUS_REWARDED = 5;
    public static final int STATUS_DISCARDED = 6;
    /** The record's fields: the id under the key that AdManager2 reads it by. */
    public static final String KEY_ID = Base64DecryptKt.decryptBase64(new byte[]{}, 190);
    public static final String KEY_TYPE = "type";
    public static final String KEY_NAME = "name";
    public static final String KEY_PLACEMENT = "placement";
    public static final String KEY_NETWORK = "network";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_POSITION = "position";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_DATA = "data";
    public static final String KEY_FULLSCREEN = "fullscreen";
    public static final String KEY_DIALOG = "dialog";
    /** The fields that the native-view dispatcher and its views read: style and layout pick the view. */
    public static final String KEY_STYLE = "style";
    public static final String KEY_LAYOUT = "layout";
    public static final String KEY_FORMAT = "format";
    public static final String KEY_ACTION = "action";
    public static final String KEY_SLOT_TYPE = "slot_type";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_CLOSE_POSITION = "close_position";
    public static final String KEY_RETRY_COUNT = "retry_count";

    /** The kinds of the ad events that are reported by placement. */
    public enum AdType { FAIL, IMAGE, NATIVE, CLICK, SHOW, LOADED, CLOSE, SUCCESS, FEED, SPLASH, EXPOSE, LOAD, PRESENT, NO_AD, DISMISS }

    /** The levels that the ad-param callback reports a request's state at: its states by name. */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOAD = STATE_LOADING;
    public static final int LEVEL_SHOW = STATE_FINISHED;
    public static final int LEVEL_ERROR = STATE_FAILED;
    public static final int LEVEL_CLOSE = STATE_CLOSED;
    public static final int LEVEL_DETAIL = STATUS_REWARDED;
    public static final int LEVEL_OTHER = STATUS_DISCARDED;
    public static final int LEVEL_METRICS = 7;
    /** The network's own id of the placement's ad unit, whether the network bids, and its floor price. */
    public static final String KEY_PLACEMENT_ID = "placement_id";
    public static final String KEY_BIDDING = "bidding";
    public static final String KEY_PRICE = "price";
    /** How the network renders the ad (RENDER_NONE: not at all), its kind of ad, and whether it shows a close button. */
    public static final String KEY_RENDER_TYPE = "render_type";
    public static final String KEY_AD_TYPE = "ad_type";
    public static final String KEY_SHOW_CLOSE = "show_close";
    public static final int RENDER_NONE = -1;
    public static final int EXPRESS = 1;
    /** Whether the ad is an app to download, the scene it shows in, and the reward's user and transaction. */
    public static final String KEY_APP_DOWNLOAD = "app_download";
    public static final String KEY_SCENE = "scene";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_TRANS_ID = "trans_id";
    /** The reward's trade id and extra data that the network hands back, the ad's sub type, the engine's count of the placement's shows. */
    public static final String KEY_TRADE_ID = "trade_id";
    public static final String KEY_EXTRA = "extra";
    public static final String KEY_SUB_TYPE = "sub_type";
    public static final String KEY_SHOW_COUNT = "show_count";

    /** The network's answer to a load: a loaded ad for the views, or an error. */
    public interface Callback {
        void onError(String code, String message);

        void onSuccess(AdContainer container);
    }

    /** The engine's answer to a bid that an agent placed with the network's price. */
    public interface BiddingCallback {
        void onWin();

        void onFail();
    }

    /** A native ad's close, as its view reports it. */
    public interface AdCloseListener {
        void nativeClose();
    }

    private HashMap<String, String> params = new HashMap<>();
    private int state = 0;
    private PayloadInfo payload;
    private NativeAdInfo info;
    private final HashMap<String, String> extras = new HashMap<>();
    private String link, text, errorCode, errorMessage;
    private String tag = "", adKey = "", decodedKey = "";
    private int resultCode;
    private Callback callback;
    private BiddingCallback biddingCallback;
    private AdCloseListener closeListener;
    private int price;
    private boolean clicked, bound;
    private boolean ready;

    public AdRequest() {
    }

    public AdRequest(HashMap<String, String> params) {
        setParams(params);
    }

    public void setParams(HashMap<String, String> params) {
        if (params != null) {
            this.params = params;
        }
    }

    public String getParam(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public int getId() {
        try {
            return Integer.parseInt(params.get(KEY_ID));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Reads the record from the engine's JSON; false when it names no ad. */
    public boolean parseFrom(String json) {
        HashMap<String, String> map = AdConfigLoader.parseJsonMap(json);
        if (!map.containsKey(KEY_ID)) {
            return false;
        }
        this.params = map;
        return true;
    }

    /** Takes the newer fields of the same ad's record. */
    public void update(AdRequest other) {
        if (other != null && other != this) {
            params.putAll(other.params);
            extras.putAll(other.extras);
        }
    }

    /** A cached ad's request takes the fields of the request that now opens it. */
    public void attachTo(AdRequest other) {
        if (other != null && other != this) {
            params.putAll(other.params);
        }
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public String getExtra(String key) {
        String value = extras.get(key);
        return value == null ? "" : value;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public void setExtras(HashMap<String, String> values) {
        if (values != null) {
            extras.putAll(values);
        }
    }

    public int getAdId() {
        return getId();
    }

    public int getRequestId() {
        return getId();
    }

    /** The placement's key that the request is made for. */
    public void setAdId(String key) {
        setAdKey(key);
    }

    public String getPlacement() {
        return getParam(KEY_PLACEMENT);
    }

    public String getNetwork() {
        return getParam(KEY_NETWORK);
    }

    public String getProvider() {
        return getNetwork();
    }

    public String getSource() {
        return getParam(KEY_SOURCE);
    }

    public void setSource(String source) {
        params.put(KEY_SOURCE, source);
    }

    public String getData() {
        return getParam(KEY_DATA);
    }

    public int getPosition() {
        return getInt(KEY_POSITION);
    }

    public int getHeight() {
        return getInt(KEY_HEIGHT);
    }

    public boolean isFullscreen() {
        return "1".equals(params.get(KEY_FULLSCREEN));
    }

    public boolean isDialogAd() {
        return "1".equals(params.get(KEY_DIALOG));
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag == null ? "" : tag;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey == null ? "" : adKey;
    }

    public void setDecodedKey(String decodedKey) {
        this.decodedKey = decodedKey;
    }

    /** Whether the other request is for the same slot: the same key, or the same ad. */
    public boolean matchesKey(AdRequest other) {
        if (other == null) {
            return false;
        }
        if (!adKey.isEmpty() && adKey.equals(other.adKey)) {
            return true;
        }
        return getId() != 0 && getId() == other.getId();
    }

    public String getLogTag() {
        return getNetwork() + "/" + getType() + "/" + getPlacement() + "/" + getId();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setResultCode(int code) {
        this.resultCode = code;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getStatus() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void startLoading() {
        begin();
    }

    public void prepare() {
        reset();
    }

    public boolean isLoadRequested() {
        return state >= STATE_LOADING;
    }

    public boolean isLoaded() {
        return state == STATE_FINISHED;
    }

    public void markShown() {
        finish();
    }

    public void markOpening() {
        if (state < STATE_LOADING) {
            state = STATE_LOADING;
        }
    }

    public void prepareShow() {
        markOpening();
    }

    public void markRejected() {
        fail();
    }

    public void markClosed() {
        close();
    }

    public void forceClose() {
        close();
    }

    public void onLoadFailed(String code, String message) {
        onError(code, message);
    }

    private int getInt(String key) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getKey() {
        return adKey;
    }

    public String getType() {
        return getParam(KEY_TYPE);
    }

    public String getName() {
        return getParam(KEY_NAME);
    }

    public int getState() {
        return state;
    }

    public PayloadInfo getPayload() {
        return payload;
    }

    public void bindInfo(NativeAdInfo info) {
        this.info = info;
    }

    public void begin() {
        state = STATE_LOADING;
    }

    public void reset() {
        state = 0;
    }

    public void fail() {
        state = STATE_FAILED;
    }

    public void finish() {
        if (state < STATE_FINISHED) {
            state = STATE_FINISHED;
        }
    }

    public void close() {
        state = STATE_CLOSED;
    }

    public void release() {
        info = null;
    }

    public void onError(String code, String message) {
        setError(code, message);
        fail();
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    public void setError(String code, String message) {
        this.errorCode = code;
        this.errorMessage = message;
    }

    public void setPayload(PayloadInfo payload) {
        this.payload = payload;
    }

    public void setLinkAndText(String link, String text) {
        this.link = link;
        this.text = text;
    }

    public String getAdStyle() {
        return getParam(KEY_STYLE);
    }

    public int getLayout() {
        return getInt(KEY_LAYOUT);
    }

    public String getFormat() {
        return getParam(KEY_FORMAT);
    }

    public String getAction() {
        return getParam(KEY_ACTION);
    }

    public String getSlotType() {
        return getParam(KEY_SLOT_TYPE);
    }

    public String getContent() {
        return getParam(KEY_CONTENT);
    }

    public String getClosePosition() {
        return getParam(KEY_CLOSE_POSITION);
    }

    public String getConfigValue(String key) {
        return getParam(key);
    }

    /** A number of the record, -1 where it has none. */
    public int getIntValue(String key) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public int getErrorCode() {
        try {
            return Integer.parseInt(errorCode);
        } catch (NumberFormatException e) {
            return resultCode;
        }
    }

    /** A failure of this request as its view reports it: the request fails with that code. */
    public void reportEvent(String code, String message, String detail, String extra) {
        onError(code, message);
    }

    /** An ad event of a placement that no request stands for: logged. */
    public static void report(String placement, AdType type, Object detail) {
        AppLog2.info(KEY_PLACEMENT, placement + " " + type + " " + detail);
    }

    public int getRetryCount() {
        return getInt(KEY_RETRY_COUNT);
    }

    /** The request's fields for an event of the given kind. */
    public HashMap<String, String> extrasFor(AdType type) {
        HashMap<String, String> extras = new HashMap<>(params);
        extras.put(KEY_TYPE, type.name().toLowerCase());
        return extras;
    }

    public String getPlacementId() {
        return getParam(KEY_PLACEMENT_ID);
    }

    public boolean isBidding() {
        return "1".equals(params.get(KEY_BIDDING));
    }

    public boolean isAppDownload() {
        return "1".equals(params.get(KEY_APP_DOWNLOAD));
    }

    public String getSceneId() {
        return getParam(KEY_SCENE);
    }

    public String getUserId() {
        return getParam(KEY_USER_ID);
    }

    public String getTransId() {
        return getParam(KEY_TRANS_ID);
    }

    /** Whether the shown ad's view was handed to the ad SDK's manager. */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public String getTradeId() {
        return getParam(KEY_TRADE_ID);
    }

    public String getExtra() {
        return getParam(KEY_EXTRA);
    }

    public String getSubType() {
        return getParam(KEY_SUB_TYPE);
    }

    public int getShowCount() {
        return getInt(KEY_SHOW_COUNT);
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setBiddingCallback(BiddingCallback biddingCallback) {
        this.biddingCallback = biddingCallback;
    }

    public void setCloseListener(AdCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /** The price of the loaded ad: the network's bid, else the record's price. */
    public int getPrice() {
        return price > 0 ? price : getInt(KEY_PRICE);
    }

    /** The network's bid for this request: it wins when it reaches the record's floor price. */
    public void reportPrice(int price) {
        this.price = price;
        if (biddingCallback != null) {
            if (price > 0 && price >= getInt(KEY_PRICE)) {
                biddingCallback.onWin();
            } else {
                biddingCallback.onFail();
            }
        }
    }

    /** The network has answered the load with an ad. */
    public void markLoaded() {
        finish();
    }

    /** The loaded ad is ready to be opened: the engine is told. */
    public void onReady() {
        finish();
        AdManager.getInstance().onLoadEnd(getId(), getKey(), this);
    }

    /** A native ad is ready: its views' data goes to the engine. */
    public void showAd(NativeAdInfo info) {
        bindInfo(info);
        onReady();
        if (callback != null) {
            callback.onSuccess(info);
        }
    }

    public void reportFailure(String code, String message) {
        onError(code, message);
        AdManager.getInstance().onLoadFail(this, new PayloadInfo("", getType(), "", message));
    }

    public void reportOpenFailure(String code, String message) {
        setError(code, message);
        fail();
        AdManager.getInstance().openFail(this, new PayloadInfo("", getType(), "", message));
    }

    public void onShown() {
        markShown();
        AdManager.getInstance().openSuccess(this);
        AdManager.getInstance().onShow(this);
    }

    public void onClicked() {
        clicked = true;
        AdManager.getInstance().onClicked(this);
    }

    public void onRewardGranted() {
        state = STATUS_REWARDED;
        AdManager.getInstance().changeStatus(this);
        AdManager.getInstance().onADReward(this);
    }

    public void onClosed() {
        close();
        if (closeListener != null) {
            closeListener.nativeClose();
        }
        AdManager.getInstance().changeStatus(this);
    }

    public boolean isClicked() {
        return clicked;
    }

    /** Whether the network bridge has bound the shown ad's view. */
    public void setBound(boolean bound) {
        this.bound = bound;
    }

    /** A show of a placement that its name marks: reported by placement. */
    public void recordMatchedShow() {
        report(getPlacement(), AdType.SHOW, getLogTag());
    }

    public int getRenderType() {
        return getInt(KEY_RENDER_TYPE);
    }

    public int getAdType() {
        return getInt(KEY_AD_TYPE);
    }

    public boolean isShowCloseButton() {
        return !"0".equals(params.get(KEY_SHOW_CLOSE));
    }
}
