/*
 * Assembles the splash screen's child presenters once as() runs. After the parent's as(), cC is
 * posted to the UI thread, and it adds each presenter through a(..., true) in a fixed order. The
 * ad info decides the branches: bc picks d and t or else h, and aP adds f. The Ek flag on ES or
 * the dS, dM and dQ checks pick one interaction presenter, and the bN flag leaves out the play
 * card.
 */
package com.kwad.components.ad.splashscreen.presenter;

import com.dlsj.mfwfyjl.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.bd;
import com.kwad.sdk.utils.bt;

public final class j extends e {
  private void cC() {
    AdInfo adInfo = com.kwad.sdk.core.response.b.e.ei(this.ES.mAdTemplate);
    a(new b(), true);
    a(new c(), true);
    if (com.kwad.sdk.core.response.b.a_2.bc(adInfo)) {
      a(new d(), true);
      a(new t(), true);
    } else {
      a(new h(), true);
    }
    e presenter;
    if (this.ES.Ek) {
      presenter = new s();
    } else {
      boolean shakeEnable = com.kwad.sdk.core.response.b.b.dM(adInfo);
      boolean rotateEnable = com.kwad.sdk.core.response.b.b.dQ(adInfo);
      boolean slideEnable = com.kwad.sdk.core.response.b.b.dY(adInfo);
      boolean slidePathEnable = com.kwad.sdk.core.response.b.b.dS(adInfo);
      // The checks run in priority order: slide path wins over shake, and shake wins over rotate.
      // If only dY holds, or none holds, s is used.
      if (slidePathEnable) {
        presenter = new q();
      } else if (shakeEnable) {
        presenter = new o();
      } else if (rotateEnable) {
        presenter = new m();
      } else if (slideEnable) {
        presenter = new s();
      } else {
        presenter = new s();
      }
    }
    a(presenter, true);
    if (com.kwad.sdk.core.response.b.a_2.aP(adInfo)) {
      a(new f(), true);
    }

    if (!this.ES.bN) {
      a(new com.kwad.components.ad.splashscreen.presenter.playcard.b(), true);
    }

    a(new a_2(), true);
    a(new g(), true);
  }

  @Override
  public final void as() {
    super.as();
    bt.postOnUiThread(new bd() {
      @Override
      public final void doTask() {
        j.this.cC();
      }
    });
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    // The value 0 is View.VISIBLE, so the bj2 view is shown as soon as the presenter is created.
    findViewById(R.id.bj2).setVisibility(0);
  }
}
