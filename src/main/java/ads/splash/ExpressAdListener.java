/*
 * Connects one native express ad's render and interaction callbacks to a single AdRequest. On a
 * successful render, the view is handed to the ViewHost, wrapped or bare depending on the
 * configured layout mode, or it is added directly to the last activity's content. The request is
 * then finished and the view stored in the shared ExpressAdCache under the request id. Clicks,
 * shows and render failures are forwarded to the same request.
 */
package ads.splash;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.core.AdManager;
import app.bitmap.util.AppLog2;
import app.config.xml.PromoConfig;
import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.TextBuilder;
import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;

public class ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressAdCache viewCache;
    public final AdRequest adModel;
    public final ViewHost adCallback;

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        String str = HeadlineAdAdapter.TAG;
        AppLog2.log(str, Base64DecryptKt.decryptBase64(new byte[]{}, 186) + width + Base64DecryptKt.decryptBase64(new byte[]{}, 45) + height);
        // A request that is already closed gets nothing shown, and it is neither finished nor
        // cached.
        if (this.adModel.getState() == AdRequest.STATE_CLOSED) {
            return;
        }
        Activity lastActivity = AdManager.getInstance().getLastActivity();
        AppLog2.log(str, NativeStringDecoder.decodeString(new byte[]{}, 190) + lastActivity.toString() + NativeStringDecoder.decodeString(new byte[]{}, 38) + lastActivity.getClass().getName());
        // While the second manager reports itself disabled, the request fails with an empty code
        // and the rendered view is dropped.
        if (AdManager2.getInstance().isDisabled()) {
            this.adModel.onError("", Base64DecryptKt.decryptBase64(new byte[]{}, 196));
            AppLog2.log(str, NativeStringDecoder.decodeString(new byte[]{}, 51));
            return;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
        layoutParams.gravity = 81;
        view.setId(R.id.rmm);
        FrameLayout frameLayout = new FrameLayout(AdManager.getInstance().getLastActivity());
        if (this.adCallback != null) {
            // Layout mode 0 wraps the view in a new FrameLayout using the bottom-centered params.
            // Any other mode passes the bare view, and the params go unused.
            if (PromoConfig.getInstance().getLayoutMode() == 0) {
                frameLayout.addView(view, layoutParams);
                this.adCallback.onImageReady(frameLayout, Base64DecryptKt.decryptBase64(new byte[]{}, 53));
            } else {
                this.adCallback.onImageReady(view, Base64DecryptKt.decryptBase64(new byte[]{}, 175));
            }
        } else {
            // With no host, the view is laid over the last activity's existing content, anchored
            // bottom-center.
            AdManager.getInstance().getLastActivity().addContentView(view, layoutParams);
        }
        // Only the display paths reach this point, so only views actually shown are cached under
        // the request id.
        this.adModel.finish();
        this.viewCache.views.put(this.adModel.getId(), view);
    }

    @Override
    public void onAdClicked(View view, int type) {
        AppLog2.log(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 242) + type);
        this.adModel.onClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        AppLog2.log(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 199) + type);
        this.adModel.onShown();
        // The show event is reported after the request has been told it was shown.
        Inspent.tjShowEvent(this.adModel);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        String str = HeadlineAdAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        // Builds a log line from the failure code and message, then logs it under the adapter tag.
        TextBuilder.appendDecoded(new byte[]{}, 23, builder, code);
        TextBuilder.appendDecodedAndLog(new byte[]{}, 74, builder, msg, str);
        // The int code is passed as a string, matching the string-code form used by the disabled
        // path in onRenderSuccess.
        this.adModel.onError(String.valueOf(code), msg);
    }

    /**
     * adCallback may be null, which selects the direct-to-activity path in onRenderSuccess.
     */
    public ExpressAdListener(ExpressAdCache viewCache, AdRequest adModel, ViewHost adCallback) {
        this.viewCache = viewCache;
        this.adModel = adModel;
        this.adCallback = adCallback;
    }
}
