/*
 * Abstract Android view that turns native ad data into on-screen content and hands the finished
 * view on. The constructor calls setAdResources when isReady() holds; it picks a media view first,
 * then an image already stored on adInfo, and otherwise loads the first usable image URL
 * asynchronously. Every path that applies media sets the inherited shown flag, and renderAd does
 * nothing until that flag is set. A successful image load stores the bitmap, registers views
 * through the callback's binder and calls bindAd, which advances the ad request and passes this
 * view to the host or to AdManager2. Helpers build placeholder images, download-status text and a
 * sponsor/logo row.
 */
package app.ads.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import java.util.List;

import ad.manager.core.AdRequest;
import ad.manager.core.AdManager2;
import ad.manager.core.ViewHost;
import app.ads.view.AdContainer;
import app.ads.view.NativeAdInfo;
import app.ads.view.ViewBinder;
import app.image.cache.loader.ImageLoader;
import app.ads.support.common.log.AdLogger;
import app.ui.toast.DensityUtils;
import app.crypto.strings.StringDecoder;
import app.text.format.builder.TextBuilder;

public abstract class NativeAdView extends AdView {
    /**
     * Resources are applied with a null host, so if an asynchronous image load later succeeds,
     * bindAd receives null and hands the view to AdManager2.
     */
    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdInfo adInfo) {
        super(context, attrs, defStyleAttr, adInfo);
        if (isReady()) {
            setAdResources(null);
        }
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdInfo adInfo) {
        this(context, attrs, 0, adInfo);
    }

    public NativeAdView(@NonNull Context context, NativeAdInfo adInfo) {
        this(context, null, adInfo);
    }

    /**
     * Every view made here carries the same fixed tag. A null bitmap gives a view with a fixed
     * solid background colour instead of an image.
     */
    public ImageView createImageView(Context context, Bitmap bitmap) {
        ImageView mainView = new ImageView(context);
        mainView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mainView.setTag(StringDecoder.decrypt(new byte[0], 138));
        if (bitmap != null) {
            mainView.setImageBitmap(bitmap);
        } else {
            mainView.setBackgroundColor(Color.parseColor(NativeStringDecoder.decodeString(new byte[0], 30)));
        }
        return mainView;
    }

    public void loadImage(String imageUrl, ImageLoader.LoadCallback loadCallback) {
        ImageLoader.getDefault().loadImage(getContext(), imageUrl, loadCallback);
    }

    /**
     * The first non-empty entry of the image list wins; for example ["", "b.jpg"] gives "b.jpg".
     * If the list is null, empty or all blank, the main image URL is returned, which may itself be
     * null or empty. A null adInfo gives null.
     */
    public String getImageUrl() {
        String imageUrl = null;
        if (adInfo == null) {
            return null;
        }
        List<String> otherImages = adInfo.getImageUrls();
        if (otherImages != null && otherImages.size() > 0) {
            for (String imageUrl1 : otherImages) {
                if (!TextUtils.isEmpty(imageUrl1)) {
                    imageUrl = imageUrl1;
                    break;
                }
            }
        }
        if (imageUrl == null) {
            return adInfo.getMainImageUrl();
        } else {
            return imageUrl;
        }
    }

    /**
     * Only negative values are replaced: -1 becomes 1000, while 0 is returned unchanged. adItem
     * must be non-null.
     */
    public int getDurationOrDefault(AdRequest adItem) {
        int duration = adItem.getIntValue(NativeStringDecoder.decodeString(new byte[0], 45));
        if (duration < 0) {
            duration = 1000;
        }
        return duration;
    }

    /**
     * 素材就绪后注册视图并绑定广告
     */
    @Override
    public void renderAd(ViewHost host) {
        // Until media has been applied this is a no-op. The asynchronous image path registers and
        // binds on its own once the bitmap arrives.
        if (!shown) {
            return;
        }
        if (callback != null) {
            registerView(callback.build());
        }
        bindAd(host, getAdType());
    }

    /**
     * 处理广告请求状态，再把视图交给宿主或广告管理器
     */
    @Override
    public void bindAd(ViewHost host, String adType) {
        // prepare runs before startLoading. An error code of -1 is reported as a FAIL through the
        // static reporter. Any other code finishes the item unless one of four parameters matches
        // its fixed value, ignoring case.
        if (adItem != null) {
            adItem.prepare();
            adItem.startLoading();
            if (adItem.getErrorCode() != -1) {
                if (!StringDecoder.decrypt(new byte[0], 90).equalsIgnoreCase(adItem.getParam(NativeStringDecoder.decodeString(new byte[0], 131))) && !StringDecoder.decrypt(new byte[0], 79).equalsIgnoreCase(adItem.getParam(StringDecoder.decrypt(new byte[0], 112))) && !NativeStringDecoder.decodeString(new byte[0], 103).equalsIgnoreCase(adItem.getParam(NativeStringDecoder.decodeString(new byte[0], 124))) && !StringDecoder.decrypt(new byte[0], 40).equalsIgnoreCase(adItem.getParam(StringDecoder.decrypt(new byte[0], 143)))) {
                    adItem.finish();
                }
            } else {
                AdRequest.report(adItem.getParam(StringDecoder.decrypt(new byte[0], 148)), AdRequest.AdType.FAIL, adItem.getAdId());
            }
        }
        // The hand-off happens even when adItem is null. A given host takes precedence over the
        // global AdManager2 instance. Exceptions are logged and swallowed so a hand-off failure
        // does not reach the caller.
        try {
            if (host != null) {
                host.onImageReady(this, adType);
            } else {
                AdManager2.getInstance().attachView(this, adType);
            }
        } catch (Exception e) {
            AdLogger.debugWithThrowable(
                    NativeStringDecoder.decodeString(new byte[0], 3),
                    NativeStringDecoder.decodeString(new byte[0], 228),
                    e);
        }
    }

    @Override
    public void registerView(ViewBinder viewBinder) {
        try {
            // This assumes the main view's layout params are FrameLayout.LayoutParams. A failed
            // cast or a null view is caught and logged. Because this step has its own try block,
            // the container step below is still attempted.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewBinder.getMainView().getLayoutParams();
            adInfo.addChildView(viewBinder, childViews, params);
        } catch (Exception e) {
            AdLogger.debugWithThrowable(
                    NativeStringDecoder.decodeString(new byte[0], 223),
                    NativeStringDecoder.decodeString(new byte[0], 79),
                    e);
        }

        try {
            // The cast requires the binder's main view to be a ViewGroup; otherwise the exception
            // is only logged.
            adInfo.addToContainer((ViewGroup) viewBinder.getMainView(), childViews, viewBinder.getMainView().getLayoutParams());
        } catch (Exception e) {
            AdLogger.debugWithThrowable(
                    NativeStringDecoder.decodeString(new byte[0], 97),
                    NativeStringDecoder.decodeString(new byte[0], 177),
                    e);
        }
    }

    @Override
    public void setAdResources(ViewHost host) {

        // Media sources are tried in a fixed order: media view, stored bitmap, then a download.
        // Only the first available one is used.
        View mediaView = adInfo.getMediaView();
        if (mediaView != null) {
            // A View can have only one parent, so it is detached first; adding it while still
            // attached elsewhere would throw IllegalStateException.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            shown = true;
            setMediaViewParams(mediaView);
            return;
        }

        // The URL is resolved before the stored-image check but is only used when no image is
        // stored.
        final String imageUrl = getImageUrl();
        if (adInfo.getImage() != null) {
            shown = true;
            setImageViewParams(adInfo.getImage());
            return;
        }

        // With no URL nothing is shown and shown stays false. adItem is dereferenced here without
        // a null check. The failure goes to the static reporter for error code -1 and to the
        // item's own event otherwise.
        if (TextUtils.isEmpty(imageUrl)) {
            if (adItem.getErrorCode() != -1) {
                adItem.reportEvent(NativeStringDecoder.decodeString(new byte[0], 48), NativeStringDecoder.decodeString(new byte[0], 217), "", "");
            } else {
                AdRequest.report(adItem.getParam(NativeStringDecoder.decodeString(new byte[0], 176)), AdRequest.AdType.IMAGE, adItem.getAdId());
            }
            return;
        }

        // The callback may run later, so adItem is checked again inside both outcomes before use.
        loadImage(imageUrl, new ImageLoader.LoadCallback() {
            @Override
            public void onLoadFail(String url, String errorMsg) {
                if (adItem == null) {
                    AdLogger.debug(
                            StringDecoder.decrypt(new byte[0], 184),
                            NativeStringDecoder.decodeString(new byte[0], 90));
                    return;
                }
                if (adItem.getErrorCode() != -1) {
                    adItem.reportEvent(NativeStringDecoder.decodeString(new byte[0], 113), errorMsg, "", "");
                } else {
                    AdRequest.report(adItem.getParam(NativeStringDecoder.decodeString(new byte[0], 172)), AdRequest.AdType.IMAGE, adItem.getAdId());
                }
            }

            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                if (adItem == null) {
                    AdLogger.debug(
                            StringDecoder.decrypt(new byte[0], 164),
                            StringDecoder.decrypt(new byte[0], 86));
                    return;
                }
                // A null or recycled bitmap is reported and dropped, so shown stays false and
                // nothing is bound.
                if (bitmap == null) {
                    adItem.reportEvent(StringDecoder.decrypt(new byte[0], 185), StringDecoder.decrypt(new byte[0], 82), "", "");
                    return;
                }
                if (bitmap.isRecycled()) {
                    adItem.reportEvent(StringDecoder.decrypt(new byte[0], 59), NativeStringDecoder.decodeString(new byte[0], 9), "", "");
                    return;
                }
                // Storing the bitmap on adInfo lets a later setAdResources call take the
                // stored-image branch instead of downloading again.
                adInfo.setImage(bitmap);
                shown = true;
                setImageViewParams(bitmap);
                if (callback != null) {
                    registerView(callback.build());
                }
                // host is the argument captured from the enclosing setAdResources call.
                bindAd(host, getAdType());

            }
        });
    }

    /**
     * 设置下载进度相关回调处理
     */
    public void setDownloadListener(TextView statusView) {
        // statusView is checked inside every callback, so passing null installs a listener that
        // changes no text.
        adInfo.setDownloadListener(new AdContainer.AdEventListener() {
            @Override
            public void onProgress(int progress) {
                if (statusView != null) {
                    StringBuilder builder = new StringBuilder();
                    // The progress value is written between a fixed prefix and a fixed suffix to
                    // form the status text.
                    TextBuilder.appendDecoded(new byte[0], 78, builder, progress);
                    statusView.setText(builder.append(NativeStringDecoder.decodeString(new byte[0], 97)).toString());
                }
            }

            @Override
            public void onStart() {
                if (statusView != null) {
                    statusView.setText(StringDecoder.decrypt(new byte[0], 251));
                }
            }

            @Override
            public void onComplete() {
                if (statusView != null) {
                    statusView.setText(StringDecoder.decrypt(new byte[0], 130));
                }
            }

            @Override
            public void onError(int reason, String message) {
                if (statusView == null) {
                    return;
                }
                // If the ad supplies no status text, the previous text stays visible after an
                // error.
                if (!TextUtils.isEmpty(adInfo.getStatusText())) {
                    statusView.setText(adInfo.getStatusText());
                }
            }
        });
    }

    /**
     * Views are appended in order: an optional sponsor label when sponsor text exists, then a
     * 15dp-high logo with a 10dp left margin.
     */
    public void setGGLogo(LinearLayout linearLayout) {
        if (adInfo == null) {
            return;
        }
        TextView textView;
        if (!TextUtils.isEmpty(adInfo.getSponsorText())) {
            textView = new TextView(getContext());
            textView.setId(R.id.u2p);
            textView.setBackgroundColor(Color.parseColor(StringDecoder.decrypt(new byte[0], 56)));
            textView.setText(adInfo.getSponsorText());
            textView.setPadding(DensityUtils.dpToPx(getContext(), 5), 0, DensityUtils.dpToPx(getContext(), 5), 0);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(10);
            textView.setText(adInfo.getSponsorText());
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(textView, textParams);
        }
        int height = DensityUtils.dpToPx(getContext(), 15);
        int logoWidth;
        ImageView logoView = new ImageView(getContext());
        if (adInfo.getIconBitmap() != null) {
            // 按图标宽高比换算宽度，先乘后除以免整数除法截断
            logoWidth = adInfo.getIconBitmap().getWidth() * height / adInfo.getIconBitmap().getHeight();
            logoView.setImageBitmap(adInfo.getIconBitmap());
        } else {
            // Without an icon bitmap, the bundled drawable is shown at a fixed 30dp width.
            logoWidth = DensityUtils.dpToPx(getContext(), 30);
            logoView.setImageResource(R.drawable.cd1);
        }
        logoView.setId(R.id.yn3);
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(logoWidth, DensityUtils.dpToPx(getContext(), 15));
        logoParams.leftMargin = DensityUtils.dpToPx(getContext(), 10);
        linearLayout.addView(logoView, logoParams);
    }
}
