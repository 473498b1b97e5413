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
    }

    public interface RegisterViewClickListener {
    }

    protected final Context context;
    protected AdRequest mADParam;
    protected Object data;
    protected HashMap extInfo;
    protected String mTitle, mDesc, mButtonText, mPackageName, mIconUrl, renderType;
    protected View mediaView;
    protected Bitmap mLogoBitmap;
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
}
