/*
 * Runs when the host layout registers an ad's views. For bidding requests it sends the win
 * notification with the ad's own ECPM. It then installs an AdClickListener on the same clickable
 * list and hands the main view to the renderer's bindAdViews. If the main view has no parent yet,
 * binding is postponed by 200 ms through RegisterRetryTask.
 */
package ad.sdk.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.m.codec.NativeStringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

import app.ads.view.AdContainer;
import app.ads.view.ViewBinder;
import app.bitmap.util.AppLog2;
import app.crypto.strings.StringDecoder;
import app.ads.view.NativeAdInfo;

class AdViewBinder implements AdContainer.AdBindCallback {

    final AdLoadListener loadListener;
    final NativeUnifiedADData data;
    final NativeAdInfo adInfo;

    public AdViewBinder(AdLoadListener loadListener, NativeUnifiedADData data, NativeAdInfo adInfo) {
        this.loadListener = loadListener;
        this.data = data;
        this.adInfo = adInfo;
    }

    @Override
    public void registerAd(ViewBinder itemViewBinder, List<View> clickableViews, FrameLayout.LayoutParams view) {
        final View container = itemViewBinder.getMainView();

        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 2), StringDecoder.decryptString(new byte[]{}, 227));

        // The win notice is sent at registration time and uses the ad's own ECPM as the price.
        if (this.loadListener.request.isBidding()) {
            this.data.sendWinNotification(this.data.getECPM());
        }

        // The listener gets the same list object that bindAdViews clears and refills, so the click
        // and exposure handlers see the views bindAdViews selected.
        data.setNativeAdEventListener(new AdClickListener(this, clickableViews));

        // Only one deferred attempt is made. RegisterRetryTask checks the parent again once and
        // does not reschedule itself.
        if (((ViewGroup)container.getParent()) == null) {
            container.postDelayed(new RegisterRetryTask(this, container, clickableViews), 200);
        } else {
            NativeAdRenderer.bindAdViewsFor(this.loadListener.renderer, (ViewGroup) container, clickableViews, this.data, this.loadListener.request, this.adInfo);
        }
    }
}
