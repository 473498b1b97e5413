/*
 * Builds and shows a full-screen native splash ad layout and forwards its clicks and impressions.
 * showSplash inflates the layout once, attaches it either through a supplied host or into a
 * container from the ad manager, adds a promotional view behind it, and hides the countdown, info
 * and logo views. showAd then fills the layout with the ad image, reveals the hidden views and
 * registers the layout with the ad so that clicks and impressions reach the stored AdRequest, or
 * are reported by slot id when no request is set. dismiss closes the request, detaches the layout
 * and clears splashLayout, so showSplash can run again.
 */
package ads.splash;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.headline.LogTags;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dlsj.mfwfyjl.R;
import com.brabevia.countdown.CountdownCircleView;
import com.m.codec.StringDecoder;
import app.ads.core.AdManager;
import app.bitmap.util.AppLog2;
import app.config.xml.PromoConfig;
import app.ui.toast.ViewUtils;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;
import app.common.codec.ByteStringDecoder;

public class NativeSplashAd {
    /**
     * Every constructor call overwrites this, so it holds the most recently created object,
     * whether or not getInstance created it.
     */
    public static NativeSplashAd instance;

    /**
     * Non-null only between a successful showSplash and the next dismiss. showSplash refuses to
     * run while it is set, and showAd does nothing while it is null.
     */
    public RelativeLayout splashLayout;
    public RelativeLayout splashBgLayout;
    public ImageView logoView;
    public ImageView infoView;
    public CountdownCircleView countDownView = null;
    /**
     * Captured when showSplash runs and read by showAd to choose between the centred-image layout
     * and the full background layout.
     */
    public boolean portrait;

    public ImageView backgroundImage;
    public ImageView adImageView;
    public ImageView tagView;
    public ImageView appIcon;
    public TextView appNameView;
    public String adSlotId;
    /**
     * When null, clicks, impressions and closes are sent through the static AdRequest.report with
     * adSlotId instead of to a request object.
     */
    public AdRequest splashAd = null;
    /**
     * Set true by the impression callback registered in showAd and reset to false by dismiss.
     */
    public boolean adShown = false;

    public NativeSplashAd() {
        instance = this;
    }

    /**
     * Creates the shared object lazily on the first call and returns the stored one afterwards.
     */
    public static NativeSplashAd getInstance() {
        if (instance == null) {
            instance = new NativeSplashAd();
        }
        return instance;
    }

    /**
     * Sends the click to the request when one exists. Otherwise it reports a CLICK event under the
     * splash's slot id, which needs splashAd to be non-null in that branch.
     */
    public static void handleClick(NativeSplashAd splashAd, AdRequest ad) {
        AppLog2.debug2(LogTags.TAG,
                ByteStringDecoder.decode(new byte[]{}, 155));
        if (ad != null) {
            ad.onClicked();
        } else {
            AdRequest.report(ByteStringDecoder.decode(new byte[]{}, 184),
                    AdRequest.AdType.CLICK, splashAd.adSlotId);
        }
    }

    /**
     * Returns false and changes nothing if a splash is already attached. Otherwise it builds and
     * attaches the layout and returns true.
     */
    public final boolean showSplash(Activity activity, ViewHost viewHost) {
        if (splashLayout != null) {
            return false;
        }
        portrait = ViewUtils.isPortrait(activity);
        splashLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.tt_native_splash, null);

        // A host receives the inflated layout and decides how to attach it. Without one, the
        // layout fills the ad manager's container at match-parent size in both directions.
        if (viewHost != null) {
            viewHost.onImageReady(splashLayout,
                    ByteStringDecoder.decode(new byte[]{}, 47));
        } else {
            ViewGroup container = AdManager2.getInstance().getAdLayout(StringDecoder.decodeString(new byte[]{}, 218));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(splashLayout, params);
        }

        splashBgLayout = splashLayout.findViewById(R.id.tt_native_splash_bg);
        // The promotional view is created for the ad manager's last recorded activity, not for the
        // activity passed in.
        View promoView = PromoConfig.getInstance().createView(AdManager.getInstance().getLastActivity(), false);
        AppLog2.info(LogTags.TAG,
                StringDecoder.decodeString(new byte[]{}, 20) + (splashLayout == null) +
                StringDecoder.decodeString(new byte[]{}, 59) + (promoView == null));
        splashBgLayout.addView(promoView);

        logoView = splashLayout.findViewById(R.id.ssn);
        infoView = splashLayout.findViewById(R.id.r7g);

        countDownView = splashLayout.findViewById(R.id.i_3);
        backgroundImage = splashLayout.findViewById(R.id.fdk);
        adImageView = splashLayout.findViewById(R.id.vt6);
        tagView = splashLayout.findViewById(R.id.vmv);
        appIcon = splashLayout.findViewById(R.id.k13);
        appNameView = splashLayout.findViewById(R.id.c3w);

        // Both callbacks are empty, so the countdown's progress and end trigger nothing here. Any
        // reaction to a tap comes from the click listener set next.
        countDownView.setCountDownTimerListener(new CountdownCircleView.CountdownListener() {
            @Override
            public void onProgress(long current) {

            }

            @Override
            public void onFinish() {

            }
        });
        countDownView.setOnClickListener(new ButtonClickListener(this));

        // The countdown starts running while still hidden; showAd starts it again and makes it
        // visible once an ad image is ready.
        countDownView.start();
        countDownView.bringToFront();

        countDownView.setVisibility(View.INVISIBLE);
        infoView.setVisibility(View.INVISIBLE);
        logoView.setVisibility(View.INVISIBLE);

        return true;
    }

    /**
     * Both values of skip lead to onClosed followed by finish on the request. Without a request, a
     * SPLASH event is reported under adSlotId instead.
     */
    public final void dismiss(boolean skip) {
        if (splashAd != null) {
            if (skip) {
                splashAd.onClosed();
            } else {
                splashAd.onClosed();
            }
            splashAd.finish();
        } else {
            AdRequest.report(ByteStringDecoder.decode(new byte[]{}, 200),
                    AdRequest.AdType.SPLASH, adSlotId);
        }
        adShown = false;
        app.core.lib.base.util.view.ViewUtils.removeFromParent(splashLayout);
        if (countDownView != null) {
            countDownView.stop();
        }

        // Clearing the layout lets showSplash build a new one and makes any later showAd call
        // return at once.
        splashLayout = null;
    }

    /**
     * Only acts while a layout from showSplash is attached. image must be non-null because its
     * dimensions are read to choose the layout.
     */
    public final void showAd(Activity activity, TTNativeAd ad, Bitmap image) {
        if (splashLayout == null) {
            return;
        }

        countDownView.start();
        countDownView.bringToFront();

        // A wide image on a portrait screen is shown centred, together with the app's icon and name
        if (portrait && image.getHeight() <= image.getWidth()) {
            // Square images also take this branch, since the test is height less than or equal to
            // width.
            splashLayout.setBackgroundResource(R.drawable.sco);

            WindowManager wm = activity.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // The image is scaled to 90% of the screen width with its aspect ratio kept. For
            // example, a 1080 px wide display gives 972, and a 600x300 image gets a height of
            // 300*972/600 = 486; integer division truncates any fraction.
            int screenWidth = dm.widthPixels * 9 / 10;
            int screenHeight = image.getHeight() * screenWidth / image.getWidth();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            adImageView.setLayoutParams(params);
            adImageView.setImageBitmap(image);
            tagView.setVisibility(View.VISIBLE);

            PackageManager pm = activity.getPackageManager();
            Bitmap bitmap = null;
            try {
                ApplicationInfo info = pm.getApplicationInfo(activity.getPackageName(), 0);
                Drawable icon = pm.getApplicationIcon(info);
                // An adaptive icon is not a BitmapDrawable, so it is drawn onto a new ARGB_8888
                // bitmap of its intrinsic size. Any other icon is cast to BitmapDrawable and its
                // bitmap is used directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && icon instanceof AdaptiveIconDrawable) {
                    bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    icon.draw(canvas);
                } else {
                    bitmap = ((BitmapDrawable) icon).getBitmap();
                }
            } catch (PackageManager.NameNotFoundException e) {
                Drawable icon = pm.getApplicationIcon((ApplicationInfo) null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && icon instanceof AdaptiveIconDrawable) {
                    bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    icon.draw(canvas);
                } else {
                    bitmap = ((BitmapDrawable) icon).getBitmap();
                }
            }
            appIcon.setImageBitmap(bitmap);

            String applicationName = null;

            // The app label is looked up the same way as the icon and converted to a String for
            // the name view.
            try {
                ApplicationInfo info = pm.getApplicationInfo(activity.getPackageName(), 0);
                applicationName = pm.getApplicationLabel(info).toString();
            } catch (PackageManager.NameNotFoundException e) {
                applicationName = pm.getApplicationLabel(null).toString();
            }

            appNameView.setText(applicationName);
        } else {
            // For tall images, or when the screen is landscape, the image simply fills the
            // background view, and the tag, icon and name views are left as they are.
            backgroundImage.setImageBitmap(image);
        }

        // Hides the promotional background and reveals the views that showSplash hid.
        splashBgLayout.setVisibility(View.INVISIBLE);
        infoView.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.VISIBLE);

        // The whole splash layout serves as both the container and the clickable view. Both click
        // callbacks go through handleClick with whatever request is stored when the click happens.
        ad.registerViewForInteraction(splashLayout, splashLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                handleClick(NativeSplashAd.this, splashAd);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                handleClick(NativeSplashAd.this, splashAd);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                NativeSplashAd nativeSplashAd = NativeSplashAd.this;
                AdRequest adRequest = splashAd;

                AppLog2.debug2(LogTags.TAG,
                        ByteStringDecoder.decode(new byte[]{}, 83));
                // adShown is set before the impression is forwarded, so it is already true even
                // when only a slot-id report is made.
                nativeSplashAd.adShown = true;
                if (adRequest != null) {
                    adRequest.onShown();
                } else {
                    AdRequest.report(StringDecoder.decodeString(new byte[]{}, 136),
                            AdRequest.AdType.SHOW, nativeSplashAd.adSlotId);
                }
                AppLog2.info(LogTags.TAG,
                        StringDecoder.decodeString(new byte[]{}, 5));
            }
        });
    }
}
