/*
 * Receives Baidu native feed ad results for one ad request and turns the first returned response
 * into a NativeAdInfo for display. A loaded response is stored in the holder's nativeResponses map
 * under the request id. Its text, icon, images, optional video player and optional shake overlay
 * are then copied onto the info object. A non-bidding request is shown at once. A bidding request
 * reports the response's eCPM level as its price and shows only when its bidding callback signals
 * a win, while a loss hands the stored responses to the holder. When the host binds views, the
 * response leaves the map and is registered for exposure and click callbacks, which are posted
 * back to the request through the bound main view.
 */
package ads.feed.nativead;

import static com.app.config.BaiduAdapter.TAG;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ad.box.AdConfigLoader;
import app.ads.core.AdManager;
import ad.manager.core.AdRequest;
import app.ads.view.AdContainer;
import app.ads.view.NativeAdInfo;
import app.ads.view.ViewBinder;
import app.bitmap.util.AppLog2;
import app.bitmap.util.BitmapUtils;
import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.TextBuilder;

public class FeedAdLoader implements BaiduNativeManager.FeedAdListener {
    /**
     * Holder shared with other loaders; its nativeResponses map keeps a loaded response until its
     * views are registered.
     */
    public final NativeAdHolder cache;
    /**
     * The request every SDK callback reports to, for load state, price, failure, display and
     * clicks.
     */
    public final AdRequest adSlot;

    public FeedAdLoader(NativeAdHolder boostHelper, AdRequest bridge) {
        this.cache = boostHelper;
        this.adSlot = bridge;
    }

    @Override
    public void onLpClosed() {
        AppLog2.info(TAG, Base64DecryptKt.decrypt(new byte[]{}, 121));
    }

    @Override
    public void onNativeFail(int code, String message, NativeResponse nativeResponse) {
        adSlot.reportFailure(code + "", message);
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendAndLog(new byte[]{}, 192, builder, message, TAG);
    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        // The request is marked loaded before the list is checked. A null or empty list then
        // returns with no further call on the request.
        adSlot.markLoaded();
        // Only the first response is used. A null first element is handled like an empty list.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            NativeResponse adResponse = list.get(0);
            // A bidding request logs the SDK's eCPM level, or a debug entry when it is empty. A
            // non-bidding request logs its own configured price instead.
            if (adSlot.isBidding()) {
                String ecpmLevel = adResponse.getECPMLevel();
                if (TextUtils.isEmpty(ecpmLevel)) {
                    AppLog2.debug(TAG, NativeStringDecoder.decode(new byte[]{}, 137));
                } else {
                    Inspent.tjEvent(adSlot, adResponse.getECPMLevel());
                }
            } else {
                Inspent.tjEvent(adSlot, adSlot.getPrice() + "");
            }
            // Stored before any rendering, so the bid-failure path can reach this response until
            // registerAd removes it.
            cache.nativeResponses.put(adSlot.getId(), adResponse);
            NativeAdInfo adInfo = new NativeAdInfo(AdManager.getInstance().getApplication(), adSlot);

            adInfo.setDesc(adResponse.getDesc());
            adInfo.setTitle(adResponse.getTitle());
            adInfo.setIconUrl(adResponse.getIconUrl());
            NativeResponse.AdShakeViewListener adShakeViewListener = new ShakeDismissListener();
            // Asks the SDK for an 80 by 80 shake view. A null result means no shake overlay is
            // built below.
            View adShakeView = adResponse.renderShakeView(80, 80, adShakeViewListener);
            AppLog2.info(TAG, NativeStringDecoder.decode(new byte[]{}, 209) + (adShakeView == null));

            adInfo.setLogoBitmap(BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(AdManager.getInstance().getApplication().getResources(), R.drawable.baidu_logo), 30, 30));
            ArrayList<String> urlList = new ArrayList<>();
            // A single image URL counts only if it is longer than five characters, so an empty or
            // very short value adds no image.
            if (adResponse.getImageUrl() != null && adResponse.getImageUrl().length() > 5) {

                AppLog2.info(TAG, NativeStringDecoder.decode(new byte[]{}, 63));
                urlList.add(adResponse.getImageUrl());
                adInfo.setRenderType(NativeStringDecoder.decode(new byte[]{}, 116));
            }
            // Multiple pictures replace the single image. The render type depends on the count: a
            // list of one gets a different value than a list of two or more.
            if (adResponse.getMultiPicUrls() != null && adResponse.getMultiPicUrls().size() > 0) {
                urlList.clear();
                for (String multiPicUrl : adResponse.getMultiPicUrls()) {
                    urlList.add(multiPicUrl);
                }

                AppLog2.info(TAG, NativeStringDecoder.decode(new byte[]{}, 227));
                adInfo.setRenderType(adResponse.getMultiPicUrls().size() == 1 ? Base64DecryptKt.decrypt(new byte[]{}, 88) : NativeStringDecoder.decode(new byte[]{}, 247));
            }
            adInfo.addImageUrls(urlList);

            // A non-empty video URL builds an XNativeView player. Its render type then overrides
            // any image render type set above.
            if (!TextUtils.isEmpty(adResponse.getVideoUrl())) {

                AppLog2.info(TAG, NativeStringDecoder.decode(new byte[]{}, 20) + adSlot.getAdStyle());
                XNativeView mVideo = new XNativeView(AdManager.getInstance().getApplication());
                mVideo.setNativeItem(adResponse);
                mVideo.render();
                // Sound stays on only when the request's ad style equals this decoded value. Every
                // other style plays muted.
                if (adSlot.getAdStyle().equals(NativeStringDecoder.decode(new byte[]{}, 187))) {
                    mVideo.setVideoMute(false);
                } else {
                    mVideo.setVideoMute(true);
                }
                mVideo.setShowProgress(true);
                mVideo.setProgressBarColor(Color.GRAY);
                mVideo.setProgressBackgroundColor(Color.BLACK);
                mVideo.setProgressHeightInDp(1);

                adInfo.setMediaView(mVideo);
                adInfo.setRenderType(Base64DecryptKt.decrypt(new byte[]{}, 6));
                // Re-renders the player on each window attach and pauses it on detach, so playback
                // follows the view's visibility in a scrolling feed.
                mVideo.addOnAttachStateChangeListener(new VideoAttachListener(mVideo));
                INativeVideoListener videoListener = new VideoPlaybackListener();
                mVideo.setNativeVideoListener(videoListener);
            }
            // With a shake view, the media goes into the inflated layout's container and the shake
            // view is centred at 240 by 240 inside the other layout.
            if (adShakeView != null) {
                // Wrap the media view together with the shake view overlay
                View inflate = LayoutInflater.from(AdManager.getInstance().getLastActivity()).inflate(R.layout.dad, null);
                RelativeLayout container = inflate.findViewById(R.id.tim);
                View tv = inflate.findViewById(R.id.f3_);
                RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(240, 240);
                webParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                View view = adInfo.getMediaView();
                // With no video, one image is picked at random. For three URLs, nextInt(3) yields
                // 0, 1 or 2. An empty list falls back to the main image URL.
                if (view == null) {
                    String imageUrl;

                    List<String> imageUrls1 = adInfo.getImageUrls();
                    if (imageUrls1 == null || imageUrls1.isEmpty()) {
                        imageUrl = adInfo.getMainImageUrl();
                    } else {
                        Random random = new Random();
                        int i = random.nextInt(imageUrls1.size());
                        AppLog2.info(TAG, NativeStringDecoder.decode(new byte[]{}, 195) + imageUrls1.size() + Base64DecryptKt.decrypt(new byte[]{}, 241) + i);
                        imageUrl = imageUrls1.get(i);
                    }
                    RemoteImageView remoteImageView = new RemoteImageView(AdManager.getInstance().getApplication());
                    remoteImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    remoteImageView.setImageUrl(imageUrl);
                    view = remoteImageView;
                }

                container.addView(view);
                ((RelativeLayout) tv).addView(adShakeView, webParams);


                // The combined layout replaces the media view, so the host displays both the media
                // and the shake overlay.
                adInfo.setMediaView(inflate);
            }


            // The button text depends on whether the ad needs an app download.
            adInfo.setButtonText(adResponse.isNeedDownloadApp() ? NativeStringDecoder.decode(new byte[]{}, 164) : NativeStringDecoder.decode(new byte[]{}, 230));
            // Runs when the host binds the ad's views. Everything about showing, bidding success
            // and click tracking happens from here.
            adInfo.setRegisterViewListener(new AdContainer.AdBindCallback() {
                @Override
                public void registerAd(ViewBinder viewBinder, List<View> list, FrameLayout.LayoutParams layoutParams) {
                    View mainView = viewBinder.getMainView();
                    // Removing the entry here means a later bid-failure call no longer finds this
                    // response in the map.
                    cache.nativeResponses.remove(adSlot.getId());
                    AppLog2.info(TAG, NativeStringDecoder.decode(new byte[]{}, 180) + adSlot.getId());

                    Inspent.tjShowEvent(adSlot);

                    if (adSlot.isBidding()) {
                        if (adResponse != null && !TextUtils.isEmpty(adResponse.getECPMLevel())) {
                            // Integer.parseInt throws NumberFormatException for a non-numeric eCPM
                            // level. The parsed value goes through randomJitterDown before being
                            // sent with the bid-success parameters.
                            int lossPrice = AdConfigLoader.randomJitterDown(Integer.parseInt(adResponse.getECPMLevel()));
                            adResponse.biddingSuccess(AdBidHelper.buildBidParams(NativeStringDecoder.decode(new byte[]{}, 251), true, lossPrice), null);
                        }
                    }
                    // The same view list is passed as both the clickable and the creative views.
                    adResponse.registerViewForInteraction(mainView, list, list, new NativeResponse.AdInteractionListener() {
                        @Override
                        public void onADExposed() {

                            AppLog2.info(TAG, NativeStringDecoder.decode(new byte[]{}, 38));
                            // Posting to the main view runs onShown on that view's UI thread queue
                            // rather than inside the SDK callback.
                            mainView.post(new Runnable() {
                                @Override
                                public void run() {
                                    adSlot.onShown();
                                }
                            });
                        }


                        @Override
                        public void onADExposureFailed(int i) {

                        }

                        @Override
                        public void onADStatusChanged() {
                            AppLog2.info(TAG, Base64DecryptKt.decrypt(new byte[]{}, 164));
                        }

                        @Override
                        public void onAdClick() {
                            // Clicks reach the request on the UI thread, the same way as exposure.
                            mainView.post(new Runnable() {
                                @Override
                                public void run() {
                                    adSlot.onClicked();
                                }
                            });
                            AppLog2.info(TAG, NativeStringDecoder.decode(new byte[]{}, 253));
                        }

                        @Override
                        public void onAdUnionClick() {
                            // A union click is counted as an ordinary click on the request.
                            mainView.post(new Runnable() {
                                @Override
                                public void run() {
                                    adSlot.onClicked();
                                }
                            });
                            AppLog2.info(TAG, Base64DecryptKt.decrypt(new byte[]{}, 2));
                        }
                    });

                    // The close listener is set only after registration, so closes before binding
                    // are not logged.
                    adSlot.setCloseListener(new CloseAdListener());

                }
            });

            // A null media view means neither a video nor a shake overlay was built. That case is
            // reported to the request as a failure.
            if (adInfo.getMediaView() != null) {
                if (adSlot.isBidding()) {
                    // The callback is set before the price is reported, so a win or loss reply can
                    // find it.
                    adSlot.setBiddingCallback(new AdRequest.BiddingCallback() {
                        @Override
                        public void onFail() {
                            cache.handleBidFailure(cache.nativeResponses, adSlot);
                        }

                        @Override
                        public void onWin() {
                            adSlot.showAd(adInfo);
                        }
                    });
                    if (!TextUtils.isEmpty(adResponse.getECPMLevel())) {
                        // An eCPM level of "350" is reported as the integer price 350.
                        int parseInt = Integer.parseInt(adResponse.getECPMLevel());
                        adSlot.reportPrice(parseInt);
                    } else {
                        // An empty eCPM level is reported as a failure even though the bidding
                        // callback is already set.
                        adSlot.reportFailure("", Base64DecryptKt.decrypt(new byte[]{}, 61));
                    }
                } else {
                    adSlot.showAd(adInfo);
                }
                AppLog2.info(TAG, Base64DecryptKt.decrypt(new byte[]{}, 181));

            } else {
                adSlot.reportFailure("", NativeStringDecoder.decode(new byte[]{}, 4));
                AppLog2.info(TAG, Base64DecryptKt.decrypt(new byte[]{}, 2));
            }
        }




    }

    @Override
    public void onNoAd(int code, String message, NativeResponse nativeResponse) {
        // A no-fill result is reported to the request the same way as a native failure.
        adSlot.reportFailure(code + "", message);
        AppLog2.info(TAG, Base64DecryptKt.decrypt(new byte[]{}, 252) + message);
    }

    @Override
    public void onVideoDownloadFailed() {
        AppLog2.info(TAG, NativeStringDecoder.decode(new byte[]{}, 223));
    }

    @Override
    public void onVideoDownloadSuccess() {
        AppLog2.info(TAG, Base64DecryptKt.decrypt(new byte[]{}, 39));
    }
}
