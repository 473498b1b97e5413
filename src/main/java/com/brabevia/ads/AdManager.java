/*
 * Tracks ad requests and the views that show them, choosing a view class from each request's type,
 * style and layout number, then showing it. loadAd is the main entry point: it asks the AdManager2
 * singleton to prepare a container, builds an AdView, and presents it at once or after 200 ms on
 * the main thread. presentAd records every shown view in activeAds and installs a close listener
 * that removes the view and its request again, so both sparse arrays are keyed by the same request
 * id. One splash view is tracked on its own in currentAd and replaced by switchAd.
 */
package com.brabevia.ads;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.m.codec.StringDecoder;
import com.display.AdActivity;

import java.util.List;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.builder.BuilderUtils;
import app.bitmap.util.AppLog2;
import app.bitmap.util.MainHandler;
import ad.manager.core.AdRequest;
import ad.manager.core.AdManager2;
import ad.manager.core.ViewHost;
import app.ads.view.AdContainer;
import app.ads.view.NativeAdInfo;
import app.ads.overlay.AdView;
import app.ads.view.NativeAdView.CloseListener;
import ad.banner.layout.BannerAdLayout;
import ad.banner.layout.GifNativeAdLayout;
import ad.banner.layout.NativeAdBannerView;
import ad.banner.layout.NativeAdView;
import ad.banner.layout.NativeAdView2;
import ad.banner.layout.NativeBannerAd;
import ad.banner.layout.NativeGifAdView;
import ad.banner.layout.AdOverlayView;
import ad.banner.layout.PopupAdView;
import ad.banner.layout.SplashAdView;

public class AdManager {
    public String logTag;
    /**
     * Pending requests keyed by request id; putRequest keeps the first container stored for an id.
     */
    private SparseArray<AdContainer> requests;
    /**
     * The one splash view shown through switchAd; the close listener clears it for requests whose
     * id is -1.
     */
    private SplashAdView currentAd;
    /**
     * Views currently on screen, keyed by request id; entries are added by presentAd and removed
     * when the view closes.
     */
    private SparseArray<AdView> activeAds;

    /**
     * Merges the new data into the request already held by AdManager2 and closes that id's open
     * view so it is not left showing the old data; every path returns false.
     */
    public boolean updateRequest(AdRequest adInfo) {
        AdRequest info = AdManager2.getInstance().getAdById(adInfo.getId());
        if (info != null) {
            info.update(adInfo);
            AdView view = this.activeAds.get(adInfo.getId());
            if (view != null) {
                view.closeAd();
            }
        }
        return false;
    }

    /**
     * Static setter so the anonymous close listener in presentAd can clear currentAd.
     */
    public static SplashAdView setCurrentAd(AdManager aDMgr, SplashAdView splashadview) {
        aDMgr.currentAd = splashadview;
        return splashadview;
    }

    /**
     * Negative ids never reach the array and give null.
     */
    public Object getRequest(int adId) {
        if (adId >= 0) {
            return this.requests.get(adId);
        }
        return null;
    }

    private AdView resolveAd(Context context, List<AdRequest> list, List<NativeAdInfo> list1) {
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getAdStyle().equals(Base64DecryptKt.decryptBase64(new byte[]{}, 11))) {
                return null;
            }
        }
        return null;
    }

    /**
     * Shared last step of every display path, called directly or through doPresentAd after the
     * delay.
     */
    private void presentAd(AdRequest adInfo, ViewHost adOpenListener, AdView adView) {
        adView.setOnCloseListener(new CloseListener() {
            @Override
            public void onClose() {
                // An id of -1 cannot be stored by putActiveAd, so there is nothing to remove; only
                // the splash reference is cleared.
                if (adInfo.getId() != -1) {
                    AdManager.this.removeActiveAd(adInfo.getId());
                    AdManager.this.removeRequest(adInfo.getId());
                    return;
                }
                AdManager.setCurrentAd(AdManager.this, null);
            }
        });
        // Registered before showAd so that closeActiveAd and onAdEvent can find the view as soon
        // as it is visible.
        putActiveAd(adInfo.getId(), adView);
        // A caller-supplied host wins; otherwise AdManager2 builds a listener for this request.
        if (adOpenListener != null) {
            adView.showAd(adOpenListener);
        } else {
            adView.showAd(AdManager2.getInstance().createAdListener(adInfo));
        }
    }

    /**
     * The previous splash is closed first, so at most one splash view is kept in currentAd.
     */
    public void switchAd(AdContainer ad) {
        if (this.currentAd != null) {
            this.currentAd.closeAd();
        }
        AdRequest adInfo = ad.getRequest();
        this.currentAd = new SplashAdView(app.ads.core.AdManager.getInstance().getApplication(), (NativeAdInfo) ad);
        presentAd(adInfo, AdManager2.getInstance().createAdListener(adInfo), this.currentAd);
    }

    /**
     * Any Throwable, including a ClassCastException when the container is not a NativeAdInfo, is
     * logged and turned into false.
     */
    public boolean tryPresentAd(AdContainer ad, ViewHost listener) {
        try {
            presentAd(ad.getRequest(), listener, new BannerAdLayout(app.ads.core.AdManager.getInstance().getApplication(), (NativeAdInfo) ad));
            return true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when no view applies: an unknown style, the layout-27 case with an unsuitable
     * list, or the style that starts AdActivity instead of building a view.
     */
    private AdView createAd(Context context, AdRequest adInfo, NativeAdInfo nativeAdInfo) {
        String type = adInfo.getAdStyle();
        int layout = adInfo.getLayout();
        AdView view = null;
        int i0;
        // The hash switch only narrows the choice; the equals check on each branch guards against
        // hash collisions, so any string not matched exactly maps to -1 and yields no view.
        switch (type.hashCode()) {
            case -1396342996:
                i0 = type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 247)) ? 2 : -1;
                break;
            case 3226745:
                i0 = type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 114)) ? 0 : -1;
                break;
            case 108417:
                i0 = type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 95)) ? 1 : -1;
                break;
            case -985760068:
                i0 = type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 192)) ? 3 : -1;
                break;
            case -895866265:
                i0 = type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 66)) ? 4 : -1;
                break;
            case 112202875:
                i0 = type.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 159)) ? 5 : -1;
                break;
            default:
                i0 = -1;
                break;
        }
        switch (i0) {
            case 0:
                view = new GifNativeAdLayout(context, nativeAdInfo);
                break;
            case 1:
                view = new NativeAdView2(context, nativeAdInfo);
                break;
            case 2:
                // Layout 5 gives NativeAdView, 6 to 8 give NativeGifAdView, and anything else
                // gives NativeBannerAd. For layout 7: it is not 5, 7 <= 5 and 7 >= 9 are both
                // false, so the else branch runs.
                if (layout == 5) {
                    view = new NativeAdView(context, nativeAdInfo);
                } else if (layout <= 5 || layout >= 9) {
                    view = new NativeBannerAd(context, nativeAdInfo);
                } else {
                    view = new NativeGifAdView(context, nativeAdInfo);
                }
                break;
            case 3:
                // Layouts 16, 17 and 18 use NativeAdBannerView, and every other layout except 27
                // falls back to PopupAdView.
                if (layout != 27) {
                    switch (layout) {
                        case 16:
                        case 17:
                        case 18:
                            view = new NativeAdBannerView(context, nativeAdInfo);
                            break;
                        default:
                            view = new PopupAdView(context, nativeAdInfo);
                            break;
                    }
                } else {
                    // A list of two requests gives an overlay and a list of fewer than two gives a
                    // popup; a list of three leaves view null.
                    String adListValue = adInfo.getExtra(StringDecoder.decodeString(new byte[]{}, 202));
                    List<AdRequest> parseAdList = AdManager2.getInstance().parseAdList(adListValue);
                    if (!TextUtils.isEmpty(adListValue) && parseAdList.size() == 2) {
                        view = new AdOverlayView(context, adListValue);
                    } else if (parseAdList != null && parseAdList.size() < 2) {
                        view = new PopupAdView(context, nativeAdInfo);
                    }
                }
                break;
            case 4:
                view = new SplashAdView(context, nativeAdInfo);
                break;
            case 5:
                // Starting an activity from the Application context requires
                // FLAG_ACTIVITY_NEW_TASK. The request id travels as an extra, and no view is
                // returned.
                Intent intent = new Intent(context, AdActivity.class);
                intent.putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 36), adInfo.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }
        return view;
    }

    // Static bridge used by the delayed presentation runnable.
    public static void doPresentAd(AdManager aDMgr, AdRequest adInfo, ViewHost adOpenListener, AdView adView) {
        aDMgr.presentAd(adInfo, adOpenListener, adView);
    }

    /**
     * Same id rule as getRequest: negative ids give null without touching the array.
     */
    public AdView getActiveAd(int adId) {
        if (adId >= 0) {
            return this.activeAds.get(adId);
        }
        return null;
    }

    public void onAdEvent(int adId, int eventType, Object data) {
        AdView adView = this.activeAds.get(adId);
        if (eventType == 1) {
            adView.onClick();
        }
    }

    /**
     * Returns true once a view is built, even when showing it is still waiting on the 200 ms post.
     * Returns false after reporting and removing the request when no view can be made.
     */
    public boolean loadAd(AdRequest info, ViewHost listener) {
        AppLog2.debug2(this.logTag, Base64DecryptKt.decryptBase64(new byte[]{}, 38) + info.getId());
        String typeString = info.getType();
        // The prepared container doubles as the NativeAdInfo passed to every view constructor.
        AdContainer ad_bean = AdManager2.getInstance().prepareAdView(info);
        Application application = app.ads.core.AdManager.getInstance().getApplication();
        NativeAdInfo nativeAdInfo = (NativeAdInfo) ad_bean;
        String ads_action = info.getAction();
        if (ad_bean == null) {
            AppLog2.debug2(this.logTag, Base64DecryptKt.decryptBase64(new byte[]{}, 212));
            return false;
        }
        // The type string maps to 0 (popup path), 1 (splash), 2 (createAd) or -1, using the same
        // hash-then-equals check as createAd.
        int i = -1;
        int hashCode = typeString.hashCode();
        if (hashCode != -1643404568) {
            if (hashCode != 108417) {
                if (hashCode == 115328330
                        && typeString.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 198))) {
                    i = 0;
                }
            } else if (typeString.equals(StringDecoder.decodeString(new byte[]{}, 208))) {
                i = 2;
            }
        } else if (typeString.equals(StringDecoder.decodeString(new byte[]{}, 27))) {
            i = 1;
        }
        AdView adView;
        if (i != 0) {
            if (i != 1) {
                // An unrecognised type is reported with the action attached and its request
                // dropped, so nothing is left stored for it.
                if (i != 2) {
                    info.reportEvent(Base64DecryptKt.decryptBase64(new byte[]{}, 80),
                            Base64DecryptKt.decryptBase64(new byte[]{}, 51) + ads_action, "", "");
                    AppLog2.debug2(this.logTag, Base64DecryptKt.decryptBase64(new byte[]{}, 26) + ads_action);
                    removeRequest(info.getId());
                    return false;
                }
                adView = createAd(application, info, nativeAdInfo);
                // For one specific ad style, a null view still counts as success and skips the
                // failure reporting below.
                if (adView == null
                        && StringDecoder.decodeString(new byte[]{}, 187).equals(info.getAdStyle())) {
                    return true;
                }
            } else {
                adView = new SplashAdView(application, nativeAdInfo);
            }
        } else if (!info.getAdStyle().equals(StringDecoder.decodeString(new byte[]{}, 229))) {
            info.putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 216),
                    info.getExtra(StringDecoder.decodeString(new byte[]{}, 120)));
            adView = new PopupAdView(application, (NativeAdInfo) ad_bean);
            info.putExtra(StringDecoder.decodeString(new byte[]{}, 182),
                    Base64DecryptKt.decryptBase64(new byte[]{}, 181));
        } else {
            adView = createAd(application, info, nativeAdInfo);
        }
        // Every path that produced no view ends here: it reports the event, logs, removes the
        // request and returns false.
        if (adView == null) {
            info.reportEvent(Base64DecryptKt.decryptBase64(new byte[]{}, 62),
                    Base64DecryptKt.decryptBase64(new byte[]{}, 228), "", "");
            AppLog2.debug2(this.logTag, Base64DecryptKt.decryptBase64(new byte[]{}, 38));
            removeRequest(info.getId());
            return false;
        }
        // One action value shows the view at once; every other action waits 200 ms on the main
        // thread.
        if (TextUtils.equals(info.getAction(), Base64DecryptKt.decryptBase64(new byte[]{}, 89))) {
            presentAd(info, listener, adView);
        } else {
            final AdView pendingView = adView;
            // pendingView is a final copy because the anonymous Runnable can only capture
            // effectively final locals.
            MainHandler.postDelayedToMain(new Runnable() {
                @Override
                public void run() {
                    AdManager.doPresentAd(AdManager.this, info, listener, pendingView);
                }
            }, 200L);
        }
        return true;
    }

    /**
     * Negative ids are ignored, which is why the -1 request is never listed as active.
     */
    public void putActiveAd(int adId, AdView view) {
        if (adId >= 0) {
            this.activeAds.put(adId, view);
        }
    }

    public void removeActiveAd(int adId) {
        if (adId >= 0) {
            this.activeAds.remove(adId);
        }
    }

    /**
     * A duplicate id keeps the earlier container. A non-AdContainer argument throws
     * ClassCastException on the cast.
     */
    public void putRequest(int adId, Object obj) {
        if (adId >= 0 && this.requests.get(adId) == null) {
            this.requests.put(adId, (AdContainer) obj);
        }
    }

    /**
     * Unlike the other accessors there is no negative-id check; a missing id only logs the miss.
     */
    public void removeRequest(int requestId) {
        AppLog2.log(this.logTag, Base64DecryptKt.decryptBase64(new byte[]{}, 8));
        // The size is logged before and after removal, so each successful call shows the count
        // dropping by one.
        if (this.requests.get(requestId) != null) {
            StringBuilder builder = new StringBuilder();
            BuilderUtils.appendDecoded(new byte[]{}, 157, builder, requestId);
            AppLog2.log(this.logTag, builder.append(StringDecoder.decodeString(new byte[]{}, 30)).append(this.requests.size()).toString());
            this.requests.remove(requestId);
            AppLog2.log(this.logTag, StringDecoder.decodeString(new byte[]{}, 184) + this.requests.size());
            return;
        }
        AppLog2.log(this.logTag, Base64DecryptKt.decryptBase64(new byte[]{}, 244) + requestId);
    }

    public void closeActiveAd(int adId) {
        AdView adView = getActiveAd(adId);
        if (adView != null) {
            adView.closeAd();
        }
    }

    /**
     * Only the first request whose name matches and that has a view on screen is closed, because
     * the loop returns right after closing it.
     */
    public void closeAdsByName(String name) {
        int i = 0;
        while (i < this.requests.size()) {
            try {
                AdRequest info = this.requests.valueAt(i).getRequest();
                AppLog2.log(StringDecoder.decodeString(new byte[]{}, 161), new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 238)).append(info.getName()).toString());
                // Requests with the right name but no active view are skipped, and the scan moves
                // on.
                if (TextUtils.equals(info.getName(), name) && this.activeAds.get(info.getId()) != null) {
                    byte[] encoded = new byte[]{85, 120, 100, 101, 72, 110, 99, 110, 86, 74, 106, 100, 119, 57, 69, 114,
                            68, 121, 111, 55, 121, 81, 102, 43, 75, 67, 83, 97, 54, 86, 114, 100, 51, 84, 103, 79, 76, 56,
                            89, 87, 116, 102, 102, 90, 103, 75, 89, 109, 10};
                    AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 63),
                            new StringBuilder().append(Base64DecryptKt.decryptBase64(encoded, 184)).append(info.getId()).toString());
                    closeActiveAd(info.getId());
                    return;
                }
                i++;
            } catch (Exception e) {
                AppLog2.debugWithThrowable(StringDecoder.decodeString(new byte[]{}, 171), StringDecoder.decodeString(new byte[]{}, 246), e);
                return;
            }
        }
    }

    {
        // The instance initializer runs for every constructor, so both sparse arrays exist before
        // any method uses them.
        this.logTag = Base64DecryptKt.decryptBase64(new byte[]{}, 118);
        this.requests = new SparseArray<>();
        this.activeAds = new SparseArray<>();
    }
}
