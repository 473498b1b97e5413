package ad.manager.core;

import app.sdk.state.SdkStatus;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.box.AdConfigLoader;
import app.ad.box.BoxAdUtil;
import app.ad.box.ImagePreloader;
import app.ads.config.ParamHolder;
import app.ads.service2.ServiceFacade;
import app.ads.view.AdContainer;
import app.display.singleton.SingletonBase;
import app.bitmap.util.AppLog2;
import app.bitmap.util.MainHandler;
import app.bitmap.util.ReportSender;
import app.bitmap.util.StringCodec;
import app.crypto.strings.Base64DecryptKt;
import app.registry.ComponentHolder;
import app.text.TextBuilder;
import app.core.lib.base.util.view.ViewUtils;

import com.adnative.AdNativeBridge;
import com.welbetra.DeviceInfo;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager extends SingletonBase {
    private EventCallback initListener;
    private HashMap<String, Boolean> initStates = new HashMap();
    private final ArrayList<AdSlot2> renders = new ArrayList();
    private JSONArray filterWords = null;
    private List<ADParamCallback> paramCallbacks = new ArrayList<ADParamCallback>();
    private List<ColdSplashCallback> coldSplashCallbacks = new ArrayList<ColdSplashCallback>();
    private int startedCount = 0;
    private boolean coldStart = false;
    private long lastBackgroundTime = 0;
    private boolean gameAwakenPending = false;
    private int dialogAdCount = 0;
    private boolean iconDialog = false;
    private View floatView;

    public interface ColdSplashCallback {
        void onAdShow();
        void onAdClick();
        void onAdClose();
        void onAdProgress(int progress);
    }

    private boolean passesFilter(String raw) {
        StringBuilder check = new StringBuilder();
        String msg = TextBuilder.decodeWithBuilder(new byte[]{}, 183, check, raw);
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 163), msg);
        if (TextUtils.isEmpty(raw) || this.filterWords == null) {
            return true;
        }
        for (int i = 0; i < this.filterWords.length(); i++) {
            try {
                String source = raw.toLowerCase();
                String pattern = this.filterWords.getString(i).toLowerCase();
                if (!TextUtils.isEmpty(pattern) && (source.contains(pattern) || pattern.contains(source))) {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    private void loadConfig(Context ctx) {
        StringBuilder keyBuilder = TextBuilder.toBuilder(
                ServiceFacade.getDefault().getSetting(NativeStringDecoder.decodeString(new byte[]{}, 107)));
        String sendSetting = ReportSender.sendReport(
                TextBuilder.toBuilder(TextBuilder.decodeBuilder(new byte[]{}, 127, keyBuilder))
                        .append(ServiceFacade.getDefault().getSetting(NativeStringDecoder.decodeString(new byte[]{}, 171))).toString(), ctx);
        StringBuilder check1 = new StringBuilder();
        String msg1 = TextBuilder.decodeWithBuilder(new byte[]{}, 171, check1, sendSetting);
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 227), msg1);

        try {
            if (TextUtils.isEmpty(sendSetting)) {
                return;
            }

            String loaded = StringCodec.decode(sendSetting);
            String msg3 = Base64DecryptKt.decryptBase64(new byte[]{}, 158);
            String msg4 = NativeStringDecoder.decodeString(new byte[]{}, 160);
            AppLog2.info(msg3, msg4 + loaded);
            JSONObject json = new JSONObject(loaded);

            if (json.has(Base64DecryptKt.decryptBase64(new byte[]{}, 234))) {
                this.filterWords = json.getJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 77));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static AdManager getInstance() {
        Object instance = SingletonBase.getInstance(AdManager.class);
        return (AdManager) instance;
    }

    private void addColdSplashCallback(ColdSplashCallback e) {
        this.coldSplashCallbacks.add(e);
    }

    private void handleClickAd(final AdRequest request) {
        String typeId = NativeStringDecoder.decodeString(new byte[]{}, 35);
        String placement = request.getPlacement();
        if (TextUtils.equals(placement, typeId)) {
            String typeTarget = Base64DecryptKt.decryptBase64(new byte[]{}, 103);
            String type = request.getType();

            if (!TextUtils.equals(type, typeTarget)) {
                final String url = request.getData();
                String logTag = Base64DecryptKt.decryptBase64(new byte[]{}, 61) + request.getAdKey();
                String logMsg = Base64DecryptKt.decryptBase64(new byte[]{}, 180) + url;
                AppLog2.info(logTag, logMsg);
                StringBuilder adurl = new StringBuilder(url);

                if (!TextUtils.isEmpty(url)) {
                    String marker = Base64DecryptKt.decryptBase64(new byte[]{}, 114);
                    boolean isContains = url.contains(marker);
                    if (!isContains) {
                        String suffix = NativeStringDecoder.decodeString(new byte[]{}, 43);
                        adurl.append(suffix);
                    }
                }

                final String fullUrl = adurl.toString();
                logTag = NativeStringDecoder.decodeString(new byte[]{}, 224) + request.getAdKey();
                logMsg = Base64DecryptKt.decryptBase64(new byte[]{}, 182) + fullUrl;
                AppLog2.info(logTag, logMsg);
                boolean ready = isADReady(fullUrl);
                if (ready) {

                    logTag = Base64DecryptKt.decryptBase64(new byte[]{}, 14) + request.getAdKey();
                    StringBuilder builder2 = new StringBuilder();
                    byte[] encrypted = new byte[]{};
                    TextBuilder.appendDecoded(encrypted, 216, builder2, url);
                    String encrypted2 = Base64DecryptKt.decryptBase64(new byte[]{}, 34);
                    builder2.append(encrypted2);
                    logMsg = builder2.toString();
                    AppLog2.info(logTag, logMsg);
                    AdManager.this.closeAD(url);
                    // Reopen with the completed url after a short delay.
                    MainHandler.postDelayedToMain(new Runnable() {
                        @Override
                        public void run() {
                            String temp = NativeStringDecoder.decodeString(new byte[]{}, 223);
                            String logTag = temp + request.getAdKey();
                            String message = Base64DecryptKt.decryptBase64(new byte[]{}, 167) + fullUrl;
                            AppLog2.info(logTag, message + Base64DecryptKt.decryptBase64(new byte[]{}, 46));
                            AdManager.this.openAD(fullUrl);
                        }
                    }, 1500);

                } else {
                    String logMsg2 = Base64DecryptKt.decryptBase64(new byte[]{}, 233) + request.getAdKey();
                    String temp2 = Base64DecryptKt.decryptBase64(new byte[]{}, 254);
                    StringBuilder builder3 = new StringBuilder();
                    byte[] data3 = new byte[]{};
                    TextBuilder.appendDecodedText(data3, 196, builder3, fullUrl);
                    String chunk4 = builder3.append(temp2).toString();
                    AppLog2.info(logMsg2, chunk4);
                }
            }
        }
    }

    public void activityOnCreate(Activity activity) {
        AdManager2.getInstance().activityOnCreate(activity);
    }

    public void activityOnDestroy(Activity activity) {
        AdManager2.getInstance().activityOnDestroy(activity);
    }

    public void activityOnPause(Activity activity) {
        AdManager2.getInstance().activityOnPause(activity);
    }

    public void activityOnResume(Activity activity) {
        AdManager2.getInstance().activityOnResume(activity);
    }

    public void activityOnStop(Activity activity) {
    }

    public void addADParamCallback(ADParamCallback callback) {
        this.paramCallbacks.add(callback);
    }

    public void addRender(AdSlot2 e) {
        this.renders.add(e);
    }

    public void applicationAttachBaseContext(Application application, Context context) {
        AdManager2.getInstance().applicationAttachBaseContext(application, context);
    }


    public void applicationOnCreate(Application app) {
        AdManager2.getInstance().applicationOnCreate(app);
        this.loadConfig(app);

        // Counts started activities so that returning from the background can be detected.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                boolean involved = AdManager.checkFilter(AdManager.this, activity.getLocalClassName());
                if (!involved) {
                    if (AdManager.isGameAwakenPending(AdManager.this)) {
                        AdManager.setGameAwakenPending(AdManager.this, false);
                    }
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                boolean involved = AdManager.checkFilter(AdManager.this, activity.getLocalClassName());
                if (involved) {
                    AdManager.incrementStartedCount(AdManager.this);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                int count = AdManager.getStartedCount(AdManager.this);
                if (count > 0) {
                    boolean involved = AdManager.checkFilter(AdManager.this, activity.getLocalClassName());
                    if (involved) {
                        AdManager.decrementStartedCount(AdManager.this);

                        int remaining = AdManager.getStartedCount(AdManager.this);
                        if (remaining == 0) {
                            int dialogCount = AdManager.getDialogAdCount(AdManager.this);
                            if (dialogCount == 0) {
                                boolean isIcon = AdManager.isIconDialog(AdManager.this);
                                if (!isIcon) {
                                    AdManager.setGameAwakenPending(AdManager.this, true);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                int cnt = AdManager.getStartedCount(AdManager.this);
                if (cnt == 0) {
                    AdManager.setGameAwakenPending(AdManager.this, false);
                }
            }
        });
    }

    public void changeStatus(AdRequest param) {
        int status;
        if (this.paramCallbacks.size() > 0) {
            Iterator itParam = this.paramCallbacks.iterator();
            while (itParam.hasNext()) {
                ADParamCallback call = (ADParamCallback) itParam.next();
                status = param.getState();
                call.onStatusChanged(param, status);
            }
        }

        String stateTarget = Base64DecryptKt.decryptBase64(new byte[]{}, 190);
        String result = stateTarget + param.getState();
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 92), result);
        status = param.getState();
        if (status == AdRequest.STATUS_CLOSED) {
            boolean closeAD = param.isDialogAd();
            if (closeAD) {
                int closeCount = this.dialogAdCount;
                if (closeCount > 0) {
                    closeCount--;
                    this.dialogAdCount = closeCount;
                }
            }

            AdBridge.shared().closeAdCallback(param);
            ArrayList<AdSlot2> statusRenders = this.renders;
            Iterator closeIterator = statusRenders.iterator();

            while (closeIterator.hasNext()) {
                AdSlot2 renderClose = (AdSlot2) closeIterator.next();
                if (renderClose != null && param.matchesKey(renderClose.getSession())) {
                    renderClose.handleClose();
                    break;
                }
            }
        } else {
            status = param.getState();
            if (status == AdRequest.STATUS_REWARDED) {
                AdBridge.shared().notifyRewarded(param);
                ArrayList<AdSlot2> allStatusRenders = this.renders;
                Iterator rewardIterator = allStatusRenders.iterator();

                while (rewardIterator.hasNext()) {
                    AdSlot2 r = (AdSlot2) rewardIterator.next();
                    if (r != null && param.getRequestId() == r.getAdId()) {
                        r.attachSession(param);
                        break;
                    }
                }
            }
        }
    }


    public void closeAD(String placementId) {
        AdNativeBridge.closeAd(placementId);
    }

    public void closeAD(AdSlot2 slot) {
        if (slot != null && slot.getSession() != null) {
            AdManager2.getInstance().handleAdClose(slot.getSession());
        }
    }

    public void closeBanner() {
        this.closeBanner(false);
    }

    public void closeBanner(boolean close) {
        int flag = close ? 1 : 0;
        AdNativeBridge.setBannerState(flag);
    }

    public void closeMSGAD(AdRequest request) {
        AdManager2.getInstance().canShowAd(request);
    }

    public void coldSplashOpenResult(int result, int param) {
        List<ColdSplashCallback> callbacks = this.coldSplashCallbacks;
        if (callbacks == null) {
            return;
        }
        for (ColdSplashCallback coldSplash : callbacks) {
            switch (result) {
                case 0: {
                    coldSplash.onAdClick();
                    break;
                }
                case 1: {
                    coldSplash.onAdShow();
                    break;
                }
                case 2: {
                    coldSplash.onAdClose();
                    break;
                }
                case 3: {
                    coldSplash.onAdProgress(param);
                    break;
                }
                default:
                    break;
            }
        }
    }

    // Reflectively walks a map of records and returns the activity of the first record whose flag field is false.
    public Activity getActivity() {
        String className = Base64DecryptKt.decryptBase64(new byte[]{}, 232);
        try {
            Class targetClass = Class.forName(className);
            String methodName = NativeStringDecoder.decodeString(new byte[]{}, 135);
            Method instanceMethod = targetClass.getMethod(methodName);
            Object instance = instanceMethod.invoke(null);

            String mapFieldName = Base64DecryptKt.decryptBase64(new byte[]{}, 171);
            Field mapField = targetClass.getDeclaredField(mapFieldName);
            mapField.setAccessible(true);
            Object records = mapField.get(instance);
            Map recordMap = (Map) records;
            Collection valueSet = recordMap.values();

            Iterator recordIterator = valueSet.iterator();
            while (recordIterator.hasNext()) {
                Object record = recordIterator.next();
                Class recordClass = record.getClass();
                String flagFieldName = NativeStringDecoder.decodeString(new byte[]{}, 190);
                Field flagField = recordClass.getDeclaredField(flagFieldName);
                flagField.setAccessible(true);
                boolean flag = flagField.getBoolean(record);
                if (!flag) {
                    String activityFieldName =
                            Base64DecryptKt.decryptBase64(new byte[]{}, 231);

                    Field activityField =
                            recordClass.getDeclaredField(activityFieldName);
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(record);
                }
            }
        } catch (ClassNotFoundException
                e) {
            e.printStackTrace();
            return null;
        } catch (
                NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException
                e) {
            e.printStackTrace();
            return null;
        } catch (InvocationTargetException
                e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    public HashMap getInitState() {
        return this.initStates;
    }

    public AdRequest getReadyParam(String placement) {
        String jsonResponse = AdNativeBridge.requestAdInfo(placement, 0, 0, 0, 0, 0);
        if (jsonResponse != null && jsonResponse.length() > 0) {
            HashMap<String, String> embeddedParams = AdConfigLoader.parseJsonMap(jsonResponse);
            AdRequest param = null;
            param = AdManager2.getInstance().findAdInfo(jsonResponse);
            if (param != null) {
                param.setExtras(embeddedParams);
            }
            return param;
        } else {
            return null;
        }
    }


    public void init() {
        lastBackgroundTime = System.currentTimeMillis();
        AdNativeBridge.initNative();
        SdkStatus.getInstance().setInitialized(true);
    }

    public boolean isADLimit(String placement) {
        return AdNativeBridge.isAdLimited(placement);
    }

    public boolean isADReady(String placement) {
        int check = DeviceInfo.checkEmulator();
        if (check == 0) {
            String msgTag = Base64DecryptKt.decryptBase64(new byte[]{}, 109);
            String msg = Base64DecryptKt.decryptBase64(new byte[]{}, 133);
            AppLog2.info(msgTag, msg);
            return false;
        }
        return AdNativeBridge.isReady(placement);
    }

    public boolean isAdBeOpenInLevel(String placement, int level) {
        return AdNativeBridge.isOpenInLevel(placement, level);
    }

    public boolean isDialogADShowing() {
        int count = this.dialogAdCount;
        return count > 0;
    }

    public int loadAD(String placement) {
        boolean valid = AdNativeBridge.isValidPlacement(placement);
        if (valid) {
            return AdNativeBridge.loadAdResult(placement);
        } else {
            String tag = NativeStringDecoder.decodeString(new byte[]{}, 131);
            String msg = NativeStringDecoder.decodeString(new byte[]{}, 139);
            AppLog2.info(tag, msg);
            return -1;
        }
    }

    public int loadAD(String placement, int mode, int timeout) {
        boolean valid = AdNativeBridge.isValidPlacement(placement);
        if (valid) {
            return AdNativeBridge.loadAdWithParams(placement, mode, timeout);
        } else {
            String tag = Base64DecryptKt.decryptBase64(new byte[]{}, 58);
            String msg = Base64DecryptKt.decryptBase64(new byte[]{}, 155);
            AppLog2.info(tag, msg);
            return -1;
        }
    }

    public void loadAllAD() {
        AdNativeBridge.loadAllAds();
    }

    public void onADReward(AdRequest request) {
        String rewardType = request.getType();
        if (rewardType.equals(NativeStringDecoder.decodeString(new byte[]{}, 115))
                || rewardType.equals(NativeStringDecoder.decodeString(new byte[]{}, 112))) {
            ParamHolder.setEnabled(true);
            ViewUtils.removeFromParent(this.floatView);
        }
    }

    public void onClicked(AdRequest request) {
        if (request != null) {
            AdNativeBridge.reportClick(request.getId());
            if (this.paramCallbacks.size() > 0) {
                for (ADParamCallback call : this.paramCallbacks) {
                    call.onAdClicked(request);
                }
            }

            ArrayList<AdSlot2> renderClick = this.renders;
            Iterator clickIterator = renderClick.iterator();
            while (clickIterator.hasNext()) {
                AdSlot2 rc = (AdSlot2) clickIterator.next();
                if (rc != null && request.matchesKey(rc.getSession())) {
                    rc.notifyDismiss();
                    break;
                }
            }

            AdBridge.shared().notifyClosed(request);
            this.handleClickAd(request);
        }
    }

    public void onDiscard(AdRequest param) {
        Iterator callbackIterator = this.paramCallbacks.iterator();

        while (callbackIterator.hasNext()) {
            ADParamCallback call = (ADParamCallback) callbackIterator.next();
            call.onStatusChanged(param, AdRequest.STATUS_DISCARDED);
        }
    }

    public void onLoadEnd(final int slotType, final String adKey, final AdRequest request) {
        MainHandler.postDelayedToMain(new Runnable() {
            @Override
            public void run() {
                ArrayList<AdSlot2> renderList = AdManager.getRenders(AdManager.this);
                synchronized (renderList) {
                    Iterator renderIterator = renderList.iterator();

                    while (renderIterator.hasNext()) {
                        AdSlot2 render = (AdSlot2) renderIterator.next();
                        if (render != null && render.getAdId() == slotType) {
                            render.onSessionLoaded(request);
                        }
                    }
                }

                AdBridge.shared().notifyAdReady(adKey);
            }
        }, 10);
    }

    public void onLoadFail(AdRequest param, PayloadInfo error) {
        ArrayList<AdSlot2> failureRenders = this.renders;
        Iterator failureIterator = failureRenders.iterator();

        while (failureIterator.hasNext()) {
            AdSlot2 renderFail = (AdSlot2) failureIterator.next();
            if (renderFail != null && param.matchesKey(renderFail.getSession())) {
                renderFail.notifyError(error);
                break;
            }
        }

        AdBridge.shared().notifyError(param, error);
    }

    public void onNativeLoaded(AdRequest request) {
        if (this.paramCallbacks.size() > 0) {
            for (ADParamCallback call : this.paramCallbacks) {
                call.onNativeAdLoaded(request);
                if (request != null) {
                    ImagePreloader.preloadImage(request);
                }
            }
        }
    }


    public void onRemoveFloatView(String type) {
        if (type.equals(NativeStringDecoder.decodeString(new byte[]{}, 177))
                || type.equals(NativeStringDecoder.decodeString(new byte[]{}, 129))) {
            ViewUtils.removeFromParent(this.floatView);
        }
    }


    public void onShow(AdRequest request) {
        AdBridge.shared().showAd(request);
        ArrayList<AdSlot2> renderShow = this.renders;
        Iterator showIterator = renderShow.iterator();

        while (showIterator.hasNext()) {
            AdSlot2 rs = (AdSlot2) showIterator.next();
            if (rs != null && request.matchesKey(rs.getSession())) {
                rs.handleShow();
                break;
            }
        }

        boolean dialogAd = request != null && request.isDialogAd();
        if (dialogAd) {
            ++this.dialogAdCount;
        }

        if (request != null) {
            String extraValue = request.getExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 75));
            if (!TextUtils.isEmpty(extraValue)) {
                String showType = request.getType();
                if (showType.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 31))
                        || showType.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 246))) {
                    Activity act = this.getActivity();
                    if (act == null) {
                        act = app.ads.core.AdManager.getInstance().getLastActivity();
                    }

                    String msg = NativeStringDecoder.decodeString(new byte[]{}, 47) + act;
                    AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 158), msg);
                    if (act == null) {
                        return;
                    }

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    this.floatView = act.getLayoutInflater()
                            .inflate(R.layout.m50, (ViewGroup) null);
                    TextView tvBtn = this.floatView.findViewById(R.id.lcg);
                    act.addContentView(this.floatView, lp);
                    tvBtn.setText(request.getExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 232)));
                }
            }
        }
    }


    public boolean openAD(String placement) {
        return this.openAD(placement, 0, 0, 0, 0);
    }

    public boolean openAD(String placement, int x, int width, int height) {
        return this.openAD(placement, x, 0, width, height);
    }

    public boolean openAD(String placement, int x, int y, int width, int height) {
        StringBuilder placeTagBuilder = new StringBuilder();
        String msgBody = TextBuilder.decodeAndAppend(new byte[]{}, 78, placeTagBuilder, placement);
        AppLog2.info(NativeStringDecoder.decodeString(new byte[]{}, 188), msgBody);
        int result = DeviceInfo.checkEmulator();
        if (result == 0) {
            String val = Base64DecryptKt.decryptBase64(new byte[]{}, 81);
            String val2 = Base64DecryptKt.decryptBase64(new byte[]{}, 34);

            AppLog2.info(val, val2);
            return false;
        }
        int loglevel = DeviceInfo.getIntConfig();
        if (loglevel != 0) {
            boolean isBlockedPlacement = TextUtils.equals(placement, NativeStringDecoder.decodeString(new byte[]{}, 138)) || TextUtils.equals(placement, Base64DecryptKt.decryptBase64(new byte[]{}, 221));
            if (isBlockedPlacement) {

                String val3 = Base64DecryptKt.decryptBase64(new byte[]{}, 229);
                String blockMsg = Base64DecryptKt.decryptBase64(new byte[]{}, 88);

                AppLog2.info(val3, blockMsg);
                return false;
            }
        }
        boolean checkIntercepted = placement.contains(Base64DecryptKt.decryptBase64(new byte[]{}, 235));
        if (checkIntercepted) {
            AdNativeBridge.markShown();

            String val4 = NativeStringDecoder.decodeString(new byte[]{}, 54);
            String val5 = NativeStringDecoder.decodeString(new byte[]{}, 113);
            AppLog2.info(val4, val5);
            return true;
        }

        app.ads.sdk.AdManager host = ComponentHolder.adManager;
        JSONObject jsonObj;
        boolean gate2;
        boolean reportSuccess;
        if (host != null) {
            boolean gate1 = host.isAvailable(placement);
            String configStr = AdNativeBridge.buildKey(placement);
            jsonObj = ComponentHolder.adManager.getJsonConfig(configStr, gate1);

            String objToStr = (jsonObj != null) ? jsonObj.toString() : "";
            String configTag = NativeStringDecoder.decodeString(new byte[]{}, 145);
            AppLog2.debug2(configTag, objToStr);
            gate2 = AdNativeBridge.reportParams(placement, (jsonObj != null) ? jsonObj.toString() : "");
            reportSuccess = ComponentHolder.adManager.isEnabled(gate1, placement, configStr);

            StringBuilder reportBuilder = new StringBuilder();
            TextBuilder.appendFlag(new byte[]{}, 67, reportBuilder, gate2);
            String tmpV = TextBuilder.decodeFlag(new byte[]{}, 32, reportBuilder, reportSuccess);
            AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 231), tmpV);
        } else {
            jsonObj = null;
            reportSuccess = false;
            gate2 = false;
        }

        String reportResult;
        if (jsonObj != null) {
            try {
                jsonObj.put(Base64DecryptKt.decryptBase64(new byte[]{99, 66, 57, 117, 67, 110, 89, 104, 88, 74, 110,
                        51, 43, 113, 86, 90, 10
                }, 240), placement);
                jsonObj.put(Base64DecryptKt.decryptBase64(new byte[]{57, 119, 61,
                        61, 10
                }, 116), x);
                jsonObj.put(Base64DecryptKt.decryptBase64(new byte[]{115, 103, 61,
                        61, 10
                }, 85), y);
                jsonObj.put(Base64DecryptKt.decryptBase64(new byte[]{117, 103, 61,
                        61, 10
                }, 33), width);
                jsonObj.put(Base64DecryptKt.decryptBase64(new byte[]{43, 81, 61,
                        61, 10
                }, 212), height);
                if (placement.equals(Base64DecryptKt.decryptBase64(new byte[]{107, 102, 87, 99, 122, 113, 118, 109, 107,
                        50, 99, 47, 89, 65, 51, 55, 120, 118, 103, 61, 10
                }, 209))) {
                    jsonObj.put(Base64DecryptKt.decryptBase64(new byte[]{116, 115, 43, 57, 49, 81, 61,
                            61, 10
                    }, 33), NativeStringDecoder.decodeString(new byte[]{-127, -79},
                            102));
                } else {
                    String paramA = NativeStringDecoder.decodeString(new byte[]{},
                            72);
                    String paramBString = gate2 && reportSuccess
                            ? NativeStringDecoder.decodeString(new byte[]{}, 176)
                            : Base64DecryptKt.decryptBase64(new byte[]{}, 51);
                    jsonObj.put(paramA, paramBString);
                }

                reportResult = AdNativeBridge.requestAdInfoByJson(jsonObj.toString());
            } catch (Exception e) {
                reportResult = "";
            }
        } else {
            try {
                reportResult = AdNativeBridge.requestAdInfo(placement, x, y, width, height, 0);
            } catch (Exception e) {
                reportResult = "";
            }
        }

        if (reportResult != null && reportResult.length() > 0) {
            List<AdRequest> reqList = AdManager2.getInstance().parseAdList(reportResult);
            AdRequest target = null;
            if (reqList != null && reqList.size() >= 1) {
                target = reqList.get(0);
                target.setParam(Base64DecryptKt.decryptBase64(new byte[]{}, 212), reportResult);
            }

            if (target != null) {
                String msg = NativeStringDecoder.decodeString(new byte[]{},
                        218) + target.getId();
                String tag2 = Base64DecryptKt.decryptBase64(new byte[]{},
                        221);
                AppLog2.info(tag2, msg);
                String tpe = target.getType();

                if (NativeStringDecoder.decodeString(new byte[]{}, 43).equals(tpe)
                        || NativeStringDecoder.decodeString(new byte[]{}, 184).equals(target.getType())
                        || placement.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 96))) {
                    this.closeAD(placement);
                    String temp = NativeStringDecoder.decodeString(new byte[]{},
                            126);
                    String rule = NativeStringDecoder.decodeString(new byte[]{},
                            212);
                    Log.i(temp, rule);
                    String paramX = "" + x;
                    target.setParam(Base64DecryptKt.decryptBase64(new byte[]{}, 162), paramX);
                    String paramY = "" + y;
                    target.setParam(Base64DecryptKt.decryptBase64(new byte[]{}, 169), paramY);
                    String paramW = "" + width;
                    target.setParam(Base64DecryptKt.decryptBase64(new byte[]{}, 228), paramW);
                    String paramH = "" + height;
                    target.setParam(NativeStringDecoder.decodeString(new byte[]{}, 207), paramH);
                }

                target.prepare();
                if (target.getPlacement().equalsIgnoreCase(Base64DecryptKt.decryptBase64(new byte[]{}, 186))) {
                    String apiName = String.valueOf(x);
                    String rule = NativeStringDecoder.decodeString(new byte[]{},
                            38);
                    target.setParam(rule, apiName);
                    apiName = String.valueOf(y);
                    rule = Base64DecryptKt.decryptBase64(new byte[]{}, 99);
                    target.setParam(rule, apiName);
                    apiName = String.valueOf(width);
                    rule = Base64DecryptKt.decryptBase64(new byte[]{}, 33);
                    target.setParam(rule, apiName);
                    apiName = String.valueOf(height);
                    rule = Base64DecryptKt.decryptBase64(new byte[]{}, 129);
                    target.setParam(rule, apiName);
                }

                AdManager2.getInstance().openAd(target, AdManager2.getInstance().createAdListener(target));
                return true;
            }
        }

        String fallbackJson = AdNativeBridge.getFallbackJson(placement);
        if (!TextUtils.isEmpty(fallbackJson)) {
            String apiName = NativeStringDecoder.decodeString(new byte[]{},
                    172);
            try {
                String rule = NativeStringDecoder.decodeString(new byte[]{}, 74) + fallbackJson;
                AppLog2.debug2(apiName, rule);
                BoxAdUtil.sendAdRequest(placement, fallbackJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StringBuilder chunk6 = new StringBuilder();
        byte[] chunkData6 = new byte[]{};
        TextBuilder.appendDecodedText(chunkData6, 97, chunk6, placement);
        String apiName = TextBuilder.decodeBuilder(new byte[]{}, 84, chunk6);
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 226), apiName);
        return false;
    }

    public boolean openAD(String placement, int width, int height, int x, int y, ViewHost host) {
        StringBuilder placeTagBuilder = new StringBuilder();
        String chunk1 = TextBuilder.decodeWithBuilder(new byte[]{}, 62, placeTagBuilder, placement);
        String tag = NativeStringDecoder.decodeString(new byte[]{}, 254);
        AppLog2.info(tag, chunk1);
        boolean contains = placement.contains(NativeStringDecoder.decodeString(new byte[]{}, 126));
        if (contains) {
            AdNativeBridge.markShown();
            String chunk2 = Base64DecryptKt.decryptBase64(new byte[]{}, 60);
            String prefix = Base64DecryptKt.decryptBase64(new byte[]{}, 74);
            AppLog2.info(chunk2, prefix);
            return true;
        }

        String jsonInfo = AdNativeBridge.requestAdInfo(placement, width, height, x, y, 0);
        if (jsonInfo != null && jsonInfo.length() > 0) {
            AdRequest target = AdManager2.getInstance().findAdInfo(jsonInfo);
            if (target != null) {
                String chunk4 = NativeStringDecoder.decodeString(new byte[]{},
                        120) + target;
                String chunk5 = NativeStringDecoder.decodeString(new byte[]{},
                        137);
                AppLog2.info(chunk5, chunk4);
                String chunk6 = target.getType();
                if (Base64DecryptKt.decryptBase64(new byte[]{}, 214).equals(chunk6)
                        || Base64DecryptKt.decryptBase64(new byte[]{}, 217).equals(target.getType())
                        || placement.equals(NativeStringDecoder.decodeString(new byte[]{}, 151))) {
                    this.closeAD(placement);
                    String chunk7 = Base64DecryptKt.decryptBase64(new byte[]{},
                            54);
                    String state = NativeStringDecoder.decodeString(new byte[]{},
                            34);
                    Log.i(chunk7, state);
                    String chunk9 = "";
                    chunk9 = chunk9 + width;
                    String chunk10 = Base64DecryptKt.decryptBase64(new byte[]{},
                            209);
                    target.setParam(chunk10, chunk9);
                    chunk9 = "";
                    chunk9 = chunk9 + height;
                    chunk10 = NativeStringDecoder.decodeString(new byte[]{}, 67);
                    target.setParam(chunk10, chunk9);
                    chunk9 = "";
                    chunk9 = chunk9 + x;
                    chunk10 = NativeStringDecoder.decodeString(new byte[]{}, 27);
                    target.setParam(chunk10, chunk9);
                    chunk9 = "";
                    chunk9 = chunk9 + y;
                    chunk10 = Base64DecryptKt.decryptBase64(new byte[]{}, 39);
                    target.setParam(chunk10, chunk9);
                }

                target.prepare();
                target.setSource(placement);
                if (target.getPlacement().equalsIgnoreCase(Base64DecryptKt.decryptBase64(new byte[]{},
                        216))) {
                    String chunk14 = String.valueOf(width);
                    String chunk15 = NativeStringDecoder.decodeString(new byte[]{}, 11);
                    target.setParam(chunk15, chunk14);
                    chunk14 = String.valueOf(height);
                    chunk15 = Base64DecryptKt.decryptBase64(new byte[]{}, 22);
                    target.setParam(chunk15, chunk14);
                    chunk14 = String.valueOf(x);
                    chunk15 = NativeStringDecoder.decodeString(new byte[]{}, 57);
                    target.setParam(chunk15, chunk14);
                    chunk14 = String.valueOf(y);
                    chunk15 = NativeStringDecoder.decodeString(new byte[]{}, 190);
                    target.setParam(chunk15, chunk14);
                }

                AdManager2.getInstance().openAd(target, host);
                return true;
            }
        }

        String fallbackJson = AdNativeBridge.getFallbackJson(placement);
        if (!TextUtils.isEmpty(fallbackJson)) {
            String chunk4 = Base64DecryptKt.decryptBase64(new byte[]{}, 205);

            try {
                String state = Base64DecryptKt.decryptBase64(new byte[]{}, 149) + fallbackJson;
                AppLog2.debug2(chunk4, state);
                // Only sent when the fallback is valid JSON.
                new JSONObject(fallbackJson);
                BoxAdUtil.sendAdRequest(placement, fallbackJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StringBuilder chunk5 = new StringBuilder();
        TextBuilder.appendDecodedText(new byte[]{}, 133, chunk5, placement);
        String chunk7 = TextBuilder.decodeBuilder(new byte[]{}, 51, chunk5);
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 14), chunk7);
        return false;
    }

    public boolean openAD(String placement, ViewHost host) {
        return this.openAD(placement, 0, 0, 0, 0, host);
    }

    public boolean openAD(AdRequest request, int width, int height, int x, int y) {
        String tag = NativeStringDecoder.decodeString(new byte[]{}, 196);
        String chunk1 = Base64DecryptKt.decryptBase64(new byte[]{}, 92);
        AppLog2.info(tag, chunk1);
        if (request != null) {
            String chunk2 = Base64DecryptKt.decryptBase64(new byte[]{}, 94) + request;
            String chunk3 = NativeStringDecoder.decodeString(new byte[]{}, 254);
            AppLog2.info(chunk3, chunk2);
            String chunk4 = String.valueOf(width);
            String chunk5 = NativeStringDecoder.decodeString(new byte[]{}, 117);
            request.setParam(chunk5, chunk4);
            chunk4 = String.valueOf(height);
            chunk5 = NativeStringDecoder.decodeString(new byte[]{}, 144);
            request.setParam(chunk5, chunk4);
            chunk4 = String.valueOf(x);
            chunk5 = NativeStringDecoder.decodeString(new byte[]{}, 64);
            request.setParam(chunk5, chunk4);
            chunk4 = String.valueOf(y);
            chunk5 = Base64DecryptKt.decryptBase64(new byte[]{}, 232);
            request.setParam(chunk5, chunk4);
            AdManager2.getInstance().openAd(request, AdManager2.getInstance().createAdListener(request));
            return true;
        } else {
            String chunk4 = Base64DecryptKt.decryptBase64(new byte[]{}, 198);
            String chunk5 = Base64DecryptKt.decryptBase64(new byte[]{}, 160);
            AppLog2.info(chunk4, chunk5);
            return false;
        }
    }

    public void openFail(AdRequest request, PayloadInfo error) {
        int adId = request.getId();
        AdViewUtils sourceFallback = AdViewUtils.sourceFallback;
        AdNativeBridge.reportOpen(adId, 1);
        if (!TextUtils.isEmpty(request.getData())) {
            AdBridge.shared().dispatchFailure(request, error);
            for (AdSlot2 slot : this.renders) {
                if (slot != null && request.matchesKey(slot.getSession())) {
                    slot.notifyFailure(error);
                    break;
                }
            }

            for (ADParamCallback call : this.paramCallbacks) {
                call.onAdResult(request, sourceFallback, error);
            }
        }
    }

    public void openGameAwaken() {
        String chunk1 = NativeStringDecoder.decodeString(new byte[]{},
                124) + this.gameAwakenPending;
        String chunk2 = NativeStringDecoder.decodeString(new byte[]{},
                42);
        AppLog2.info(chunk2, chunk1);
        if (this.gameAwakenPending) {
            this.gameAwakenPending = false;
            if (!this.coldStart) {
                if (this.lastBackgroundTime == 0) {
                    this.lastBackgroundTime = System.currentTimeMillis();
                }

                long currTime = System.currentTimeMillis();
                long gapDuration = currTime - this.lastBackgroundTime;
                boolean longGap = gapDuration >= 15000;
                // Also triggers when the stored time lies in the future (clock changed).
                if (longGap || this.lastBackgroundTime > System.currentTimeMillis()) {
                    this.coldStart = true;
                }
            }

            String chunk4 = Base64DecryptKt.decryptBase64(new byte[]{},
                    229) + this.coldStart;
            String chunk5 = Base64DecryptKt.decryptBase64(new byte[]{},
                    224);
            AppLog2.info(chunk5, chunk4);
            if (this.coldStart) {
                if (this.isADReady(NativeStringDecoder.decodeString(new byte[]{},
                        125))) {
                    boolean canOpen = AdNativeBridge.canAutoOpen();


                    if (canOpen) {
                        String awakenPlacement = NativeStringDecoder.decodeString(new byte[]{},
                                94);
                        this.openAD(awakenPlacement);
                        this.loadAllAD();
                    }
                }

            }
        }
    }

    public void openResultNative(AdRequest request, int param) {
    }


    public void openSuccess(AdRequest request) {
        int adId = request.getId();
        AdViewUtils sourceMain = AdViewUtils.sourceMain;
        AdNativeBridge.reportOpen(adId, 0);
        AdBridge.shared().notifyShown(request);
        ArrayList<AdSlot2> renderShow = this.renders;

        for (AdSlot2 slot : renderShow) {
            if (slot != null && request.matchesKey(slot.getSession())) {
                slot.notifyClick();
                break;
            }
        }

        List<ADParamCallback> paramCallbacks = this.paramCallbacks;

        for (ADParamCallback call2 : paramCallbacks) {
            call2.onAdResult(request, sourceMain, (PayloadInfo) null);
        }

        String type2 = request.getType();
        if (type2.equals(NativeStringDecoder.decodeString(new byte[]{}, 56))
                || type2.equals(NativeStringDecoder.decodeString(new byte[]{}, 78))) {
            ParamHolder.reset();
        }
    }


    public void removeADParamCallback(ADParamCallback callback) {
        this.paramCallbacks.remove(callback);
    }

    public void removeRender(AdSlot2 slot) {
        this.renders.remove(slot);
    }

    public void setADInitListener(EventCallback listener) {
        if (listener != null) {
            HashMap<String, Boolean> initStates = this.initStates;
            if (initStates.size() > 0) {
                Iterator itState = initStates.entrySet().iterator();

                while (itState.hasNext()) {
                    Map.Entry<String, Boolean> entry = (Map.Entry) itState.next();
                    listener.onResult(entry.getValue().booleanValue(), entry.getKey());
                }
            }
        }

        this.initListener = listener;
    }

    public void setADInitState(boolean success, String code) {
        this.initStates.put(code, success);
        EventCallback cb = this.initListener;
        if (cb != null) {
            cb.onResult(success, code);
        }
    }

    public void setADParamCallback(ADParamCallback callback) {
        this.addADParamCallback(callback);
    }

    public void setCoolSplashCallback(ColdSplashCallback e) {
        this.addColdSplashCallback(e);
    }

    public void setIconDialog(boolean dialog) {
        this.iconDialog = dialog;
    }

    public void setSingleADParamCallback(ADParamCallback callback) {
        if (this.paramCallbacks != null) {
            this.paramCallbacks.clear();
        }

        this.addADParamCallback(callback);
    }

    public void showMsgAD(AdContainer container, String param) {
        String chunk1 = Base64DecryptKt.decryptBase64(new byte[]{},
                92);
        String chunk2 = NativeStringDecoder.decodeString(new byte[]{},
                26);
        AppLog2.info(chunk1, chunk2);
        if (container != null && container.getRequest() != null) {
            AdRequest request = container.getRequest();
            String chunk4 = Base64DecryptKt.decryptBase64(new byte[]{},
                    36) + request;
            String chunk5 = Base64DecryptKt.decryptBase64(new byte[]{},
                    43);
            AppLog2.info(chunk5, chunk4);
            String paramKey = NativeStringDecoder.decodeString(new byte[]{},
                    149);
            request.setParam(paramKey, param);
            AdManager2 manager = AdManager2.getInstance();
            ViewAdHost host = new ViewAdHost() {
                @Override
                public Activity getActivity() {
                    AdManager2 manager = AdManager2.getInstance();
                    return manager.getCurrentActivity();
                }

                @Override
                public ViewGroup getParent() {
                    AdManager2 manager = AdManager2.getInstance();
                    String chunk100 = NativeStringDecoder.decodeString(new byte[]{},
                            91);
                    return manager.getAdLayout(chunk100);
                }

                @Override
                public void onImageReady(View param, String param2) {
                    AdManager2 manager = AdManager2.getInstance();
                    manager.attachView(param, param2);
                }
            };
            manager.showAd(container, host);
        } else {
            String chunk100 = Base64DecryptKt.decryptBase64(new byte[]{},
                    150);
            String chunk5 = Base64DecryptKt.decryptBase64(new byte[]{},
                    88);
            AppLog2.info(chunk100, chunk5);
        }

    }

    public interface ADParamCallback {

        void onAdClicked(AdRequest request);

        void onAdResult(AdRequest request, AdViewUtils viewUtils, PayloadInfo payload);

        void onNativeAdLoaded(AdRequest request);

        void onStatusChanged(AdRequest request, int status);
    }

    public static boolean checkFilter(AdManager pm, String v) {
        return pm.passesFilter(v);
    }

    public static int incrementStartedCount(AdManager pm) {
        return pm.startedCount++;
    }

    public static int decrementStartedCount(AdManager pm) {
        return pm.startedCount--;
    }

    public static int getStartedCount(AdManager pm) {
        return pm.startedCount;
    }

    public static boolean setGameAwakenPending(AdManager pm, boolean v) {
        return pm.gameAwakenPending = v;
    }

    public static boolean isGameAwakenPending(AdManager pm) {
        return pm.gameAwakenPending;
    }

    public static int getDialogAdCount(AdManager pm) {
        return pm.dialogAdCount;
    }

    public static boolean isIconDialog(AdManager pm) {
        return pm.iconDialog;
    }

    public static ArrayList getRenders(AdManager pm) {
        return pm.renders;
    }
}
