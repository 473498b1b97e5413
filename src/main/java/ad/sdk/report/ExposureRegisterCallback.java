package ad.sdk.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.view.AdContainer;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public class ExposureRegisterCallback implements AdContainer.AdRegistrar {

    public final NativeExpressAdListener listener;
    public final NativeExpressADView adView;

    public ExposureRegisterCallback(NativeExpressAdListener nativeExpressAdListener, NativeExpressADView nativeExpressADView) {
        this.listener = nativeExpressAdListener;
        this.adView = nativeExpressADView;
    }

    @Override
    public void registerAd(ViewGroup container, List<View> list, FrameLayout.LayoutParams param) {
        if (container != null) {
            // The eCPM comes from the view cached under this request id in the loader, not from
            // adView, so it depends on onADLoaded having stored that entry first.
            adView.sendWinNotification(((NativeExpressADView) NativeExpressAdLoader.getAdViews(listener.loader).get(listener.request.getRequestId())).getECPM());
            // With the entry gone, a later NativeExpressAdLoader.releaseAd for this request finds
            // nothing and sends no loss notification.
            NativeExpressAdLoader.getAdViews(listener.loader).remove(listener.request.getRequestId());
            // With a null container nothing happens here, so no win notification is sent either.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this, container));
        }
    }
}
