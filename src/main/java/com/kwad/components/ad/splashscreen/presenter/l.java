/*
 * Runs a combined rotate-and-slide splash interaction. as() registers with ES and reads the slide
 * info from the ad's matrix data. It then listens on the slide path view: a long enough swipe is
 * reported with code 153, and a touch inside the round slide view, or any touch when h.n(mAdInfo)
 * holds, goes to lX. initView inflates the combo layout and records the round view's screen bounds
 * after layout. The rotate listener fy is built in lR and driven by lS and lT, while o() reacts to
 * its trigger. onUnbind undoes the registration made in as().
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.d_2;
import com.kwad.components.ad.splashscreen.widget.KsRotateTypeTwoView;
import com.kwad.components.ad.splashscreen.widget.KsSlideArrowView;
import com.kwad.components.ad.splashscreen.widget.KsSlideRoundView;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.c_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.bd;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public final class l extends i implements View.OnClickListener, com.kwad.components.ad.splashscreen.g,
    com.kwad.sdk.core.f.a_2 {
  private TextView Fr;
  /**
   * The swipe length in dp that a swipe must reach before it is reported; it is copied from
   * FA.convertDistance.
   */
  private double Fz;
  /**
   * The screen offset of Ft. Touch coordinates relative to Ft plus this offset give screen
   * coordinates.
   */
  private float FD;
  private float FE;
  private com.kwad.sdk.core.f.c fy;
  private KsRotateTypeTwoView Fu;
  private View Fv;

  /**
   * FH is set once the round view's bounds are measured and FI once Ft's offset is measured. The
   * hit test in c() runs only when both are true.
   */
  private boolean FH = false;
  private boolean FI = false;

  private KsSlideRoundView Fs;
  private KsSlideArrowView Fx;
  private KsSlideArrowView Fy;
  private KsSplashSlidePathView Ft;
  /**
   * The width and height of the round view, measured together with FB and FC in initView.
   */
  private float FF;
  private float FG;

  private float FB;
  private float FC;

  private long mStartTime;

  private AdInfo mAdInfo;

  private d_2 Fw;

  private AdMatrixInfo.SplashSlideInfo FA;

  /**
   * Sends code 53 with value 2 to ES.c, using the context from lY. Both the round-view hit and the
   * h.n fallback in c() end here.
   */
  private void lX() {
    com.kwad.components.ad.splashscreen.h host = ES;
    if (host != null) {
      host.c(1, lY(), 53, 2);
    }
  }

  @Override
  public final void Y(final int curCountDownTimeMs) {
  }

  @Override
  public final void as() {
    // The start time is taken before super.as(), so Et covers the span up to the first posted task
    // on the root view.
    mStartTime = SystemClock.elapsedRealtime();
    super.as();

    if (ES == null) {
      return;
    }
    View rootView = getRootView();
    if (rootView == null) {
      return;
    }

    // The post runs after the pending layout. For example, a start of 1000 ms and a run at 1250 ms
    // give Et = 250.
    rootView.post(new bd() {
      @Override
      public final void doTask() {
        com.kwad.components.ad.splashscreen.h videoPresenter = ES;
        if (videoPresenter != null) {
          videoPresenter.Et = SystemClock.elapsedRealtime() - mStartTime;
        }
      }
    });

    ES.a(this);
    mAdInfo = com.kwad.sdk.core.response.b.e.ei(((com.kwad.sdk.mvp.a_2) ES).mAdTemplate);

    // Any null link in this adMatrixInfo chain throws and lands in the catch below. Ft is then
    // left without a touch listener.
    try {
      FA = mAdInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
      Fz = FA.convertDistance;

      // A ViewStub can be inflated only once, and after that its id no longer resolves. A second
      // as() therefore falls back to the inflated root id.
      ViewStub vsSlideTouchView = (ViewStub) findViewById(R.id.ksad_splash_slideTouchView);
      if (vsSlideTouchView != null) {
        Ft = (KsSplashSlidePathView) vsSlideTouchView.inflate();
      } else {
        Ft = (KsSplashSlidePathView) findViewById(R.id.ksad_splash_slideview_root);
      }

      if (Ft != null) {
        Ft.setOnSlideTouchListener(new KsSplashSlidePathView.a_2() {
          @Override
          public void a(float downX, float downY, float upX, float upY) {
            // The straight-line swipe length. A swipe from (100,100) to (400,500) gives dx 300 and
            // dy 400, so 500 px. At a density of 2 that is 250 dp, which is then compared with Fz.
            double distanceDoublePow = Math.pow(upX - downX, 2) + Math.pow(upY - downY, 2);
            double distance = Math.sqrt(distanceDoublePow);
            float value = com.kwad.sdk.c.a.a_2.px2dip(lY(), (float) distance);
            if (value >= Fz) {
              com.kwad.components.ad.splashscreen.h videoPresenter = ES;
              if (videoPresenter != null) {
                videoPresenter.a(1, lY(), 153, 2, new com.kwad.components.ad.splashscreen.h.a_2() {
                  @Override
                  public final void b(@NonNull com.kwad.sdk.core.adlog.c.b arg1) {
                    arg1.cZ(FA.style);
                    // The dp distance is cut to an int before it is logged alongside the slide
                    // style.
                    arg1.da((int) value);
                  }
                });
              }
            }
          }

          @Override
          public void c(MotionEvent event) {
            if (FH && FI) { // 控件定位完成
              // 触点落在圆形滑动控件区域内
              float px = event.getX() + FD;
              float py = event.getY() + FE;
              if (px >= FB && px <= FB + FF
                  && py >= FC && py <= FC + FG) {
                l.this.lX();
                return;
              }
            }

            // A touch outside the round view, or one before both measurements finish, still counts
            // when h.n(mAdInfo) is true.
            if (com.kwad.components.ad.splashscreen.h.n(mAdInfo)) {
              l.this.lX();
            }
          }
        });

        // The offset is read in a post so that Ft has been laid out; before that,
        // getLocationOnScreen would not reflect its final place.
        Ft.post(new bd() {
          @Override
          public void doTask() {
            int[] tmp = new int[2];
            Ft.getLocationOnScreen(tmp);
            FD = tmp[0];
            FE = tmp[1];
            FI = true;
          }
        });
      }
    } catch (Exception e) {
      com.kwad.sdk.core.d.c.printStackTrace(e);
    }
  }

  @Override
  public final void by() {
    c_2.cc(((com.kwad.sdk.mvp.a_2) ES).mAdTemplate);
  }

  @Override
  public final void initView() {

    // The same stub-or-root fallback as for the slide path view, so repeated initView calls still
    // find the combo layout.
    ViewStub vsSlideTouchView = (ViewStub) findViewById(R.id.ksad_rotate_combo_layout);
    if (vsSlideTouchView != null) {
      Fv = vsSlideTouchView.inflate();
    } else {
      Fv = findViewById(R.id.ksad_rotate_combo_root);
    }

    Fs = (KsSlideRoundView) findViewById(R.id.ksad_rotate_combo_slide_round_img);
    Fr = (TextView) findViewById(R.id.ksad_rotate_combo_action_text);
    Fu = (KsRotateTypeTwoView) findViewById(R.id.ksad_rotate_combo_rotate_view);
    Fx = (KsSlideArrowView) findViewById(R.id.ksad_rotate_combo_slide_arrow_top);
    Fy = (KsSlideArrowView) findViewById(R.id.ksad_rotate_combo_slide_arrow_bottom);
    // Both arrows get a 200 ms animation delay. lU additionally starts the top arrow 200 ms after
    // the bottom one.
    Fx.setAnimationDelayTime(200);
    Fy.setAnimationDelayTime(200);
    // The bounds are measured after layout, because width and height are 0 before then. FH then
    // enables the hit test in c().
    Fs.post(new bd() {
      @Override
      public void doTask() {
        int[] tmp = new int[2];
        Fs.getLocationOnScreen(tmp);
        FB = tmp[0];
        FC = tmp[1];
        FF = Fs.getWidth();
        FG = Fs.getHeight();
        FH = true;
      }
    });
  }

  @Override
  public final void j(int showType, String text) {
    if (Fr != null) {
      // Every showType other than 2 gets a fixed prefix from oooO0O0o before the text; type 2
      // shows the text unchanged.
      if (showType != 2) {
        text = oooO0O0o.oooO0O0o(new byte[]{}, 84) + text;
      }
      Fr.setText(text);
    }
  }

  @Override
  public final void lP() {
    // Fw is rebuilt on each call from the current ad template with the value 10. Its lc() text
    // replaces the action text.
    Fw = d_2.a(
        ((com.kwad.sdk.mvp.a_2) ES).mAdTemplate,
        com.kwad.sdk.core.response.b.e.ei(((com.kwad.sdk.mvp.a_2) ES).mAdTemplate),
        ES.mApkDownloadHelper, 10);

    if (Fr != null) {
      Fr.setText(Fw.lc());
    }
  }

  @Override
  public final void lQ() {
    // Nothing is shown or logged until the combo view exists and ES is set. The value 200 is then
    // passed both to c_2.b and to aY.
    if (Fv == null || ES == null) {
      return;
    }
    Fv.setVisibility(View.VISIBLE);
    c_2.b(((com.kwad.sdk.mvp.a_2) ES).mAdTemplate, 200, null);
    com.kwad.components.core.webview.tachikoma.e.a_2.uW().aY(200);
  }

  @Override
  public final void lR() {
    AdMatrixInfo.RotateInfo rotateInfo = com.kwad.sdk.core.response.b.b.dj(((com.kwad.sdk.mvp.a_2) ES).mAdTemplate);
    // fy is created and subscribed only once. Later calls just hand it new rotate info, so the
    // listener is not added twice.
    if (fy == null) {
      fy = new com.kwad.sdk.core.f.c(rotateInfo);
      fy.a(this);
    } else {
      fy.b(rotateInfo);
    }

    if (Fu != null) {
      Fu.setOnClickListener(this);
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
    // The arrows are animated only if both exist. The bottom arrow starts on the next frame and
    // the top one 200 ms later.
    if (Fx != null && Fy != null) {
      Fx.postDelayed(new bd() {
        @Override
        public void doTask() {
          Fx.lU();
        }
      }, 200);

      Fy.post(new bd() {
        @Override
        public void doTask() {
          Fy.lU();
        }
      });
    }

    if (Fu != null) {
      Fu.post(new bd() {
        @Override
        public void doTask() {
          Fu.lU();
        }
      });
    }

    if (Fs != null) {
      Fs.post(new bd() {
        @Override
        public void doTask() {
          Fs.lU();
        }
      });
    }
  }

  /**
   * Uses the presenter's context, falling back to Fv's when getContext throws or returns null. The
   * result is null if Fv is also missing.
   */
  @Nullable
  public final Context lY() {
    Context context = null;
    try {
      context = getContext();
    } catch (Throwable throwable) {
      com.kwad.sdk.core.d.c.printStackTrace(throwable);
    }
    if (context == null && Fv != null) {
      context = Fv.getContext();
    }
    return context;
  }

  /**
   * Does the same as lT: it passes the context to fy.bA.
   */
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
    // The trigger is ignored when ES.Ee.vA() is false or when oz() reports a dialog. Otherwise all
    // four views get na(), code 161 is logged with the action, and lW and then lT run.
    if (isCanShake && !isDialogShow) {
      Fx.na();
      Fy.na();
      Fs.na();
      Fu.na();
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
    com.kwad.components.ad.splashscreen.h host = ES;
    if (host != null) {
      // Any click on Fu, the only view this listener is set on, sends code 162 with value 1.
      host.c(1, lY(), 162, 1);
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
    com.kwad.sdk.core.d.c.d(oooO0O0o.oooO0O0o(new byte[]{}, 213), zXgq.oooO0O0o(new byte[]{}, 35));
    // This removes the registration made by ES.a(this) in as(), so ES no longer calls back into an
    // unbound presenter.
    if (ES != null) {
      ES.b(this);
    }
  }
}
