package ad.sdk.report;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.ui.toast.DensityUtils;
import app.bitmap.util.MmkvStringStore;
import app.bitmap.util.AppLog2;
import ad.manager.core.AdManager2;
import app.crypto.strings.StringDecoder;
import com.m.codec.NativeStringDecoder;

public class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ExposureRegisterCallback exposureCallback;
    public final ViewGroup container;

    public LayoutSizeListener(ExposureRegisterCallback exposureRegisterCallback, ViewGroup viewGroup) {
        this.exposureCallback = exposureRegisterCallback;
        this.container = viewGroup;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed before anything else, so later layout passes don't write the
        // width again and don't log again.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The pixel width is converted with the current activity from AdManager2. The resulting dp
        // value becomes the loader's cachedWidth, and the next line reads it back.
        NativeExpressAdLoader.setCachedWidth(exposureCallback.listener.loader, DensityUtils.pxToDp(AdManager2.getInstance().getCurrentActivity(), container.getWidth()));

        int width = NativeExpressAdLoader.getCachedWidth(exposureCallback.listener.loader);
        // loadAd reads these keys back as feedAdWidth and subtracts 30 when no explicit width is
        // given. For example, a stored 360 gives a requested width of 330.
        MmkvStringStore.reportInt(NativeStringDecoder.decode(new byte[]{}, 39), NativeStringDecoder.decode(new byte[]{}, 152), width);
        // The log message carries three values: the ad view's height, then the container's width
        // and height, all in pixels.
        String info = exposureCallback.adView.getHeight() + StringDecoder.decode(new byte[]{}, 181) + container.getWidth() + StringDecoder.decode(new byte[]{}, 46) + container.getHeight();
        AppLog2.info(StringDecoder.decode(new byte[]{}, 52), info);
        // The same container size converted to dp, which gives a figure comparable with the width
        // stored above.
        String info2 = NativeStringDecoder.decode(new byte[]{}, 124) + DensityUtils.pxToDp(AdManager2.getInstance().getCurrentActivity(), container.getWidth()) + StringDecoder.decode(new byte[]{}, 2) + DensityUtils.pxToDp(AdManager2.getInstance().getCurrentActivity(), container.getHeight());
        AppLog2.info(StringDecoder.decode(new byte[]{}, 118), info2);
    }
}
