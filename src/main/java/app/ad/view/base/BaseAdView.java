/*
 * Base container for native ad views. The constructor stores the ad item and, when it carries
 * AdInfo, asks the subclass to build its layout through initView. showAd checks that AdInfo exists
 * and that the view has no parent yet before delegating to the subclass's loadAd. closeAd tears
 * the view down in stages, each in its own try block so a failure in one does not stop the next.
 * Clicks are reported to AdManager by slot id after a short delay on the main thread.
 */
package app.ad.view.base;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oh.xbt.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.ui.toast.DisplayUtils;
import app.update.install.Logger;
import app.update.install.MainThreadPoster;
import app.ad.view2.AdViewCallback;
import app.ad.view2.NativeAdItem;
import app.ad.core.AdData;
import app.ad.core.AdInfo;
import app.ad.core.AdManager;
import app.common.codec.ByteStringDecoder;

public abstract class BaseAdView extends FrameLayout implements AdView {
    //底层承载view
    public List<View> views;
    public NativeAdItem adData;
    public boolean rendered;     //是否已经渲染
    public AdViewCallback.ViewListener callback;
    public Animator animator;
    public Bitmap bitmap;
    public OnCloseListener closeListener;
    public List<NativeAdItem> closeListeners;
    public AdInfo adInfo;
    public List<AdInfo> adInfos;

    /**
     * Goes through the three-argument chain with no attributes and default style 0.
     */
    public BaseAdView( @NonNull Context context,  NativeAdItem adData) {
        this(context,null,adData);
    }


    public BaseAdView(@NonNull Context context,  @Nullable AttributeSet attrs,
            NativeAdItem adData) {
        this(context,attrs,0,adData);
    }

    public BaseAdView(@NonNull Context context,  @Nullable AttributeSet attrs,int defStyleAttr,
            NativeAdItem adData) {
        super(context,attrs,defStyleAttr);
        views = new ArrayList<>();
        this.adData = adData;
        // Without an ad item or its AdInfo the view stays empty: adInfo remains null and initView
        // is never called, so a later showAd logs an error and returns.
        if (adData == null || adData.getAdInfo() == null) {
            return;
        }
        this.adData = adData;
        this.adInfo = adData.getAdInfo();
        // initView runs while the subclass constructor is still inside super(), so subclass fields
        // with initializers are not yet assigned when it executes.
        initView();
    }
    public abstract void initView();
    public abstract void loadAd(AdData adData);
    public abstract void renderAd(AdData adData, String s);
    public abstract void registerView(AdViewCallback callback);
    public abstract void setAdResources(AdData adData);
    public abstract void setMediaViewParams(View mediaView);
    public abstract void setImageViewParams(Bitmap bitmap);
    public abstract String getAdId();
    public abstract boolean isValid();
    @Override
    public void onClick(){
        // The click is reported 500 ms later on the main thread, and adInfo is read only when the
        // runnable runs. A close(1) within that window nulls adInfo, so the report is skipped.
        MainThreadPoster.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                        if (adInfo != null) {
                            AdManager.getInstance().onAdClick(adInfo.getSlotId());
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                        Logger.debug(ByteStringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 76) + t);
                    }
            }
        }, 500);
    }

    @Override
    public void closeAd() {
        // The no-argument close uses reason 1, the only reason that also fires close callbacks and
        // destroys the ad data.
        closeAd(1);
    }

    /**
     * Order is: cancel the animation, detach and clear the child views, drop the bitmap, then, for
     * reason 1 only, notify, release and destroy. Any other reason does only the visual cleanup
     * and leaves adData, adInfo and the listeners set.
     */
    public void closeAd(int reason) {
        //.2  关闭动画
        try {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        } catch (Exception e) {
            Logger.warn(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 114), e);
        }

        //.3  清空view
        try {
            removeAllViews();
            DisplayUtils.ViewUtils.removeFromParent(this);
            views.clear();
        } catch (Exception ee) {
            Logger.warn(ByteStringDecoder.decode(new byte[]{}, 208), ByteStringDecoder.decode(new byte[]{}, 246), ee);
        }
        //.4  释放bitmap
        if (bitmap != null && !bitmap.isRecycled()) {
            // Only the field reference is cleared; the bitmap object itself is not recycled here.
            bitmap = null;
        }
        //.5  回调关闭
        if (reason == 1) {
            try {
                if (closeListener != null) {
                    closeListener.onClose();
                }
                if (adInfo != null) {
                    // A slot id of -1 skips onClosed and instead reports three events (close,
                    // skip, complete) straight from the event data. release runs in either branch.
                    if (adInfo.getSlotId() != -1){
                        adInfo.onClosed();
                    }else {
                        AdInfo.report(adInfo.getEventData(StringDecoder.decode(new byte[]{}, 158)), AdInfo.EventType.CLOSE, adInfo.getExtras());
                        AdInfo.report(adInfo.getEventData(StringDecoder.decode(new byte[]{}, 184)), AdInfo.EventType.SKIP, adInfo.getExtras());
                        AdInfo.report(adInfo.getEventData(ByteStringDecoder.decode(new byte[]{}, 228)), AdInfo.EventType.COMPLETE, adInfo.getExtras());

                    }
                    adInfo.release();
                }
            } catch (Exception ee) {
                Logger.warn(StringDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 36), ee);
            }
            //.6  广告销毁
            try {
                if (adData != null) {
                    adData.destroy();
                    adData = null;
                }
                // Clearing the listeners and adInfo means a delayed click or a second close finds
                // nothing to notify.
                closeListener = null;
                callback = null;
                adInfo = null;
            } catch (Exception ee) {
                Logger.warn(StringDecoder.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 161), ee);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.closeListener = onCloseListener;
    }

    @Override
    public void showAd(AdData adData) {
        if (adInfo == null){
            Logger.error(ByteStringDecoder.decode(new byte[]{}, 8), ByteStringDecoder.decode(new byte[]{}, 190));
            return;
        }
        // A view that already has a parent is treated as already shown: the error is reported
        // through adInfo and loadAd is not called again.
        if (getParent() != null){
            Logger.error(StringDecoder.decode(new byte[]{}, 107),  StringDecoder.decode(new byte[]{}, 33)+ this);
                adInfo.reportError(ByteStringDecoder.decode(new byte[]{}, 244),
                        ByteStringDecoder.decode(new byte[]{}, 222), "","");
            return;
        }
        loadAd(adData);
    }
}
