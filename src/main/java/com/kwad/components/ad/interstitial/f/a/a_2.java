/*
 * Presenter for an interstitial ad page that drives a template-rendered view and relays its
 * callbacks into the shared page context `lf` inherited from the superclass. `onCreate` builds the
 * component `hC`, `as` starts it with the activity, the ad result data and this object as the
 * callback, and `onUnbind` releases it with `ka`. Calls coming back from the view are routed as
 * follows: lifecycle event names go to the listener `lf.jz`, mute queries are answered from
 * `lf.bT`, and view configuration is applied to `lf`.
 */
package com.kwad.components.ad.interstitial.f.a;

import androidx.annotation.Nullable;

import com.kwad.components.ad.interstitial.f.c;
import com.kwad.components.core.webview.jshandler.ay;
import com.kwad.components.core.webview.tachikoma.bridge.o;
import com.kwad.components.core.webview.tachikoma.bridge.p;
import com.kwad.components.core.webview.tachikoma.model.n;
import com.kwad.components.core.webview.tachikoma.model.u;
import com.kwad.components.core.webview.tachikoma.i;
import com.kwad.components.core.webview.tachikoma.j;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.t;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.widget.e;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

public abstract class a_2 extends com.kwad.components.ad.interstitial.f.b implements j {
    private i hC;

    /**
     * Static accessor that lets the anonymous handler registered in the two-argument `a` reach the
     * protected field `lf`.
     */
    public static c a(a_2 presenter) {
        return presenter.lf;
    }

    /**
     * The empty callbacks required by `j` do nothing here; the non-final ones can still be
     * overridden by subclasses, while the final ones cannot.
     */
    @Override
    public void a(ay jsHandlerBase) {
    }

    @Override
    public final void a(p conditionalHandler) {
    }

    @Override
    public final void f(AdTemplate adTemplate) {
    }

    @Override
    public final void a(n dataInfo) {
    }

    @Override
    public void a(u resultInfo) {
    }

    @Override
    public void a(WebCloseStatus webCloseStatus) {
    }

    @Override
    public void a(t webViewHandler, b_2 webBridge) {
        webViewHandler.c(new com.kwad.components.core.webview.tachikoma.b.i(new com.kwad.components.core.webview.tachikoma.b.i.a_2() { // from class: com.kwad.components.ad.interstitial.f.a.a_2.1
            @Override
            public final void a(com.kwad.sdk.core.webview.d.b.a_2 webViewConfig) {
                // Reports with the values 1 and 177 for the current ad template before applying
                // the received configuration.
                com.kwad.components.ad.interstitial.report.a_2.ey().a(((com.kwad.sdk.mvp.a_2) a_2.a(a_2.this)).mAdTemplate, 1L, 177L);
                a_2.this.a(webViewConfig);
            }
        }));
    }

    @Override
    public final void a(com.kwad.components.core.webview.jshandler.a_2.a_3 jsHandlerParams) {
        // Returns silently when either the page context or its listener is absent, so no event is
        // delivered.
        if (this.lf == null || this.lf.jz == null) {
            return;
        }
        // Forward the ad lifecycle event named by the JS call to the listener
        String str = jsHandlerParams.ZY;
        // 65535 is the largest char value and acts as a no-match sentinel, so an unrecognised name
        // fires none of the branches below.
        char callType = 65535;
        // The hash code only narrows the candidates; `equals` confirms the match, so a different
        // string with the same hash keeps the sentinel.
        switch (str.hashCode()) {
            case -2079474009:
                if (str.equals(StringDecoder.decodeString(new byte[]{}, 89))) {
                    callType = 4;
                    break;
                }
                break;
            case -1929947611:
                if (str.equals(StringDecoder.decodeString(new byte[]{}, 13))) {
                    callType = 0;
                    break;
                }
                break;
            case -1228923142:
                if (str.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 195))) {
                    callType = 3;
                    break;
                }
                break;
            case 1609027339:
                if (str.equals(Base64DecryptKt.decryptBase64(new byte[]{}, 129))) {
                    callType = 2;
                    break;
                }
                break;
            case 1852274314:
                if (str.equals(StringDecoder.decodeString(new byte[]{}, 167))) {
                    callType = 1;
                    break;
                }
                break;
        }
        if (callType == 0) {
            this.lf.jz.onAdShow();
            return;
        }
        if (callType == 1) {
            this.lf.jz.onAdClicked();
        } else if (callType == 2) {
            this.lf.jz.onPageDismiss();
        } else if (callType == 3) {
            this.lf.jz.onAdClosed();
        } else if (callType == 4) {
            this.lf.jz.onSkippedAd();
        }
    }

    @Override
    public final void a(o muteHandler) {
        n dataInfo = new n();
        // Inverts the sound setting: with video sound enabled, `afc` is false, and with it
        // disabled, `afc` is true.
        dataInfo.afc = !this.lf.bT.isVideoSoundEnable();
        muteHandler.c(dataInfo);
    }

    @Override
    public final void a(@Nullable com.kwad.sdk.core.webview.d.b.a_2 webViewConfig) {
        c pageContext = this.lf;
        // The flag is set before `b` runs, so it is already true while the configuration values
        // are applied.
        pageContext.lh = true;
        pageContext.b(webViewConfig.aLc, webViewConfig.lH);
    }

    @Override
    public void as() {
        super.as();
        // Depends on `onCreate` having run first, since `hC` is only assigned there.
        this.hC.a(getActivity(), this.lf.mAdResultData, this);
    }

    @Override
    public e getTouchCoordsView() {
        return this.lf.ln;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.hC = new i(-1L, getContext());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        i tachikomaComponent = this.hC;
        // The null check covers an unbind that happens without a prior `onCreate`.
        if (tachikomaComponent != null) {
            tachikomaComponent.ka();
        }
    }
}
