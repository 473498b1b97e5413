/*
 * Shows Tencent GDT splash ads, either fetched and shown directly by showSplash or preloaded per
 * request by preload and later attached to a host by showInHost. Preloaded SplashAD objects sit in
 * adCache keyed by request id until showInHost shows one or showAd passes the cache to reportLoss.
 * The listener field holds the request whose ad is on screen; callbacks report to it, or to static
 * AdRequest.report when it is null. Every close path ends in release, which removes the layout,
 * cancels the six-second timeout and clears adReady.
 */
package ad.sdk.report;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;
import static com.m.codec.NativeStringDecoder.decodeString;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dlsj.mfwfyjl.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.config.xml.PromoConfig;
import app.bitmap.util.AppLog2;
import app.core.lib.base.util.view.ViewUtils;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;
import ad.text.format.builder.TextBuilder;

public class SplashAdManager extends BidNotifier {

	/**
	 * Set by every constructor call, so getInstance returns the most recently built manager and
	 * only creates one when none exists.
	 */
	private static SplashAdManager instance;
	private AdRequest listener = null;
	private String placeId = "";
	public boolean adReady = false;
	private boolean canShow = false;
	/**
	 * Keyed by request id; an entry is added before fetching in preload and removed once
	 * showInHost attaches it.
	 */
	private final SparseArray<SplashAD> adCache = new SparseArray<>();
	private RelativeLayout layout;
	private ViewGroup container;
	private TextView countdownView;
	private boolean presented = false;

	public SplashAdManager() {
		super();
		instance = this;
	}

	public static SplashAdManager getInstance() {
		if (instance == null)
			new SplashAdManager();
		return instance;
	}

	@SuppressLint("AllowAllHostnameVerifier")
	public void showSplash(String placeId, String appId, final String title) {
		// adReady is set before the ids are checked, so dismiss on the error path still sees a
		// live splash.
		AppLog2.info(decodeString(new byte[]{}, 7), decodeString(new byte[]{}, 190));
		SdkInitializer.initAdSdk(appId);
		adReady = true;
		// Empty or null ids close the splash at once: the current request gets an error and is
		// closed, then dismiss releases the views.
		if (appId == null || appId.length() == 0 || placeId == null || placeId.length() == 0) {
			if (listener != null) {
				listener.onError("", decryptBase64(new byte[]{}, 221));
				listener.close();
			}
			dismiss();
			return;
		}
		this.placeId = placeId;
		// The inflated layout is added full-size to the ad layout, and any view from PromoConfig
		// goes into the container under the ad.
		layout = (RelativeLayout) AdManager2.getInstance().getCurrentActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash, null);
		AdManager2.getInstance().getAdLayout(decryptBase64(new byte[]{}, 136)).addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		container = layout.findViewById(R.id.fm3);
		View customView = PromoConfig.getInstance().createView(AdManager2.getInstance().getCurrentActivity(), false);
		if (customView != null) {
			container.addView(customView);
		}
		countdownView = layout.findViewById(R.id.i_3);
		countdownView.setVisibility(View.INVISIBLE);
		loadSplash(AdManager2.getInstance().getCurrentActivity(), container, placeId);
	}

	private void loadSplash(Activity activity, ViewGroup adContainer, String placeId) {
		// fetchAndShowIn loads and displays in one step, so these callbacks drive both reporting
		// and closing for the direct path.
		new SplashAD(activity, placeId, new SplashADListener() {
			@Override
			public void onADClicked() {
				AppLog2.info(decodeString(new byte[]{}, 45), decryptBase64(new byte[]{}, 10));
				// With no attached request the event goes straight to the static reporter under
				// this manager's placeId.
				if (listener != null) {
					listener.onClicked();
				} else {
					AdRequest.report(decodeString(new byte[]{}, 162), AdRequest.AdType.CLICK, SplashAdManager.this.placeId);
				}
			}

			@Override
			public void onADDismissed() {
				AppLog2.info(decryptBase64(new byte[]{}, 222), decryptBase64(new byte[]{}, 154));
				dismiss();
			}

			@Override
			public void onADExposure() {
				AppLog2.info(decryptBase64(new byte[]{}, 34), decodeString(new byte[]{}, 218));
			}

			@Override
			public void onADLoaded(long l) {
				AppLog2.info(decodeString(new byte[]{}, 241), TextBuilder.prefixLong(new byte[]{}, 245, new StringBuilder(), l));
				if (listener != null) {
					listener.markLoaded();
				} else {
					AdRequest.report(decryptBase64(new byte[]{}, 182), AdRequest.AdType.LOAD, SplashAdManager.this.placeId);
					AdRequest.report(decodeString(new byte[]{}, 120), AdRequest.AdType.SHOW, SplashAdManager.this.placeId);
				}
			}

			@Override
			public void onADPresent() {
				AppLog2.info(decodeString(new byte[]{}, 184), decryptBase64(new byte[]{}, 85));
				if (listener != null) {
					listener.markShown();
				} else {
					AdRequest.report(decodeString(new byte[]{}, 198), AdRequest.AdType.PRESENT, SplashAdManager.this.placeId);
				}
				canShow = true;
			}

			@Override
			public void onADTick(long millisUntilFinished) {
				StringBuilder builder = new StringBuilder();
				TextBuilder.appendLong(new byte[]{}, 62, builder, millisUntilFinished);
				AppLog2.info(decryptBase64(new byte[]{}, 136), TextBuilder.suffixAndBuild(new byte[]{}, 196, builder));
				// Seconds are rounded, so 1400 ms shows 1 and 1600 ms shows 2.
				countdownView.setText(String.format(decryptBase64(new byte[]{}, 150), Math.round((float) millisUntilFinished / 1000)));
				// Closes early: with 400 ms left the rounded value is 0, it appears in the text
				// and 400 % 1000 is below 500, so dismiss runs.
				if (countdownView.getText().toString().contains(String.valueOf(0)) && millisUntilFinished % 1000 < 500) {
					AppLog2.debug2(decodeString(new byte[]{}, 126), decryptBase64(new byte[]{}, 206));
					dismiss();
				}
			}

			@Override
			public void onNoAD(AdError adError) {
				String msg = decryptBase64(new byte[]{}, 197) + adError.getErrorCode() + decryptBase64(new byte[]{}, 135) + adError.getErrorMsg();
				AppLog2.info(decodeString(new byte[]{}, 99), msg);
				// The views are released before the failure is passed on.
				dismiss();
				if (listener != null) {
					listener.reportFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
				} else {
					AdRequest.report(decryptBase64(new byte[]{}, 168), AdRequest.AdType.NO_AD, SplashAdManager.this.placeId);
				}
			}
		}, 0).fetchAndShowIn(adContainer);
	}

	/**
	 * Hands the whole cache to reportLoss, which is defined in BidNotifier.
	 */
	public void showAd(final AdRequest request) {
		reportLoss(adCache, request);
	}

	public void attachAd(ViewHost host, SplashAD ad, final AdRequest request) {
		adReady = true;
		AppLog2.info(decodeString(new byte[]{}, 121), decryptBase64(new byte[]{}, 118));
		// A splash already on screen is removed and its request closed before the new request
		// takes over the listener field.
		if (layout != null) {
			ViewGroup parent = (ViewGroup) layout.getParent();
			if (parent != null) {
				parent.removeView(layout);
			}
			if (listener != null) {
				listener.close();
			}
		}
		listener = request;
		layout = (RelativeLayout) host.getActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash, null);
		host.onImageReady(layout, decryptBase64(new byte[]{}, 197));
		container = layout.findViewById(R.id.fm3);
		countdownView = layout.findViewById(R.id.i_3);
		countdownView.setVisibility(View.INVISIBLE);
		container.setVisibility(View.VISIBLE);
		// Waits for the first layout pass so the container has a real size before the ad is shown
		// into it; the listener removes itself so the ad is shown and the timeout posted only
		// once.
		container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				AppLog2.info(decryptBase64(new byte[]{}, 118), decodeString(new byte[]{}, 177) + container.getHeight());
				ad.showAd(container);
				//设置超时取消闪屏
				handler.postDelayed(timeoutTask, 6000);
				container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	/**
	 * Fires six seconds after the ad is shown; release clears adReady and removes this callback,
	 * so an already closed splash is not dismissed twice.
	 */
	private final Runnable timeoutTask = new Runnable() {
		@Override
		public void run() {
			//超时后取消闪屏显示
			if (adReady)
				dismiss();
		}
	};
	private final Handler handler = new Handler();

	/**
	 * The DISMISS report is sent only when onADPresent was reached on the direct path and the
	 * splash has not already been released.
	 */
	public void dismiss() {
		if (listener != null) {
			listener.onClosed();
		}
		if (canShow && adReady) {
			AdRequest.report(decryptBase64(new byte[]{}, 202), AdRequest.AdType.DISMISS, placeId);
		}
		release();
	}

	/**
	 * Closes the given request and then releases the views held by the shared instance, not
	 * necessarily this object.
	 */
	public void finishWith(final AdRequest request) {
		request.close();
		getInstance().release();
	}

	public void release() {
		ViewUtils.removeFromParent(layout);
		layout = null;
		handler.removeCallbacks(timeoutTask);
		adReady = false;
	}

	/**
	 * Needs a host with a live activity; otherwise the request gets an error and nothing is
	 * attached.
	 */
	public void showInHost(AdRequest request, ViewHost host2) {
		if (host2 == null || host2.getActivity() == null) {
			AppLog2.info(decryptBase64(new byte[]{}, 212), decodeString(new byte[]{}, 3));
			request.onError("", decodeString(new byte[]{}, 91));
			return;
		}
		SplashAD ad = adCache.get(request.getRequestId());
		if(ad != null) {
			attachAd(host2, ad, request);
			// The win is reported after attaching, and the entry is then dropped so a preloaded ad
			// is attached by at most one call.
			reportWin(adCache, request);
			adCache.remove(request.getRequestId());
		} else {
			request.onError("", decryptBase64(new byte[]{}, 149));
		}
	}

	public void preload(final AdRequest request) {
		// Built with the application context and fetched with fetchAdOnly, so nothing is displayed
		// until showInHost supplies a host.
		SplashAD ad = new SplashAD(AdManager2.getInstance().getApplication(), request.getPlacementId(), new SplashADListener() {

			@Override
			public void onADClicked() {
				AppLog2.info(decodeString(new byte[]{}, 137), decodeString(new byte[]{}, 45));
				request.onClicked();
			}

			@Override
			public void onADDismissed() {
				AppLog2.info(decodeString(new byte[]{}, 29), decryptBase64(new byte[]{}, 195));
				// presented is shared with every preloaded ad; markShown goes to the request
				// currently held in listener, which attachAd set.
				if (presented) {
					listener.markShown();
					presented = false;
				}
				getInstance().dismiss();
			}

			@Override
			public void onADExposure() {
				AppLog2.info(decryptBase64(new byte[]{}, 66), decryptBase64(new byte[]{}, 151));
				request.onShown();
				AdReporter.flushRecords(request);
			}

			@Override
			public void onADLoaded(long l) {
				AppLog2.info(decodeString(new byte[]{}, 90), decryptBase64(new byte[]{}, 48) + l);
				// The ad is found through the cache, which holds it because the put happens before
				// fetchAdOnly.
				SplashAD ad = adCache.get(request.getRequestId());
				if (ad != null) {
					String url = ad.getApkInfoUrl();
					AppLog2.debug2(decodeString(new byte[]{}, 112), TextBuilder.prefixString(new byte[]{}, 143, new StringBuilder(), url));
					if (ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(decryptBase64(new byte[]{}, 149)))) {
						request.putParam(decryptBase64(new byte[]{}, 241), (String) ad.getExtraInfo().get(decryptBase64(new byte[]{}, 82)));
					}
					// Bidding requests record the ad's ECPM as the price, others their own fixed
					// price.
					AdReporter.addRecord(request, url, request.isBidding() ? ad.getECPM() + "" : request.getPrice() + "");
				}
				// markLoaded runs even when the cached ad is missing; a bidding request then fails
				// here instead of bidding.
				request.markLoaded();
				if (request.isBidding()) {
					if (ad == null) {
						request.reportFailure("", decryptBase64(new byte[]{}, 65));
						return;
					}
					// The outcome of bidding arrives later through this callback: a win makes the
					// request ready, a loss reports the cache to reportLoss.
					request.setBiddingCallback(new AdRequest.BiddingCallback() {
						@Override
						public void onWin() {
							AppLog2.debug2(decryptBase64(new byte[]{}, 171), decodeString(new byte[]{}, 125));
							request.onReady();
						}

						@Override
						public void onFail() {
							AppLog2.debug2(decodeString(new byte[]{}, 27), decodeString(new byte[]{}, 178));
							reportLoss(adCache, request);
						}
					});
					// An ECPM of -1 is treated as no price, so the bid fails rather than reporting
					// it.
					if (ad.getECPM() != -1) {
						request.reportPrice(ad.getECPM());
					} else {
						request.reportFailure("", decryptBase64(new byte[]{}, 198));
					}
				} else {
					request.onReady();
				}
			}

			@Override
			public void onADPresent() {
				AppLog2.info(decryptBase64(new byte[]{}, 177), decodeString(new byte[]{}, 128));
				presented = true;
			}

			@Override
			public void onADTick(long l) {
				AppLog2.info(decodeString(new byte[]{}, 245), TextBuilder.closeAndBuild(new byte[]{}, 176, new StringBuilder().append(decodeString(new byte[]{}, 27)).append(l)));
			}

			@Override
			public void onNoAD(AdError adError) {
				String msg = decryptBase64(new byte[]{}, 147) + adError.getErrorCode() + decryptBase64(new byte[]{}, 171) + adError.getErrorMsg();
				AppLog2.info(decryptBase64(new byte[]{}, 148), msg);
				// These four codes end the splash and raise an error; any other code is reported
				// as a plain load failure.
				if (adError.getErrorCode() == 5012 || adError.getErrorCode() == 4004 || adError.getErrorCode() == 4005 || adError.getErrorCode() == 4015) {
					getInstance().dismiss();
					request.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
				} else {
					request.reportFailure(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
				}
			}
		});
		adCache.put(request.getRequestId(), ad);
		ad.fetchAdOnly();
	}
}
