package app.ads.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.manager.core.AdRequest;

/**
 * A loaded ad as the engine hands it to its views: the request it answers and what a network gave
 * for it (texts, images, media view), with the listeners that bind it to a view.
 */
public class AdContainer {

    public interface AdRegistrar {
        void registerAd(ViewGroup container, List<View> clickableViews, FrameLayout.LayoutParams params);
    }

    public interface AdBindCallback {
        void registerAd(ViewBinder viewBinder, List<View> clickableViews, FrameLayout.LayoutParams params);
    }

    /** Download and progress events of an app ad; the two view versions listen to other ones. */
    public interface AdEventListener {
        default void onDownloading() {
        }

        default void onStart(int progress) {
        }

        default void onInstalled() {
        }

        default void onProgress(int progress) {
        }

        default void onUpdate(int progress) {
        }

        default void onStart() {
        }

        default void onComplete() {
        }

        default void onError(int code, String message) {
        }
    }

    public interface MediaListener {
        void onVideoLoad();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdComplete();

        default void onVideoAdContinuePlay() {
        }

        default void onProgressUpdate(long current, long duration) {
        }

        default void onError(int code, String message) {
        }
    }

    /** The network's handling of a click on one of the ad's views, by what was clicked. */
    public interface RegisterViewClickListener {
        enum ClickDispatcher {
            CLICK, ACTION, CLOSE, SKIP, OWNER, CLICK_GENERIC, CLICK_MEDIA, CLICK_BUTTON, CLICK_SKIP, CLICK_INSTALL, CLICK_LEARN_MORE
        }

        void onClick(ClickDispatcher type, View view);
    }

    protected final Context context;
    protected AdRequest mADParam;
    protected Object data;
    protected HashMap extInfo;
    protected String mTitle, mDesc, mButtonText, mPackageName, mIconUrl, renderType;
    protected String appName, author, versionName, sponsorText;
    protected View mediaView;
    protected Bitmap mLogoBitmap, image;
    protected final List<String> mImageList = new ArrayList<>();
    protected AdRegistrar mRegisterListener;
    protected AdBindCallback mRegisterViewListener;
    protected RegisterViewClickListener mRegisterViewClickListener;
    protected AdEventListener mDownloadListener;
    protected MediaListener mMediaListener;

    public AdContainer(Context context, AdRequest request) {
        this.context = context;
        this.mADParam = request;
    }

    public AdRequest getRequest() {
        return mADParam;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public View getMediaView() {
        return mediaView;
    }

    public List<String> getImageUrls() {
        return mImageList;
    }

    public String getMainImageUrl() {
        return mImageList.isEmpty() ? null : mImageList.get(0);
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public Bitmap getIconBitmap() {
        return mLogoBitmap;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getAdType() {
        return renderType;
    }

    public String getAppName() {
        return appName;
    }

    public String getAuthor() {
        return author;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getSponsorText() {
        return sponsorText;
    }

    public String getStatusText() {
        return mButtonText;
    }

    public void setDownloadListener(AdEventListener listener) {
        this.mDownloadListener = listener;
    }

    /** A click on one of the ad's views goes to the network that serves it. */
    public void handleClick(RegisterViewClickListener.ClickDispatcher type, View view) {
        if (mRegisterViewClickListener != null) {
            mRegisterViewClickListener.onClick(type, view);
        }
    }

    /** Hands the ad's views to the network, which binds the ad to them. */
    public void addChildView(ViewBinder viewBinder, List<View> clickableViews, FrameLayout.LayoutParams params) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(viewBinder, clickableViews, params);
        }
    }

    public void addToContainer(ViewGroup container, List<View> clickableViews, ViewGroup.LayoutParams params) {
        if (mRegisterListener != null) {
            mRegisterListener.registerAd(container, clickableViews, (FrameLayout.LayoutParams) params);
        }
    }
}
