/*
 * Makes the single deferred binding attempt that AdViewBinder.registerAd schedules 200 ms after
 * finding the main view detached. If the view now has a parent, it binds through the renderer with
 * the same click list, request and NativeAdInfo. If it is still detached, it prints a stack trace
 * and stops without rescheduling, so the ad views stay unbound.
 */
package ad.sdk.report;

import android.view.View;
import android.view.ViewGroup;

import com.m.codec.NativeStringDecoder;

import java.util.List;

public class RegisterRetryTask implements Runnable {
    private final AdViewBinder viewBinder;
    private final View view;
    private final List list;

    public RegisterRetryTask(AdViewBinder viewBinder, View view, List list) {
        this.viewBinder = viewBinder;
        this.view = view;
        this.list = list;
    }

    @Override
    public void run() {
        if (((ViewGroup)this.view.getParent()) != null) {
            NativeAdRenderer.bindAdViewsFor(this.viewBinder.loadListener.renderer, (ViewGroup) this.view, this.list, this.viewBinder.data, this.viewBinder.loadListener.request, this.viewBinder.adInfo);
        } else {
            try {
                // The exception is thrown and caught at once, only to print a stack trace. Nothing
                // propagates, and no further attempt is scheduled.
                throw new Exception(NativeStringDecoder.decode(new byte[]{}, 56));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
