/*
 * A FrameLayout meant to host one native ad. It keeps a close listener and a view binder and can
 * recolor its own background. In this class, renderView and closeAd have empty bodies, so the
 * container draws no ad content by itself.
 */
package app.ads.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 存放一个原生广告的容器类view
 */
@Deprecated
public class NativeAdContainer2 extends FrameLayout{
    private CloseListener closeListener;
    private ViewBinder viewBinder;
    private View rootView;
    public NativeAdContainer2(Context context) {
        // Passes a null attribute set, so the layout gets no XML attributes from this constructor.
        super(context, null);
        // rootView points at the container itself, so setRootViewBg colors the whole container.
        rootView = this;
    }

    public void renderView(final NativeAdInfo info, final int adSourcePlat, final int adSourceId){

    }

    @Deprecated
    public void setClickCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    public void closeAd() {
    }

    public void setRootViewBg(int colorValue){
        rootView.setBackgroundColor(colorValue);
    }

    public ViewBinder getViewBinder(){
        return viewBinder;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public interface CloseListener {
        void onClose();
    }
}
