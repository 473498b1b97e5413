/*
 * Handles Baidu express feed-ad callbacks for one AdRequest and moves it through load, render,
 * bidding and display. On load, the first response is stored in the holder's shared map under the
 * request id, a load event is recorded, and render() is called. The render-success callback wraps
 * the rendered view in a NativeAdInfo and wires the click, dislike and show hooks. In bidding mode
 * display waits for the bidding callback's onWin; otherwise showAd runs right after rendering.
 * Load and render failures are forwarded to the AdRequest with the code as a string.
 */
package ads.feed.nativead;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.internal.Inspent;
import com.m.codec.NativeStringDecoder;
import com.app.config.BaiduAdapter;

import java.util.HashMap;
import java.util.List;

import app.ad.box.AdConfigLoader;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import app.ads.view.AdContainer;
import app.ads.view.NativeAdInfo;
import app.ads.view.ViewBinder;
import app.bitmap.util.AppLog2;
import ads.strings.builder.util.TextBuilder;
import app.common.strings.codec.impl.StringCipher;

public class ExpressAdCallback implements BaiduNativeManager.ExpressAdListener {
    /**
     * Shared state: supplies the log tag and the response map that handleBidFailure later
     * receives.
     */
    public final ExpressAdHolder expressHolder;
    public final AdRequest adController;

    public ExpressAdCallback(ExpressAdHolder nativeAdHolder, AdRequest adController) {
        this.expressHolder = nativeAdHolder;
        this.adController = adController;
    }

    @Override
    public void onNoAd(int i, String s, ExpressResponse expressResponse) {
        StringBuilder builder = new StringBuilder();
        TextBuilder.buildFull(new byte[]{}, 219, builder, s, expressHolder.tag);
        // The numeric SDK code becomes a string for onError, e.g. 40020 gives "40020"; nothing is
        // stored in the holder here.
        adController.onError(i + "", s);
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> list) {
        AppLog2.info(expressHolder.tag, StringCipher.decrypt(new byte[]{}, 10) + list.size());
        // Only the first response is used; an empty list ends here without any call on
        // adController, so the request is neither marked loaded nor failed.
        if (list.size() > 0) {
            ExpressResponse expressResponse = list.get(0);
            // Keyed by request id; a later load with the same id replaces this entry, as
            // SparseArray.put does.
            expressHolder.expressResponses.put(adController.getRequestId(), expressResponse);
            adController.markLoaded();
            // The load event carries the SDK's eCPM level when bidding, or the configured price
            // otherwise, e.g. a price of 50 is sent as "50"; an empty eCPM level is only logged.
            if (adController.isBidding()) {
                if (!TextUtils.isEmpty(expressResponse.getECPMLevel())) {
                    Inspent.tjEvent(adController, expressResponse.getECPMLevel());
                } else {
                    AppLog2.debug(BaiduAdapter.TAG, NativeStringDecoder.decrypt(new byte[]{}, 23));
                }
            } else {
                Inspent.tjEvent(adController, adController.getPrice() + "");
            }

            NativeAdInfo nativeAdInfo = new NativeAdInfo(AdManager2.getInstance().getApplication(), adController);
            nativeAdInfo.setRenderType(StringCipher.decrypt(new byte[]{}, 86));
            nativeAdInfo.setMediaView(expressResponse.getExpressAdView());

            expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                @Override
                public void onAdClick() {
                    adController.onClicked();
                    AppLog2.info(expressHolder.tag, StringCipher.decrypt(new byte[]{}, 176));
                }

                @Override
                public void onAdUnionClick() {
                    AppLog2.info(expressHolder.tag, NativeStringDecoder.decrypt(new byte[]{}, 67));
                }

                @Override
                public void onAdExposed() {
                    AppLog2.info(expressHolder.tag, StringCipher.decrypt(new byte[]{}, 92));
                }

                @Override
                public void onAdRenderFail(View view, String s, int i) {
                    AppLog2.info(expressHolder.tag, NativeStringDecoder.decrypt(new byte[]{}, 119) + s + i);
                    // A render failure goes through reportFailure rather than onError.
                    adController.reportFailure(i + "", s);
                }

                @Override
                public void onAdRenderSuccess(View view, float v, float v1) {
                    AppLog2.info(expressHolder.tag, StringCipher.decrypt(new byte[]{}, 109) + v
                            + StringCipher.decrypt(new byte[]{}, 157) + v1);
                    // The rendered width and height are stored as strings in the ad's extras, e.g.
                    // 720f becomes "720.0", and the rendered view replaces the unrendered one.
                    HashMap<String, String> extras = nativeAdInfo.getAdParam().getExtras();
                    extras.put(StringCipher.decrypt(new byte[]{}, 128), String.valueOf(v));
                    extras.put(StringCipher.decrypt(new byte[]{}, 91), String.valueOf(v1));
                    nativeAdInfo.setMediaView(view);

                    // The show event is recorded when the container binds the ad, not when
                    // rendering finishes.
                    nativeAdInfo.setRegisterViewListener(new AdContainer.AdBindCallback() {
                        @Override
                        public void registerAd(ViewBinder viewBinder, List<View> list, FrameLayout.LayoutParams layoutParams) {
                            Inspent.tjShowEvent(adController);
                        }
                    });

                    expressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                        public void onDislikeItemClick(String str) {
                            AppLog2.info(expressHolder.tag, StringCipher.decrypt(new byte[]{}, 12) + str);
                            if (adController.getType().equals(NativeStringDecoder.decrypt(new byte[]{}, 239))) {
                                adController.onClosed();
                            }

                            // Any dislike choice sends a page event for this request's key and
                            // then closes the ad.
                            AdManager2.getInstance().onPageEvent(adController.getKey());
                            adController.onClosed();
                        }

                        public void onDislikeWindowClose() {
                            AppLog2.info(expressHolder.tag, StringCipher.decrypt(new byte[]{}, 152));
                        }

                        public void onDislikeWindowShow() {
                            AppLog2.info(expressHolder.tag, NativeStringDecoder.decrypt(new byte[]{}, 208));
                        }
                    });

                    // The bidding callback is set before the price is reported, so the win or loss
                    // has a listener to reach.
                    if (adController.isBidding()) {
                        // in bidding mode the ad is bound only once the bid is won
                        adController.setBiddingCallback(new AdRequest.BiddingCallback() {
                            public void onFail() {
                                AppLog2.debug2(expressHolder.tag, NativeStringDecoder.decrypt(new byte[]{}, 222));
                                // On a lost bid the holder is handed the shared response map
                                // together with this request.
                                expressHolder.handleBidFailure(expressHolder.expressResponses, adController);
                            }

                            public void onWin() {
                                AppLog2.debug2(expressHolder.tag, NativeStringDecoder.decrypt(new byte[]{}, 87));

                                // Assumes a numeric eCPM level: "1200" parses to 1200, passes
                                // through randomJitterDown, and feeds the bid parameters; an empty
                                // or non-numeric level makes parseInt throw before showAd.
                                ExpressResponse response = expressResponse;
                                response.biddingSuccess(AdBidHelper.buildBidParams(StringCipher.decrypt(new byte[]{}, 82),
                                        true,
                                        AdConfigLoader.randomJitterDown(Integer.parseInt(response.getECPMLevel()))), null);
                                adController.showAd(nativeAdInfo);
                            }
                        });

                        // The eCPM string is parsed with Integer.valueOf, so "850" reports 850; an
                        // empty level reports a failure with an empty code instead of a price.
                        if (!TextUtils.isEmpty(expressResponse.getECPMLevel())) {
                            adController.reportPrice(Integer.valueOf(expressResponse.getECPMLevel()));
                        } else {
                            adController.reportFailure("", NativeStringDecoder.decrypt(new byte[]{}, 23));
                        }
                    } else {
                        // Without bidding the ad is shown as soon as rendering succeeds.
                        adController.showAd(nativeAdInfo);
                    }
                }
            });
            // Rendering starts only after the interaction listener is attached, so its render
            // callbacks have a receiver.
            expressResponse.render();
        }
    }

    @Override
    public void onNativeFail(int i, String s, ExpressResponse expressResponse) {
        StringBuilder builder = new StringBuilder();
        TextBuilder.append(new byte[]{}, 47, builder, s);
        AppLog2.warn(expressHolder.tag, builder.append(StringCipher.decrypt(new byte[]{}, 48)).append(i).toString());
        adController.onError(i + "", s);
    }

    /**
     * Video download results need no action on the request; onLpClosed below only logs.
     */
    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onLpClosed() {
        AppLog2.info(expressHolder.tag, StringCipher.decrypt(new byte[]{}, 66));
    }
}
