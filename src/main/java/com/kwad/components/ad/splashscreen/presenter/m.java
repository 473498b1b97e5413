/*
 * Runs a rotate-only splash interaction. initView records the start time, inflates the rotate
 * layout and makes FO clickable. as() registers with ES and posts the elapsed time into Et after
 * layout. lP fills the hint and action texts from the ad, and lQ shows the view and logs 184. The
 * rotate listener fy is set up in lR and driven by lS and lT, and o() reacts to its trigger until
 * onUnbind removes the registration.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.d_2;
import com.kwad.components.ad.splashscreen.widget.KsRotateView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.c_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.bd;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public final class m extends i implements View.OnClickListener, com.kwad.components.ad.splashscreen.g,
    com.kwad.sdk.core.f.a_2 {
  private TextView Fr;
  private TextView FP;
  private com.kwad.sdk.core.f.c fy;
  private KsRotateView FO;
  private View FN;

  private long mStartTime;

  private d_2 Fw;

  @Override
  public final void Y(final int curCountDownTimeMs) {

  }

  @Override
  public final void as() {
    super.as();
    View rootView = getRootView();
    if (rootView == null) {
      return;
    }
    // mStartTime is set in initView, so Et spans from view setup until the first posted task on
    // the root view runs after layout.
    rootView.post(new bd() {
      @Override
      public final void doTask() {
        if (ES != null) {
          ES.Et = SystemClock.elapsedRealtime() - mStartTime;
        }
      }
    });
    if (ES != null) {
      ES.a(this);
    }

  }

  @Override
  public final void by() {
    c_2.cc(((com.kwad.sdk.mvp.a_2) ES).mAdTemplate);
  }

  @Override
  public final void initView() {
    mStartTime = SystemClock.elapsedRealtime();
    // Inflating a ViewStub works once; later calls resolve the inflated root by its own id
    // instead.
    ViewStub vsRotate = (ViewStub) findViewById(R.id.ksad_rotate_layout);
    if (vsRotate != null) {
      FN = vsRotate.inflate();
    } else {
      FN = findViewById(R.id.ksad_rotate_root);
    }

    FP = (TextView) findViewById(R.id.ksad_rotate_text);
    Fr = (TextView) findViewById(R.id.ksad_rotate_action);
    FO = (KsRotateView) findViewById(R.id.ksad_rotate_view);
    FO.setOnClickListener(this);
  }

  @Override
  public final void j(int showType, String text) {
    if (Fr != null) {
      // Type 2 shows the text as it is; every other type gets a fixed prefix from zXgq before the
      // text.
      if (showType == 2) {
        Fr.setText(text);
      } else {
        Fr.setText(zXgq.oooO0O0o(new byte[]{}, 13) + text);
      }
    }
  }

  @Override
  public final void lP() {
    com.kwad.sdk.core.response.model.AdInfo adInfo =
        com.kwad.sdk.core.response.b.e.ei(((com.kwad.sdk.mvp.a_2) ES).mAdTemplate);
    // Fw is built with the value 1, and its lc() text, after a fixed prefix, becomes the action
    // text.
    Fw = d_2.a(
        ((com.kwad.sdk.mvp.a_2) ES).mAdTemplate,
        adInfo,
        ES.mApkDownloadHelper, 1
    );

    if (FP != null) {
      // The hint text comes from dB of the ad info, not from Fw.
      FP.setText(com.kwad.sdk.core.response.b.b.dB(adInfo));
    }

    if (Fr != null) {
      Fr.setText(zXgq.oooO0O0o(new byte[]{}, 20) + Fw.lc());
    }
  }

  @Override
  public final void lQ() {
    // Showing and logging are skipped until the rotate view exists and ES is set. Then 184 goes to
    // both c_2.b and aY.
    if (FN == null || ES == null) {
      return;
    }
    FN.setVisibility(View.VISIBLE);
    c_2.b(((com.kwad.sdk.mvp.a_2) ES).mAdTemplate, 184, null);
    com.kwad.components.core.webview.tachikoma.e.a_2.uW().aY(184);
  }

  @Override
  public final void lR() {
    AdMatrixInfo.RotateInfo rotateInfo = com.kwad.sdk.core.response.b.b.dj(((com.kwad.sdk.mvp.a_2) ES).mAdTemplate);
    // fy is created and subscribed once; later calls only pass it the new rotate info.
    if (fy == null) {
      fy = new com.kwad.sdk.core.f.c(rotateInfo);
      fy.a(this);
    } else {
      fy.b(rotateInfo);
    }
  }

  @Override
  public final void lS() {
    if (fy != null) {
      fy.bz(lY());
    }
  }

  @Override
  public final void lT() {
    if (fy != null) {
      fy.bA(lY());
    }
  }

  @Override
  public final void lU() {
    if (FO == null) {
      return;
    }
    // The animation is posted so that it starts after FO has been laid out.
    FO.post(new bd() {
      @Override
      public void doTask() {
        FO.lU();
      }
    });
  }

  /**
   * Prefers the presenter's context and falls back to FN's when getContext throws or returns null.
   * The result may be null.
   */
  @Nullable
  private Context lY() {
    Context context = null;
    try {
      context = getContext();
    } catch (Throwable throwable) {
      com.kwad.sdk.core.d.c.printStackTrace(throwable);
    }
    if (context == null && FN != null) {
      context = FN.getContext();
    }
    return context;
  }

  @Override
  public final void li() {
    if (fy != null) {
      fy.bA(lY());
    }
  }

  @Override
  public final void o(final String action) {
    boolean isCanShake = ES.Ee.vA();
    boolean isDialogShow = com.kwad.components.core.e.c.b.oz();
    // The trigger counts only when ES.Ee.vA() is true and oz() reports no dialog. FO then gets
    // na(), code 161 is logged with the action, and lW and lT follow.
    if (isCanShake && !isDialogShow) {
      FO.na();
      com.kwad.components.ad.splashscreen.h host = ES;
      if (host != null) {

        host.a(1, lY(), 161, 2, new com.kwad.components.ad.splashscreen.h.a_2() {
              @Override
              public final void b(@NonNull com.kwad.sdk.core.adlog.c.b arg1) {
                arg1.dq(action);
              }
            }
        );
      }
      lW();
      lT();
    }
  }

  @Override
  public final void onClick(View v) {
    // A click on FO sends code 162 with value 1 to ES.c.
    ES.c(1, lY(), 162, 1);
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
    com.kwad.sdk.core.d.c.d(oooO0O0o.oooO0O0o(new byte[]{}, 198), oooO0O0o.oooO0O0o(new byte[]{}, 235));
    // This undoes ES.a(this) from as(), so ES stops calling back into this presenter.
    if (ES != null) {
      ES.b(this);
    }
  }
}
