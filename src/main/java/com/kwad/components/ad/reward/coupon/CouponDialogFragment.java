/*
 * Shows a full-window coupon dialog for an ad. show() packs the ad template as JSON, plus an
 * optional source point, into the fragment arguments; onCreate unpacks them; createContentView
 * builds a CouponDialogView, styles the dialog window and binds the template data. The view
 * reports button taps and the end of its exit animation through CouponDialogView.Listener. A tap
 * dismisses the dialog and is forwarded to the caller's ClickListener, while the close callback
 * only dismisses.
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.liveend.LiveEndData;
import com.kwad.components.core.proxy.BaseDialogFragment;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class CouponDialogFragment extends BaseDialogFragment implements CouponDialogView.Listener {
    private AdTemplate mAdTemplate;
    private CouponDialogView couponView;
    private ClickListener listener;
    private int[] sourceLocation;

    /**
     * Does nothing when either template or activity is null. The listener is kept in a field
     * rather than in the Bundle, which is why onActionClick checks it for null.
     */
    public static void show(Activity activity, AdTemplate template, ClickListener clickListener, int[] sourceLocation) {
        if (template != null) {
            if (activity != null) {
                String templateJson = template.toJson().toString();
                Bundle arguments = new Bundle();
                // This key and the one read in onCreate come from identical decoder calls;
                // changing one without the other would leave onCreate unable to find the template.
                arguments.putString(NativeStringDecoder.decodeString(new byte[]{}, 141), templateJson);
                arguments.putIntArray(Base64DecryptKt.decryptBase64(new byte[]{}, 54), sourceLocation);
                CouponDialogFragment fragment = new CouponDialogFragment();
                fragment.setListener(clickListener);
                fragment.setArguments(arguments);
                fragment.show(activity.getFragmentManager(), NativeStringDecoder.decodeString(new byte[]{}, 118));
            }
        }
    }

    private void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Relies on onCreate having already filled sourceLocation and mAdTemplate from the
        // arguments; either may still be null here.
        this.couponView = new CouponDialogView(inflater.getContext(), container, this.sourceLocation);
        this.couponView.setListener(this);
        Window window = this.getDialog().getWindow();
        // Clears decor padding, blocks cancel on outside touch, fills the screen, removes dimming
        // and sets a transparent background, so only the inflated layout is visible.
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            this.getDialog().setCanceledOnTouchOutside(false);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0.0F);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        this.couponView.bind(LiveEndData.fromAdTemplate(this.mAdTemplate));
        this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Consume the back key press so the dialog cannot be dismissed with it.
            @Override
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of the back key returns true; its ACTION_UP and every other
                // key return false.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN ? true : false;
            }
        });
        return this.couponView.getRootLayout();
    }

    /**
     * Dismisses before calling the listener, so the callback runs with the dialog already being
     * removed.
     */
    @Override
    public final void onActionClick() {
        this.dismiss();
        if (this.listener != null) {
            this.listener.onActionClick();
        }

    }

    /**
     * Called by the view once its exit animation ends; it does not notify the ClickListener.
     */
    @Override
    public final void onClose() {
        this.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            if (arguments.containsKey(NativeStringDecoder.decodeString(new byte[]{}, 141))) {
                try {
                    String templateJson = arguments.getString(NativeStringDecoder.decodeString(new byte[]{}, 141));
                    // The template object is created before parsing, so a JSON failure leaves
                    // mAdTemplate as a fresh, partly filled object rather than null; it stays null
                    // only when the key is absent.
                    this.mAdTemplate = new AdTemplate();
                    this.mAdTemplate.parseJson(new JSONObject(templateJson));
                } catch (Exception e) {
                    Log2.printStackTraceOnly(e);
                }
            }

            if (arguments.containsKey(Base64DecryptKt.decryptBase64(new byte[]{}, 54))) {
                this.sourceLocation = arguments.getIntArray(Base64DecryptKt.decryptBase64(new byte[]{}, 54));
            }
        }

    }

    /**
     * Implemented by the caller of show to learn that the coupon's action button was pressed.
     */
    public interface ClickListener {
        void onActionClick();
    }
}
