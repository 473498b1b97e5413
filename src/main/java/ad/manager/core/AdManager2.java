/*
 * Central singleton that discovers BaseAd plugin classes named in asset XML, creates them when the
 * application attaches, and forwards application and activity lifecycle calls to them. Load, open,
 * check, close and discard requests arrive as JSON strings and go to the plugin whose name matches
 * the request's network. AdRequest objects live in adInfoMap under their integer ad id: loadAd
 * registers them, and every later call that parses an id out of JSON looks them up there.
 * getContainer lazily builds a set of FrameLayout containers for each activity, and attachView and
 * attachAdView place ad views into them. The state, orientation, bannerWidth and savedWidth fields
 * are shared by hideLayout, showLayout, showAds and updateAdLayouts, and most view work is posted
 * to the main thread.
 */
package ad.manager.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welbetra.DeviceInfo;
import com.m.codec.StringDecoder;
import com.adnative.AdNativeBridge;
import com.qq.e.base.IInApp;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import app.ad.box.AdConfigLoader;
import app.ads.config.remote.RemoteConfig;
import app.ads.config.ParamHolder;
import app.adapt.ActivityTracker;
import app.ads.sdk.AdNetworkBridge;
import app.ads.sdk.AdSdkLoader;
import app.ads.service2.ServiceFacade;
import app.ads.view.AdContainer;
import app.bitmap.util.AppLog2;
import app.bitmap.util.AssetConfigLoader;
import app.bitmap.util.MainHandler;
import app.bitmap.util.MainThreadRunner;
import app.config.xml.PromoConfig;
import app.display.singleton.SingletonBase;
import app.crypto.strings.Base64DecryptKt;
import app.registry.ComponentHolder;
import app.text.BuilderUtils;

import org.w3c.dom.Element;

public final class AdManager2 extends SingletonBase {
	/**
	 * Fully qualified BaseAd subclass names gathered by loadPluginConfigs; being static, the list
	 * is shared by every instance and is cleared on each reload.
	 */
	private static final List<String> loaderClassNames;
	/**
	 * Per-activity container sets. The outer key is the activity's hashCode as a decimal string;
	 * the inner map goes from a container name to the FrameLayout added to that activity, and
	 * several names can point at one layout. activityOnDestroy drops entries.
	 */
	public ConcurrentHashMap<String, HashMap<String, FrameLayout>> containerMap;
	private Application application;
	/**
	 * Plugins that loaded and returned true from init. findAdSource scans this list in order, so
	 * when two plugins share a name the first one wins.
	 */
	private List<BaseAd> adSources;
	/**
	 * Registered requests keyed by ad id: loadAd fills it, getAdInfo and getAdById read it, and
	 * disposeAd and removeExpiredAds trim it.
	 */
	private ConcurrentHashMap<Integer, AdRequest> adInfoMap;
	/**
	 * Width in pixels for the two banner containers, or -1 (MATCH_PARENT) until getContainer
	 * computes it; showLayout falls back to it when no width was saved.
	 */
	private int bannerWidth;
	private boolean enabled;
	/**
	 * 1 while ads are shown, 0 after updateAdLayouts has hidden them; showAds and updateAdLayouts
	 * each return early when the state already matches what they would set.
	 */
	private int state;
	/**
	 * Mode read by hideAds, hideLayout, showLayout and showLaunchAd: 1 hides by shrinking to 1x1,
	 * 2 shrinks and also sets GONE, and any other value only changes visibility.
	 */
	private int orientation;
	/**
	 * Width recorded before the first shrink. -3 means nothing is saved; no LayoutParams size
	 * constant uses it, since MATCH_PARENT is -1 and WRAP_CONTENT is -2.
	 */
	private int savedWidth;

	static {
		loaderClassNames = new ArrayList<String>();
	}

	/**
	 * Starts with ads in the shown state, no saved width and a full-width banner; application
	 * stays null until one of the application callbacks sets it.
	 */
	public AdManager2() {
		new Handler(Looper.getMainLooper());
		this.containerMap = new ConcurrentHashMap<String, HashMap<String, FrameLayout>>();
		this.application = null;
		this.adSources = new ArrayList<BaseAd>();
		this.adInfoMap = new ConcurrentHashMap<Integer, AdRequest>();
		this.bannerWidth = -1;
		this.enabled = true;
		this.state = 1;
		this.orientation = 0;
		this.savedWidth = -3;
	}

	/**
	 * Puts v into viewGroup and does nothing when the group is null. The group is cleared first
	 * unless s is one of two names, so those containers can stack several views while every other
	 * container keeps only the latest one.
	 */
	private void placeView(final View v, final String s, final ViewGroup viewGroup) {
		if (viewGroup != null) {
			if (!StringDecoder.decodeString(new byte[]{}, 108).equals(s) && !Base64DecryptKt.decryptBase64(new byte[]{}, 117).equals(s)) {
				viewGroup.removeAllViews();
			}
			// For these two names, a view without layout params gets full width, wrapped height
			// and centred gravity. A view whose params are not FrameLayout params throws
			// ClassCastException, which is only logged, and the view is still added.
			if (StringDecoder.decodeString(new byte[]{}, 223).equals(s) || Base64DecryptKt.decryptBase64(new byte[]{}, 82).equals(s)) {
				try {
					FrameLayout.LayoutParams layoutParams;
					if ((layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams()) == null) {
						layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.gravity = Gravity.CENTER;
					}
					v.setLayoutParams(layoutParams);
				}
				catch (Exception ex) {
					AppLog2.debug(StringDecoder.decodeString(new byte[]{}, 13), ex.getMessage());
				}
			}
			else if (StringDecoder.decodeString(new byte[]{}, 1).equals(s) || StringDecoder.decodeString(new byte[]{}, 178).equals(s)) {
				// Setting any click listener, even an empty one, makes the view clickable, so taps
				// on it are consumed instead of reaching views beneath.
				v.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View view) {
					}
				});
			}
			// a view that is already wrapped is added together with its wrapper
			final View v2;
			if (v.getParent() != null) {
				v2 = (View) v.getParent();
			} else {
				v2 = v;
			}
			viewGroup.addView(v2);
		}
	}

	/**
	 * Creates one plugin by class name using this class's own loader. Classes that are not BaseAd
	 * subclasses are ignored, and an instance is kept only if init with the current activity
	 * returns true. Any failure to load or construct the class is printed and skipped.
	 */
	private void loadPlugin(final String s) {
		if (s == null) {
			return;
		}
		final ClassLoader classLoader = AdManager2.class.getClassLoader();
		try {
			assert classLoader != null;
			final Class<BaseAd> baseClass = BaseAd.class;
			final Class<?> clazz = classLoader.loadClass(s);
			if (baseClass.isAssignableFrom(clazz)) {
				// newInstance needs an accessible no-argument constructor on the plugin class.
				final BaseAd adSource = (BaseAd) clazz.newInstance();
				if (adSource.init(this.getCurrentActivity())) {
					this.adSources.add(adSource);
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Posts initSdk to the main thread 2000 ms later, for requests whose placement equals one of
	 * two decoded names.
	 */
	private void scheduleRefresh(final AdRequest adRequest) {
		if (adRequest != null && adRequest.getPlacement().equals(Base64DecryptKt.decryptBase64(new byte[]{}, 216)) || adRequest.getPlacement().equals(StringDecoder.decodeString(new byte[]{}, 76))) {
			MainHandler.postDelayedToMain(new Runnable() {
				@Override
				public void run() {
					AdManager2.this.initSdk();
				}
			}, 2000L);
		}
	}

	/**
	 * Returns the shared instance that SingletonBase holds for this class; the anonymous hosts
	 * below also reach the manager through it.
	 */
	public static AdManager2 getInstance() {
		return (AdManager2) SingletonBase.getInstance(AdManager2.class);
	}

	/**
	 * Logs the request and, for two types or two placements, positions the container named by a
	 * decoded key. Positions below 100 pin it bottom-centre (81 is BOTTOM | CENTER_HORIZONTAL).
	 * From 100 up it goes top-centre (49 is TOP | CENTER_HORIZONTAL) and position minus 100 is
	 * stored as a string param, so 130 stores "30". A missing layout or params raises an exception
	 * that is only logged.
	 */
	private void applyAdGravity(final AdRequest adRequest) {
		final String type = adRequest.getType();
		final String placement = adRequest.getPlacement();
		final StringBuilder builder = new StringBuilder();
		BuilderUtils.appendKeyed(new byte[]{}, 66, builder, type);
		BuilderUtils.appendLabeled(new byte[]{}, 228, builder, placement);
		AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 28), builder.append(Base64DecryptKt.decryptBase64(new byte[]{}, 193)).append(adRequest.getPosition()).toString());
		if (TextUtils.equals(type, StringDecoder.decodeString(new byte[]{}, 250)) || TextUtils.equals(type, StringDecoder.decodeString(new byte[]{}, 193)) || TextUtils.equals(placement, Base64DecryptKt.decryptBase64(new byte[]{}, 114)) || TextUtils.equals(placement, Base64DecryptKt.decryptBase64(new byte[]{}, 122))) {
			try {
				final int position = adRequest.getPosition();
				final FrameLayout adLayout = this.getAdLayout(Base64DecryptKt.decryptBase64(new byte[]{}, 54));
				final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adLayout.getLayoutParams();
				if (position < 100) {
					layoutParams.gravity = 81;
				}else{
					// positions from 100 up place the ad at the top with an offset
					final int n = position - 100;
					final StringBuilder append = new StringBuilder().append("");
					append.append(n);
					adRequest.putParam(StringDecoder.decodeString(new byte[]{}, 198), append.toString());
					layoutParams.gravity = 49;
				}
				adLayout.setLayoutParams(layoutParams);
			}
			catch (Exception ex) {
				AppLog2.debugWithThrowable(Base64DecryptKt.decryptBase64(new byte[]{}, 122), Base64DecryptKt.decryptBase64(new byte[]{}, 155), ex);
			}
		}
	}

	/**
	 * Returns the FrameLayout named s for the activity and builds the full default set on that
	 * activity's first call. Later, a known container is detached from its parent and re-added
	 * with addContentView, which puts it above anything added since. An unknown name falls through
	 * to a new full-screen container tagged with s and stored under that name.
	 */
	private FrameLayout getContainer(final Activity activity, final String s) {
		final StringBuilder sb = new StringBuilder().append("");
		sb.append(activity.hashCode());
		Object o = this.containerMap.get(sb.toString());
		if (o != null) {
			if (((HashMap) o).containsKey(s)) {
				final FrameLayout frameLayout = (FrameLayout) ((HashMap) o).get(s);
				if (frameLayout.getParent() != null) {
					((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
				}
				// Re-adding reuses the container's own layout params, so gravity, width and
				// margins set earlier survive the move.
				activity.addContentView(frameLayout, frameLayout.getLayoutParams());
				return frameLayout;
			}
		}
		else {
			// First call for this activity. Each container below is added to the activity as soon
			// as it is made, so later ones draw above earlier ones.
			o = new HashMap<String, FrameLayout>();
			final FrameLayout frameLayout = new FrameLayout(activity);
			final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			// A MATCH_PARENT layout fills the screen, so this bottom-centre gravity matters only
			// once the container is resized, for example to 1x1 by hideLayout.
			layoutParams.gravity = 81;
			frameLayout.setTag(Base64DecryptKt.decryptBase64(new byte[]{}, 81));
			// This layout is then stored under two names, so either name returns the same
			// container.
			activity.addContentView(frameLayout, layoutParams);
			((HashMap<String, FrameLayout>) o).put(Base64DecryptKt.decryptBase64(new byte[]{}, 149), frameLayout);
			((HashMap<String, FrameLayout>) o).put(Base64DecryptKt.decryptBase64(new byte[]{}, 248), frameLayout);
			final FrameLayout frameLayout2 = new FrameLayout(activity);
			frameLayout2.setTag(StringDecoder.decodeString(new byte[]{}, 207));
			final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
			final DisplayMetrics outMetrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(outMetrics);
			int widthPixels = outMetrics.widthPixels;
			int heightPixels = outMetrics.heightPixels;
			// keep the shorter side in widthPixels
			if (widthPixels >= heightPixels) {
				final int n = heightPixels;
				heightPixels = widthPixels;
				widthPixels = n;
			}
			// The banner is three fifths of the longer side when the screen is nearly square
			// (short over long above 0.8) or the promo layout mode is 0; otherwise -1 lets banners
			// span the width. For 1080x1920 the ratio is 0.5625, so the width is -1 unless the
			// mode is 0, when it is 1920*3/5 = 1152.
			if ((float) widthPixels / heightPixels > 0.8 || PromoConfig.getInstance().getLayoutMode() == 0) {
				this.bannerWidth = heightPixels * 3 / 5;
			}else{
				this.bannerWidth = -1;
			}
			AppLog2.info(StringDecoder.decodeString(new byte[]{}, 8), StringDecoder.decodeString(new byte[]{}, 141) + this.bannerWidth + StringDecoder.decodeString(new byte[]{}, 162) + outMetrics.heightPixels);
			// Both banner containers are banner-wide, wrapped in height and bottom-centred, and
			// both read bannerWidth as it stands after the computation above.
			final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(this.bannerWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams2.gravity = 81;
			activity.addContentView(frameLayout2, layoutParams2);
			((HashMap<String, FrameLayout>) o).put(Base64DecryptKt.decryptBase64(new byte[]{}, 112), frameLayout2);
			((HashMap<String, FrameLayout>) o).put(StringDecoder.decodeString(new byte[]{}, 5), frameLayout2);
			final FrameLayout frameLayout3 = new FrameLayout(activity);
			frameLayout3.setTag(Base64DecryptKt.decryptBase64(new byte[]{}, 27));
			final FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(this.bannerWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams3.gravity = 81;
			// The margin is in raw pixels, so this second banner sits 100 px above the bottom
			// whatever the screen density.
			layoutParams3.bottomMargin = 100;
			activity.addContentView(frameLayout3, layoutParams3);
			((HashMap<String, FrameLayout>) o).put(StringDecoder.decodeString(new byte[]{}, 117), frameLayout3);
			final FrameLayout frameLayout4 = new FrameLayout(activity);
			frameLayout4.setTag(StringDecoder.decodeString(new byte[]{}, 153));
			final FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			activity.addContentView(frameLayout4, layoutParams4);
			((HashMap<String, FrameLayout>) o).put(StringDecoder.decodeString(new byte[]{}, 102), frameLayout4);
			final FrameLayout frameLayout5 = new FrameLayout(activity);
			frameLayout5.setTag(Base64DecryptKt.decryptBase64(new byte[]{}, 64));
			final FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			activity.addContentView(frameLayout5, layoutParams5);
			((HashMap<String, FrameLayout>) o).put(StringDecoder.decodeString(new byte[]{}, 128), frameLayout5);
			final FrameLayout frameLayout6 = new FrameLayout(activity);
			final FrameLayout frameLayout7 = new FrameLayout(activity);
			// These two layers are given the same LayoutParams instance, so an in-place edit made
			// through either one's getLayoutParams, as hideLayout and showLayout do, changes both.
			final FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			frameLayout6.setTag(StringDecoder.decodeString(new byte[]{}, 6));
			frameLayout7.setTag(StringDecoder.decodeString(new byte[]{}, 236));
			activity.addContentView(frameLayout6, layoutParams6);
			activity.addContentView(frameLayout7, layoutParams6);
			((HashMap<String, FrameLayout>) o).put(Base64DecryptKt.decryptBase64(new byte[]{}, 117), frameLayout7);
			((HashMap<String, FrameLayout>) o).put(Base64DecryptKt.decryptBase64(new byte[]{}, 162), frameLayout6);
			((HashMap<String, FrameLayout>) o).put(Base64DecryptKt.decryptBase64(new byte[]{}, 2), frameLayout6);
			final FrameLayout frameLayout8 = new FrameLayout(activity);
			frameLayout8.setTag(StringDecoder.decodeString(new byte[]{}, 82));
			activity.addContentView(frameLayout8, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
			((HashMap<String, FrameLayout>) o).put(StringDecoder.decodeString(new byte[]{}, 218), frameLayout8);
			final FrameLayout frameLayout9 = new FrameLayout(activity);
			activity.addContentView(frameLayout9, new FrameLayout.LayoutParams(1, 1));
			((HashMap<String, FrameLayout>) o).put(Base64DecryptKt.decryptBase64(new byte[]{}, 145), frameLayout9);
			final FrameLayout frameLayout10 = new FrameLayout(activity);
			activity.addContentView(frameLayout10, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
			((HashMap<String, FrameLayout>) o).put(Base64DecryptKt.decryptBase64(new byte[]{}, 227), frameLayout10);
			final FrameLayout frameLayout11 = new FrameLayout(activity);
			activity.addContentView(frameLayout11, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			((HashMap<String, FrameLayout>) o).put(Base64DecryptKt.decryptBase64(new byte[]{}, 135), frameLayout11);
			// Returning false means touches are not consumed here and continue through normal
			// dispatch.
			frameLayout11.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(final View view, final MotionEvent motionEvent) {
					return false;
				}
			});
			final FrameLayout frameLayout12 = new FrameLayout(activity);
			final FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			frameLayout12.setTag(Base64DecryptKt.decryptBase64(new byte[]{}, 188));
			activity.addContentView(frameLayout12, layoutParams7);
			((HashMap<String, FrameLayout>) o).put(StringDecoder.decodeString(new byte[]{}, 248), frameLayout12);
			((HashMap<String, FrameLayout>) o).put(Base64DecryptKt.decryptBase64(new byte[]{}, 77), frameLayout12);
			// The map is stored before the lookup, so a later call for the same activity takes the
			// reuse path instead of rebuilding.
			this.containerMap.put(sb.toString(), (HashMap<String, FrameLayout>) o);
			// A default name is returned straight away; any other name falls to the code below,
			// which adds a further container.
			if (((HashMap) o).get(s) != null) {
				return ((HashMap<String, FrameLayout>) o).get(s);
			}
		}
		// Fallback for names outside the default set: a full-screen container tagged with s and
		// stored under s for reuse.
		final FrameLayout frameLayout = new FrameLayout(activity);
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		frameLayout.setTag(s);
		activity.addContentView(frameLayout, layoutParams);
		((HashMap<String, FrameLayout>) o).put(s, frameLayout);
		this.containerMap.put(sb.toString(), (HashMap<String, FrameLayout>) o);
		return frameLayout;
	}

	/**
	 * Resolves a parsed JSON map to a registered request through its id field. A null map, a
	 * missing id or an unknown id returns null; a non-numeric id makes Integer.parseInt throw
	 * NumberFormatException to the caller. When merge is set and the map has more than five
	 * entries, the map is passed to the stored request's setParams.
	 */
	private AdRequest getAdInfo(final HashMap<String, String> hashMap, final boolean b) {
		if (hashMap == null) {
			return null;
		}
		final String id = hashMap.get(Base64DecryptKt.decryptBase64(new byte[]{}, 190));
		if (id == null) {
			return null;
		}
		final AdRequest adRequest = this.adInfoMap.get(Integer.parseInt(id));
		if (b && adRequest != null && hashMap.size() > 5) {
			adRequest.setParams(hashMap);
		}
		return adRequest;
	}

	/**
	 * Creates each class named in loaderClassNames, in the order loadPluginConfigs added them.
	 */
	private void loadPlugins() {
		for (final String s : AdManager2.loaderClassNames) {
			this.loadPlugin(s);
		}
	}

	/**
	 * Same lookup with params merging enabled.
	 */
	private AdRequest parseAdInfo(final HashMap<String, String> hashMap) {
		return getAdInfo(hashMap, true);
	}

	public static int getOrientation(AdManager2 adManager2) {
		return adManager2.orientation;
	}

	/**
	 * Hides the two ad containers named by decoded keys and sets state to 0. Unless fetchRemote is
	 * true, nothing happens when DeviceInfo's int config is 0, and a call while state is already 0
	 * returns early. The view work is posted to the main thread, and fetchRemote is passed on to
	 * hideLayout, which applies the same config check.
	 */
	public void updateAdLayouts(final boolean fetchRemote) {
		if (!fetchRemote && DeviceInfo.getIntConfig() == 0) {
			AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{}, 28), StringDecoder.decodeString(new byte[]{}, 103));
			return;
		}
		AppLog2.info(StringDecoder.decodeString(new byte[]{}, 111), StringDecoder.decodeString(new byte[]{}, 26));
		if (this.state == 0) {
			return;
		}
		AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 56), Base64DecryptKt.decryptBase64(new byte[]{}, 158));
		this.state = 0;
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				final FrameLayout adLayout = AdManager2.this.getAdLayout(StringDecoder.decodeString(new byte[]{}, 215));
				final FrameLayout adLayout2 = AdManager2.this.getAdLayout(StringDecoder.decodeString(new byte[]{}, 139));
				AdManager2.this.hideLayout(adLayout, fetchRemote);
				AdManager2.this.hideLayout(adLayout2, fetchRemote);
			}
		});
	}

	public List<BaseAd> getAdSources() {
		return this.adSources;
	}

	/**
	 * Name match ignoring case; null entries are skipped, and a null s matches nothing because
	 * equalsIgnoreCase returns false for null.
	 */
	public BaseAd findAdSource(final String s) {
		for (final BaseAd baseAd : this.adSources) {
			if (baseAd != null && baseAd.getName().equalsIgnoreCase(s)) {
				return baseAd;
			}
		}
		return null;
	}

	/**
	 * No work is done here; containers are built lazily the first time getContainer runs for an
	 * activity.
	 */
	public void activityOnCreate(final Activity activity) {
	}

	/**
	 * Every plugin's onDestroy runs when any activity is destroyed. Removing the activity's entry
	 * then drops this manager's references to its containers.
	 */
	public void activityOnDestroy(final Activity activity) {
		for (final BaseAd baseAd : this.adSources) {
			if (baseAd != null) {
				baseAd.onDestroy();
			}
		}
		if (activity != null) {
			final ConcurrentHashMap<String, HashMap<String, FrameLayout>> containerMap = this.containerMap;
			final StringBuilder sb = new StringBuilder().append("");
			sb.append(activity.hashCode());
			containerMap.remove(sb.toString());
		}
	}

	/**
	 * Pause is forwarded to every plugin, whichever activity is pausing.
	 */
	public void activityOnPause(final Activity activity) {
		for (final BaseAd baseAd : this.adSources) {
			if (baseAd != null) {
				baseAd.onPause();
			}
		}
	}

	/**
	 * Resume is forwarded to every plugin after a log line.
	 */
	public void activityOnResume(final Activity activity) {
		AppLog2.info(StringDecoder.decodeString(new byte[]{}, 188), Base64DecryptKt.decryptBase64(new byte[]{}, 48));
		for (final BaseAd baseAd : this.adSources) {
			if (baseAd != null) {
				baseAd.onResume();
			}
		}
	}

	/**
	 * Order matters. The application must be stored before loadPluginConfigs reads assets through
	 * it, and plugins must exist before the attach call is forwarded to them. The SDK loader is
	 * started if one is registered, and ad config loading runs last.
	 */
	public void applicationAttachBaseContext(final Application application, final Context context) {
		this.application = application;
		this.loadPluginConfigs();
		this.loadPlugins();
		if (this.adSources.size() > 0) {
			for (int i = 0; i < this.adSources.size(); ++i) {
				this.adSources.get(i).applicationAttachBaseContext(application, context);
			}
		}
		final AdSdkLoader sdkLoader = ComponentHolder.adSdkLoader;
		if (sdkLoader != null) {
			sdkLoader.start();
		}
		AdConfigLoader.loadConfig();
	}

	/**
	 * Forwards onCreate to the plugins created during attach; if attach never ran, the list is
	 * empty and nothing is forwarded.
	 */
	public void applicationOnCreate(final Application application) {
		this.application = application;
		if (this.adSources.size() > 0) {
			for (int i = 0; i < this.adSources.size(); ++i) {
				this.adSources.get(i).applicationOnCreate(application);
			}
		}
	}

	/**
	 * Looks up the registered request from JSON, merging params, and posts handleAdClose to the
	 * main thread; an unknown id is ignored without logging.
	 */
	public void closeAD(final String s) {
		final AdRequest adInfo;
		if ((adInfo = this.parseAdInfo(AdConfigLoader.parseJsonMap(s))) != null) {
			synchronized (this) {
				MainThreadRunner.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						AdManager2.this.handleAdClose(adInfo);
					}
				});
			}
		}
	}

	public Application getApplication() {
		return this.application;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Hides the container named by a decoded key. Orientation 1 shrinks it to 1x1; any other value
	 * makes it INVISIBLE, which keeps its layout space.
	 */
	public void hideAds() {
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				final FrameLayout adLayout = AdManager2.this.getAdLayout(Base64DecryptKt.decryptBase64(new byte[]{}, 96));
				Log.i(Base64DecryptKt.decryptBase64(new byte[]{}, 9), Base64DecryptKt.decryptBase64(new byte[]{}, 139) + getOrientation(AdManager2.this));
				if (adLayout != null) {
					if (getOrientation(AdManager2.this) != 1) {
						adLayout.setVisibility(View.INVISIBLE);
					}else{
						final ViewGroup.LayoutParams layoutParams = adLayout.getLayoutParams();
						layoutParams.height = 1;
						layoutParams.width = 1;
						adLayout.setLayoutParams(layoutParams);
					}
				}
			}
		});
	}

	public ConcurrentHashMap<Integer, AdRequest> getAdInfoMap() {
		return this.adInfoMap;
	}

	public int getState() {
		return this.state;
	}

	/**
	 * Always reports not disabled; the enabled flag is separate and is not consulted here.
	 */
	public boolean isDisabled() {
		return false;
	}

	/**
	 * Places the view into the container from createAdContainer; when that returns null, placeView
	 * does nothing and the view stays unattached.
	 */
	public void attachAdView(final View view, final String s, final AdRequest adRequest) {
		this.placeView(view, s, this.createAdContainer(s, adRequest));
	}

	public void onPageEvent(final String s) {
		stopAdService(s);
	}

	/**
	 * Height of the registered ad, or 0 for a negative or unknown id.
	 */
	public int getAdHeight(final int n) {
		final AdRequest adById = this.getAdById(n);
		if (adById != null) {
			return adById.getHeight();
		}
		return 0;
	}

	/**
	 * Removes and releases each request whose status is closed or failed. A ConcurrentHashMap
	 * key-set iterator supports remove, and the lock serialises this with the other blocks that
	 * synchronise on this object.
	 */
	public void removeExpiredAds() {
		synchronized (this) {
			final Iterator<Integer> iterator = this.adInfoMap.keySet().iterator();
			while (iterator.hasNext()) {
				final Integer key = iterator.next();
				final AdRequest adRequest = this.adInfoMap.get(key);
				if (adRequest != null && (adRequest.getStatus() == AdRequest.STATE_CLOSED || adRequest.getStatus() == AdRequest.STATE_FAILED)) {
					adRequest.release();
					iterator.remove();
				}
			}
		}
	}

	/**
	 * Rebuilds loaderClassNames from asset XML. A setting names the asset source, and each
	 * returned string is parsed as an XML document. The text of the first element with a decoded
	 * tag name is added if it is not already present, and entity expansion is turned off. If the
	 * list fails to load, the names stay empty; a parse error ends the loop but keeps names from
	 * earlier documents.
	 */
	public void loadPluginConfigs() {
		AdManager2.loaderClassNames.clear();
		final List<String> loadAssetList;
		try {
			final String setting = ServiceFacade.getDefault().getSetting(Base64DecryptKt.decryptBase64(new byte[]{}, 44));
			loadAssetList = AssetConfigLoader.loadAssetList(this.application, setting);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		try {
			AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 113), Base64DecryptKt.decryptBase64(new byte[]{}, 11) + loadAssetList.size());
			for (int i = 0; i < loadAssetList.size(); ++i) {
				final String xml = loadAssetList.get(i);
				final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setExpandEntityReferences(false);
				// getBytes uses the platform default charset, which is UTF-8 on Android.
				final Element documentElement = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes())).getDocumentElement();
				if (documentElement != null) {
					final Element element = (Element) documentElement.getElementsByTagName(StringDecoder.decodeString(new byte[]{}, 176)).item(0);
					if (element != null) {
						final List<String> loaderClassNames = AdManager2.loaderClassNames;
						if (!loaderClassNames.contains(element.getTextContent())) {
							loaderClassNames.add(element.getTextContent());
						}
					}
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Same as updateAdLayouts without forcing, so the DeviceInfo config check applies.
	 */
	public void refreshAds() {
		this.updateAdLayouts(false);
	}

	/**
	 * Sets state to 1. On the main thread it then either calls refreshAds, when either of two
	 * containers already has children, or restores two other containers through showLayout. A call
	 * while state is already 1 returns at once.
	 */
	public void showAds() {
		if (this.state == 1) {
			return;
		}
		AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 134), Base64DecryptKt.decryptBase64(new byte[]{}, 77));
		this.state = 1;
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				final FrameLayout adLayout = AdManager2.this.getAdLayout(Base64DecryptKt.decryptBase64(new byte[]{}, 105));
				final FrameLayout adLayout2 = AdManager2.this.getAdLayout(Base64DecryptKt.decryptBase64(new byte[]{}, 25));
				if (adLayout != null && adLayout.getChildCount() > 0 || adLayout2 != null && adLayout2.getChildCount() > 0) {
					AdManager2.this.refreshAds();
					return;
				}
				final FrameLayout adLayout3 = AdManager2.this.getAdLayout(Base64DecryptKt.decryptBase64(new byte[]{}, 1));
				final FrameLayout adLayout4 = AdManager2.this.getAdLayout(Base64DecryptKt.decryptBase64(new byte[]{}, 170));
				AdManager2.this.showLayout(adLayout3);
				AdManager2.this.showLayout(adLayout4);
			}
		});
	}

	public void onAdResult(final String s, final int n) {
	}

	/**
	 * The decision is delegated entirely to whether NativeDispatchProxy has a pending entry for
	 * the request.
	 */
	public boolean canShowAd(final AdRequest adRequest) {
		return NativeDispatchProxy.getInstance().hasPending(adRequest);
	}

	public void onAdClick(final String s) {
	}

	/**
	 * Unregisters the request, releases its native dispatch entry for two types, and then releases
	 * the request itself; getType must not be null.
	 */
	public void disposeAd(final AdRequest adRequest) {
		if (adRequest != null) {
			final int adId = adRequest.getAdId();
			if (this.adInfoMap.containsKey(adId)) {
				this.adInfoMap.remove(Integer.valueOf(adId));
			}
			final String type = adRequest.getType();
			if (type.equalsIgnoreCase(Base64DecryptKt.decryptBase64(new byte[]{}, 159)) || type.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 24))) {
				NativeDispatchProxy.getInstance().release(adId);
			}
			adRequest.release();
		}
	}

	/**
	 * Negative ids are rejected before the map lookup.
	 */
	public AdRequest getAdById(final int n) {
		if (n < 0) {
			return null;
		}
		return this.adInfoMap.get(n);
	}

	/**
	 * Returns the named container for the current activity, or null when there is no activity. Two
	 * names are served only when the activity implements IInApp; every other name goes to
	 * getContainer, which creates a missing container as a side effect.
	 */
	public FrameLayout getAdLayout(final String s) {
		final Activity currentActivity;
		if ((currentActivity = this.getCurrentActivity()) == null) {
			return null;
		}
		if (!s.equals(StringDecoder.decodeString(new byte[]{}, 118)) && !s.equals(StringDecoder.decodeString(new byte[]{}, 207)) || currentActivity instanceof IInApp) {
			return this.getContainer(currentActivity, s);
		}
		return null;
	}

	/**
	 * Fetches the AdContainer that loadAd's success callback stored under this ad id and links its
	 * inner request to adRequest. Returns null when nothing is stored or adRequest is null.
	 */
	public AdContainer prepareAdView(final AdRequest adRequest) {
		if (adRequest != null) {
			AppLog2.debug(StringDecoder.decodeString(new byte[]{}, 231), StringDecoder.decodeString(new byte[]{}, 158) + adRequest.getAdId() + StringDecoder.decodeString(new byte[]{}, 51) + adRequest.getType());
			final AdContainer adContainer = (AdContainer) NativeDispatchProxy.getInstance().getObject(adRequest.getAdId());
			if (adContainer != null) {
				adContainer.getRequest().attachTo(adRequest);
			}
			return adContainer;
		}
		AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 5), Base64DecryptKt.decryptBase64(new byte[]{}, 153));
		return null;
	}

	/**
	 * With b true the request is force-closed; otherwise code is stored as its result. Params are
	 * never merged on this path.
	 */
	public void controlAd(final String s, final boolean b, final int code) {
		final AdRequest adInfo;
		if ((adInfo = this.getAdInfo(AdConfigLoader.parseJsonMap(s), false)) != null) {
			if (b) {
				adInfo.forceClose();
			}else{
				adInfo.setResultCode(code);
			}
		}
	}

	/**
	 * Builds the host a plugin uses to reach the activity and its placement's container and to
	 * hand back a rendered view. onImageReady marks some types and one placement as shown, then
	 * picks a container by source: two sources go through attachAdView, using a decoded name once
	 * the request is loaded, and the others through attachView, with a name fixed per source that
	 * falls back to s.
	 */
	public ViewHost createAdListener(final AdRequest request) {
		return new ViewAdHost() {
			@Override
			public Activity getActivity() {
				return AdManager2.this.getCurrentActivity();
			}

			@Override
			public ViewGroup getParent() {
				return AdManager2.this.getAdLayout(request.getPlacement());
			}

			@Override
			public void onImageReady(final View view, final String s) {
				if (request != null) {
					if (request.getType().equals(StringDecoder.decodeString(new byte[]{}, 101)) || request.getType().equals(StringDecoder.decodeString(new byte[]{}, 165)) || request.getPlacement().equals(Base64DecryptKt.decryptBase64(new byte[]{}, 143))) {
						request.markShown();
					}
				}
				if (request.getSource().equals(Base64DecryptKt.decryptBase64(new byte[]{}, 70)) || request.getSource().equals(StringDecoder.decodeString(new byte[]{}, 199))) {
					if (request.isLoaded()) {
						AdManager2.getInstance().attachAdView(view, Base64DecryptKt.decryptBase64(new byte[]{}, 225), request);
					}else{
						AdManager2.getInstance().attachAdView(view, s, request);
					}
				}else if (request.getSource().equals(StringDecoder.decodeString(new byte[]{}, 100))) {
					AdManager2.getInstance().attachView(view, StringDecoder.decodeString(new byte[]{}, 33));
				}else if (request.getSource().contains(Base64DecryptKt.decryptBase64(new byte[]{}, 100))) {
					AdManager2.getInstance().attachView(view, StringDecoder.decodeString(new byte[]{}, 5));
				}else if (request.getSource().contains(Base64DecryptKt.decryptBase64(new byte[]{}, 199))) {
					view.setAlpha(0.0f);
					AdManager2.getInstance().attachView(view, StringDecoder.decodeString(new byte[]{}, 188));
				}else{
					// For one placement, a fullscreen request goes to a dedicated container and
					// returns before the source check below.
					if (request.getPlacement().equals(Base64DecryptKt.decryptBase64(new byte[]{}, 220))) {
						if (request.isFullscreen()) {
							AdManager2.getInstance().attachView(view, Base64DecryptKt.decryptBase64(new byte[]{}, 2));
							AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 134), StringDecoder.decodeString(new byte[]{}, 54));
							return;
						}
					}
					if (request.getSource().equals(Base64DecryptKt.decryptBase64(new byte[]{}, 16)) || request.getSource().equals(StringDecoder.decodeString(new byte[]{}, 11))) {
						AdManager2.getInstance().attachView(view, Base64DecryptKt.decryptBase64(new byte[]{}, 37));
					}else{
						AdManager2.getInstance().attachView(view, s);
					}
				}
			}
		};
	}

	/**
	 * Acts only for a registered id, and then only when neither the incoming nor the stored
	 * request is closed, or when the stored provider is not one of three decoded names. The stored
	 * request takes the incoming fields. Two types, and a third once prepareAdView finds a stored
	 * container, are cancelled through NativeDispatchProxy. Other types go to the matching
	 * plugin's closeAD, or are just logged when no plugin matches.
	 */
	public void handleAdClose(final AdRequest adRequest) {
		AppLog2.info(StringDecoder.decodeString(new byte[]{}, 80), Base64DecryptKt.decryptBase64(new byte[]{}, 227) + adRequest);
		final AdRequest adById;
		if ((adById = this.getAdById(adRequest.getAdId())) != null && (adRequest.getStatus() != AdRequest.STATE_CLOSED && adById.getStatus() != AdRequest.STATE_CLOSED || !adById.getProvider().equalsIgnoreCase(Base64DecryptKt.decryptBase64(new byte[]{}, 40)) && !adById.getProvider().equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 144)) && !adById.getProvider().equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 1)))) {
			adById.update(adRequest);
			final String network = adById.getNetwork();
			final BaseAd source = this.findAdSource(network);
			final StringBuilder builder = new StringBuilder();
			BuilderUtils.appendLabeled(new byte[]{}, 54, builder, network);
			AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 129), builder.append(StringDecoder.decodeString(new byte[]{}, 233)).append(adRequest.getSource()).append(Base64DecryptKt.decryptBase64(new byte[]{}, 243)).append(adRequest.getType()).append(StringDecoder.decodeString(new byte[]{}, 194)).append(adRequest.getPlacement()).toString());
			if (adById.getType().equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 214)) || TextUtils.equals(adById.getType(), Base64DecryptKt.decryptBase64(new byte[]{}, 174)) || (TextUtils.equals(adById.getType(), StringDecoder.decodeString(new byte[]{}, 69)) && this.prepareAdView(adRequest) != null)) {
				NativeDispatchProxy.getInstance().cancel(adById.getAdId());
			}else {
				if (source != null) {
					source.closeAD(adById);
				}else{
					final StringBuilder builder1 = new StringBuilder();
					AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 111), BuilderUtils.buildLabeled(new byte[]{}, 70, builder1, network));
				}
			}
		}
	}

	/**
	 * Refreshes the optional SDK controller and network bridge, then initialises and fetches
	 * remote config; these steps run whatever the outcome. It then posts loadAdSource to the
	 * plugin matching the params' network and returns true, or returns false when no plugin
	 * matches.
	 */
	public boolean handleAdData(final AdParams adParams) {
		final app.ads.sdk.AdManager adSdkController = ComponentHolder.adManager;
		if (adSdkController != null) {
			adSdkController.refresh();
		}
		final AdNetworkBridge adNetworkBridge = ComponentHolder.adNetworkBridge;
		if (adNetworkBridge != null) {
			adNetworkBridge.prepare();
		}
		RemoteConfig.init();
		RemoteConfig.fetchRemote();
		final BaseAd adSource = this.findAdSource(adParams.getNetwork());
		if (adSource != null) {
			MainThreadRunner.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					adSource.loadAdSource(adParams);
				}
			});
			return true;
		}
		return false;
	}

	/**
	 * Drops the native dispatch entry for s; onPageEvent routes page events here.
	 */
	public void stopAdService(final String s) {
		NativeDispatchProxy.getInstance().removeEntry(s);
	}

	/**
	 * Brings back the container named by a decoded key. Orientation 1 restores MATCH_PARENT in
	 * both directions; other values set VISIBLE. If the container already holds views and the
	 * state is shown, refreshAds follows.
	 */
	public void showLaunchAd() {
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				final FrameLayout adLayout = AdManager2.this.getAdLayout(Base64DecryptKt.decryptBase64(new byte[]{}, 144));
				if (adLayout != null) {
					if (getOrientation(AdManager2.this) != 1) {
						adLayout.setVisibility(View.VISIBLE);
					}else{
						final ViewGroup.LayoutParams layoutParams = adLayout.getLayoutParams();
						layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
						layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
						adLayout.setLayoutParams(layoutParams);
					}
					adLayout.requestLayout();
					if (adLayout.getChildCount() > 0 && AdManager2.this.getState() == 1) {
						AdManager2.this.refreshAds();
					}
				}
			}
		});
	}

	/**
	 * Decodes s with all four extra arguments set to zero.
	 */
	public AdContainer loadCachedAd(final String s) {
		return this.decodeAd(s, 0, 0, 0, 0);
	}

	/**
	 * Updates the registered request from the container's request, trims the map once it has more
	 * than 30 entries, schedules the delayed initSdk for matching placements, and dispatches the
	 * load. Any exception is swallowed and returns false, as does a container without a request.
	 */
	public boolean showAd(final AdContainer adContainer, final ViewHost viewHost) {
		if (adContainer != null && adContainer.getRequest() != null) {
			try {
				final AdRequest request = adContainer.getRequest();
				final AdRequest adById = this.getAdById(request.getAdId());
				final HashMap<String, String> params = request.getParams();
				// ParamHolder.buildQuery runs on the params for every placement except one decoded
				// name.
				if (!request.getPlacement().equals(StringDecoder.decodeString(new byte[]{}, 119))) {
					ParamHolder.buildQuery(params);
				}
				adById.update(request);
				// Only closed or failed entries are removed, so the map can stay above 30 when
				// every request is still active.
				if (this.adInfoMap.size() > 30) {
					this.removeExpiredAds();
				}
				final String s = StringDecoder.decodeString(new byte[]{}, 102);
				AppLog2.info(s, Base64DecryptKt.decryptBase64(new byte[]{}, 221) + request);
				this.scheduleRefresh(request);
				return NativeDispatchProxy.getInstance().dispatchLoad(adContainer, viewHost);
			}
			catch (Exception ex) {}
		}
		return false;
	}

	/**
	 * Splits s on a decoded separator and resolves each piece. A piece whose id is missing or
	 * unknown adds a null entry, so unless a lookup throws, the list has one entry per piece.
	 * Empty or null input returns null.
	 */
	public List<AdRequest> parseAdList(final String s) {
		if (TextUtils.isEmpty(s)) {
			return null;
		}
		final String[] split = s.split(StringDecoder.decodeString(new byte[]{-93}, 148));
		final ArrayList<AdRequest> list = new ArrayList<AdRequest>();
		for (int i = 0; i < split.length; ++i) {
			list.add(this.parseAdInfo(AdConfigLoader.parseJsonMap(split[i])));
		}
		return list;
	}

	/**
	 * Passes s and the four ints through AdNativeBridge and parses the result as JSON. When a
	 * decoded key is present it builds a fresh AdRequest and returns whatever prepareAdView finds
	 * for that id; otherwise it logs s and returns null.
	 */
	public AdContainer decodeAd(final String s, final int n, final int n2, final int n3, final int n4) {
		final HashMap<String, String> parseJsonMap;
		if ((parseJsonMap = AdConfigLoader.parseJsonMap(AdNativeBridge.SyXHQHE(s, n, n2, n3, n4, 0))).containsKey(Base64DecryptKt.decryptBase64(new byte[]{}, 73))) {
			return this.prepareAdView(new AdRequest(parseJsonMap));
		}
		final StringBuilder builder = new StringBuilder();
		AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 42), BuilderUtils.buildKeyed(new byte[]{}, 234, builder, s));
		return null;
	}

	/**
	 * Asks the matching plugin to check the request on the main thread; a missing plugin is only
	 * logged.
	 */
	public void checkAd(final String s) {
		final AdRequest adInfo;
		if ((adInfo = this.parseAdInfo(AdConfigLoader.parseJsonMap(s))) != null) {
			synchronized (this) {
				MainThreadRunner.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						final String network = adInfo.getNetwork();
						final BaseAd source;
						if ((source = AdManager2.this.findAdSource(network)) != null) {
							source.checkAD(adInfo);
						}else{
							final StringBuilder builder = new StringBuilder();
							AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 129), BuilderUtils.buildKeyed(new byte[]{}, 94, builder, network));
						}
					}
				});
			}
		}
	}

	/**
	 * Entry point for new requests. s is parsed into a fresh AdRequest, registered under its id
	 * before any plugin sees it (replacing any request with the same id), and loading is posted to
	 * the main thread. For four type matches, a success callback stores the AdContainer in
	 * NativeDispatchProxy, where prepareAdView later finds it; errors are only logged. With no
	 * matching plugin the request is failed through onLoadFailed, and a parse failure registers
	 * nothing.
	 */
	public void loadAd(final String s) {
		final AdRequest adRequest = new AdRequest();
		if (adRequest.parseFrom(s)) {
			synchronized (this) {
				this.adInfoMap.put(adRequest.getAdId(), adRequest);
				MainThreadRunner.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						final String network = adRequest.getNetwork();
						final BaseAd baseAd = AdManager2.this.findAdSource(network);
						if (baseAd != null) {
							if (adRequest.getType().equals(StringDecoder.decodeString(new byte[]{}, 44)) || adRequest.getType().equals(Base64DecryptKt.decryptBase64(new byte[]{}, 220)) || adRequest.getType().contains(StringDecoder.decodeString(new byte[]{}, 12)) || adRequest.getType().equals(Base64DecryptKt.decryptBase64(new byte[]{}, 31))) {
								adRequest.setCallback(new AdRequest.Callback() {
									@Override
									public void onError(final String s, final String s2) {
										final StringBuilder builder1 = new StringBuilder().append(Base64DecryptKt.decryptBase64(new byte[]{}, 73));
										AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 12), BuilderUtils.appendRequest(adRequest, builder1));
									}

									@Override
									public void onSuccess(final AdContainer adContainer) {
										NativeDispatchProxy.getInstance().putObject(adRequest.getAdId(), adContainer);
										final StringBuilder builder1 = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 243));
										AppLog2.info(StringDecoder.decodeString(new byte[]{}, 51), BuilderUtils.appendRequest(adRequest, builder1));
									}
								});
							}
							adRequest.startLoading();
							baseAd.loadAD(adRequest);
							// The type is tracked only when a plugin was found and the load was
							// handed to it.
							AdLoadTracker.getInstance().trackType(adRequest.getType());
						}else{
							adRequest.onLoadFailed("", Base64DecryptKt.decryptBase64(new byte[]{}, 216) + network);
							final StringBuilder builder = new StringBuilder();
							AppLog2.info(StringDecoder.decodeString(new byte[]{}, 73), BuilderUtils.buildLabeled(new byte[]{}, 22, builder, network));
						}
					}
				});
			}
		}
	}

	/**
	 * Empty or null input returns null before any JSON parsing.
	 */
	public AdRequest findAdInfo(final String s) {
		if (TextUtils.isEmpty(s)) {
			return null;
		}
		return this.parseAdInfo(AdConfigLoader.parseJsonMap(s));
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Opens the first request in a JSON string that may hold several entries. With more than one
	 * entry, the whole string is stored as a param on the first request. The map parsed from the
	 * whole string is then set as its params, and openAd runs on the main thread with a host from
	 * createAdListener. Empty input opens nothing.
	 */
	public void openAdFromJson(final String s) {
		final List<AdRequest> list = getInstance().parseAdList(s);
		AdRequest parseAdInfo;
		if (list != null) {
			parseAdInfo = list.get(0);
			if (list.size() > 1) {
				parseAdInfo.putParam(StringDecoder.decodeString(new byte[]{}, 252), s);
			}
		}else{
			parseAdInfo = null;
		}
		final HashMap<String, String> parseJsonMap = AdConfigLoader.parseJsonMap(s);
		if (parseAdInfo != null) {
			parseAdInfo.setParams(parseJsonMap);
			synchronized (this) {
				final AdRequest adRequest = parseAdInfo;
				MainThreadRunner.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						AdManager2.this.openAd(adRequest, AdManager2.this.createAdListener(adRequest));
					}
				});
			}
		}
	}

	/**
	 * Hides a container and remembers its width the first time. Unless b is true, nothing happens
	 * when DeviceInfo's int config is 0. Orientation 1 shrinks it to 1x1 and leaves it visible, 2
	 * shrinks it and sets GONE, and other values only set GONE. savedWidth is a single field, so
	 * after hiding containers of widths 1152 then -1, only 1152 is kept until showLayout resets
	 * it.
	 */
	public void hideLayout(final FrameLayout frameLayout, final boolean b) {
		if (!b && DeviceInfo.getIntConfig() == 0) {
			AppLog2.debug2(Base64DecryptKt.decryptBase64(new byte[]{}, 137), Base64DecryptKt.decryptBase64(new byte[]{}, 164));
			return;
		}
		if (frameLayout != null) {
			if (this.orientation != 1) {
				if (this.orientation == 2) {
					final ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
					if (this.savedWidth == -3) {
						this.savedWidth = layoutParams.width;
					}
					layoutParams.height = 1;
					layoutParams.width = 1;
					frameLayout.setLayoutParams(layoutParams);
				}
				frameLayout.setVisibility(View.GONE);
			}else{
				final ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
				if (this.savedWidth == -3) {
					this.savedWidth = layoutParams.width;
				}
				layoutParams.height = 1;
				layoutParams.width = 1;
				frameLayout.setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * Loads a class by a decoded name, creates it with its no-argument constructor and calls a
	 * decoded no-argument method on it; every failure is printed or ignored. It always returns {0,
	 * 0}.
	 */
	public int[] initSdk() {
		final int[] array = {
				0,
				0
		};
		try {
			final Class<?> clazz = Class.forName(StringDecoder.decodeString(new byte[]{}, 249));
			clazz.getDeclaredMethod(StringDecoder.decodeString(new byte[]{}, 17)).invoke(clazz.newInstance());
		}
		catch (ClassNotFoundException ex2) {
			ex2.printStackTrace();
		}
		catch (NoSuchMethodException ex) {
			ex.printStackTrace();
		}
		catch (Exception ex3) {
			ex3.printStackTrace();
		}
		catch (Throwable ex4) {
		}
		return array;
	}

	/**
	 * Opens a registered request. It is refused, with an extra set and markRejected called, when
	 * the SDK controller is ready, reports the request's source as available, and no load was
	 * requested. An unknown id returns false. Otherwise the stored request is updated, the map is
	 * trimmed past 30 entries, initSdk may be scheduled, and gravity is applied before the plugin
	 * is chosen.
	 */
	public boolean openAd(final AdRequest adRequest, final ViewHost viewHost) {
		final app.ads.sdk.AdManager adSdkController = ComponentHolder.adManager;
		if (adSdkController != null && adSdkController.isSdkReady() && ComponentHolder.adManager.isAvailable(adRequest.getSource()) && !adRequest.isLoadRequested()) {
			adRequest.putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 12), "");
			AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 159),
					StringDecoder.decodeString(new byte[]{}, 96));
			adRequest.markRejected();
			return false;
		}
		final AdRequest adById;
		if ((adById = this.getAdById(adRequest.getAdId())) == null) {
			AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 22),
					StringDecoder.decodeString(new byte[]{}, 25));
			return false;
		}
		final HashMap<String, String> params = adById.getParams();
		if (!adRequest.getPlacement().equals(Base64DecryptKt.decryptBase64(new byte[]{}, 154))) {
			ParamHolder.buildQuery(params);
		}
		adById.update(adRequest);
		final String network = adById.getNetwork();
		if (this.adInfoMap.size() > 30) {
			this.removeExpiredAds();
		}
		AppLog2.info(
				Base64DecryptKt.decryptBase64(new byte[]{}, 43),
				Base64DecryptKt.decryptBase64(new byte[]{}, 123)
						+ adById.getLogTag());
		this.scheduleRefresh(adById);
		final BaseAd adSource = this.findAdSource(network);
		final String type = adById.getType();
		this.applyAdGravity(adById);
		// With no plugin for the network, the native dispatch entry is released and the open
		// fails.
		if (adSource == null) {
			adById.putExtra("", Base64DecryptKt.decryptBase64(new byte[]{}, 30) + network);
			final StringBuilder builder = new StringBuilder();
			AppLog2.info(StringDecoder.decodeString(new byte[]{}, 245), BuilderUtils.buildKeyed(new byte[]{}, 187, builder, network));
			NativeDispatchProxy.getInstance().release(adById.getAdId());
			return false;
		}
		// The opening mark is set only after a plugin has been found, so a request without a
		// plugin never enters that state.
		adById.markOpening();
		// Two types, and one more when prepareAdView finds a stored container, are shown through
		// NativeDispatchProxy.execute instead of the plugin.
		if (type.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 209))
				|| type.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 88))) {
			return NativeDispatchProxy.getInstance().execute(adById, viewHost);
		}
		if (this.prepareAdView(adRequest) != null) {
			final String type2 = adById.getType();
			if (TextUtils.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 64), type2)) {
				return NativeDispatchProxy.getInstance().execute(adById, viewHost);
			}
		}
		adById.prepareShow();
		// The plugin call is queued, so openAd returns true before anything is shown; a null
		// viewHost is replaced by a fresh host from createAdListener.
		MainHandler.postToMain(new Runnable() {
			@Override
			public void run() {
				if (viewHost != null) {
					adSource.openAD(adById, viewHost);
				} else {
					adSource.openAD(adById,
							AdManager2.this.createAdListener(adById));
				}
			}
		});
		return true;
	}

	/**
	 * Reverses hideLayout. For orientations 1 and 2 it restores wrapped height and the saved
	 * width, or bannerWidth when nothing was saved, then resets savedWidth to -3; every
	 * orientation except 1 also sets VISIBLE. After hiding a 1152-wide banner, showing it restores
	 * 1152; with no earlier hide, it gets bannerWidth.
	 */
	public void showLayout(final FrameLayout frameLayout) {
		if (frameLayout != null) {
			if (this.orientation != 1) {
				if (this.orientation == 2) {
					final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout
							.getLayoutParams();
					layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					final int savedWidth = this.savedWidth;
					layoutParams.width = savedWidth == -3 ? this.bannerWidth : savedWidth;
					this.savedWidth = -3;
					frameLayout.setLayoutParams(layoutParams);
				}
				frameLayout.setVisibility(View.VISIBLE);
			} else {
				final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frameLayout
						.getLayoutParams();
				AppLog2.info(
						StringDecoder.decodeString(new byte[]{}, 216),
						Base64DecryptKt.decryptBase64(new byte[]{}, 177)
								+ this.bannerWidth
								+ StringDecoder.decodeString(new byte[]{}, 100)
								+ layoutParams.width
								+ StringDecoder.decodeString(new byte[]{}, 82)
								+ this.savedWidth);
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				final int savedWidth2 = this.savedWidth;
				layoutParams.width = savedWidth2 == -3 ? this.bannerWidth : savedWidth2;
				this.savedWidth = -3;
				frameLayout.setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * Prefers ActivityTracker's activity, logging its name, and falls back to AdManager's
	 * activity; the result can still be null.
	 */
	public Activity getCurrentActivity() {
		final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
		if (activity != null) {
			AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 130),
					StringDecoder.decodeString(new byte[]{}, 109)
							+ activity.getLocalClassName());
		}
		Activity activity2;
		if (activity == null) {
			activity2 = AdManager.getInstance().getActivity();
		} else {
			activity2 = activity;
		}
		return activity2;
	}

	/**
	 * Places the view into getAdLayout(s), which is null when there is no activity, in which case
	 * placeView does nothing.
	 */
	public void attachView(final View view, final String s) {
		this.placeView(view, s, this.getAdLayout(s));
	}

	public int getOrientationCode() {
		return this.orientation;
	}

	/**
	 * Marks the registered request closed and notifies AdManager. Then, on the main thread, it
	 * releases the native entry for two types, has the plugin clear its timeout and purges closed
	 * or failed requests. Nothing is posted when no plugin matches, and throwables in the posted
	 * work are only logged.
	 */
	public void discardAd(final String s) {
		final AdRequest adInfo;
		if ((adInfo = this.parseAdInfo(AdConfigLoader.parseJsonMap(s))) != null) {
			adInfo.markClosed();
			AdManager.getInstance().onDiscard(adInfo);
		}
		if (adInfo == null) {
			return;
		}
		final BaseAd source;
		if ((source = this.findAdSource(adInfo.getNetwork())) != null) {
			MainThreadRunner.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					try {
						final String type = adInfo.getType();
						if (type.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 26)) || type.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 155))) {
							NativeDispatchProxy.getInstance().release(adInfo.getAdId());
						}
						source.clearTimeOutAd(adInfo);
						AdManager2.this.removeExpiredAds();
					}
					catch (Throwable ex) {
						AppLog2.debug2(StringDecoder.decodeString(new byte[]{}, 170), StringDecoder.decodeString(new byte[]{}, 239));
					}
				}
			});
		}
	}

	/**
	 * Gives a container only for two sources and for names other than two excluded ones. Unlike
	 * getAdLayout, it reads ActivityTracker directly and has no fallback activity.
	 */
	public FrameLayout createAdContainer(final String s, final AdRequest adRequest) {
		final Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
		AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 81), Base64DecryptKt.decryptBase64(new byte[]{}, 184) + currentActivity.getLocalClassName());
		if (!adRequest.getSource().equals(StringDecoder.decodeString(new byte[]{}, 169)) && !adRequest.getSource().equals(Base64DecryptKt.decryptBase64(new byte[]{}, 244))) {
			return null;
		}
		if (s.equals(StringDecoder.decodeString(new byte[]{}, 238)) || s.equals(StringDecoder.decodeString(new byte[]{}, 169))) {
			return null;
		}
		return this.getContainer(currentActivity, s);
	}

	/**
	 * Plain setter; the new value takes effect at the next hide or show call and does not change
	 * containers already resized.
	 */
	public void setOrientation(final int orientation) {
		this.orientation = orientation;
	}
}
