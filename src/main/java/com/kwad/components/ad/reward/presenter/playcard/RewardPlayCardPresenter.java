/*
 * Shows a card over a playing video once playback passes a trigger point while enough of the video
 * remains, then pauses playback and opens a dialog. as() reads the ad info, creates the dialog
 * once, and registers the progress, resume-intercept and play listeners; onUnbind removes them and
 * resets every flag. The shared state from com.kwad.components.core.q.a_2.sd() is written by the
 * a(params) callback and read back by the play listener and the dialog's dismiss listener, which
 * turn it into a w result sent through jsHandler. a(WebCloseStatus) either grants the reward and
 * closes, or resumes playback that showEndCard paused.
 */
package com.kwad.components.ad.reward.presenter.playcard;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.g_2;
import com.kwad.components.ad.reward.popup.d;
import com.kwad.components.ad.reward.presenter.tkcard.g;
import com.kwad.components.ad.reward.presenter.i;
import com.kwad.components.core.l.a.b;
import com.kwad.components.core.proxy.f;
import com.kwad.components.core.video.l;
import com.kwad.components.core.webview.jshandler.ad;
import com.kwad.components.core.webview.jshandler.ay;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.bridge.o;
import com.kwad.components.core.webview.tachikoma.bridge.p;
import com.kwad.components.core.webview.tachikoma.model.n;
import com.kwad.components.core.webview.tachikoma.model.u;
import com.kwad.components.core.webview.tachikoma.model.w;
import com.kwad.components.core.webview.tachikoma.f_2;
import com.kwad.components.core.webview.tachikoma.j;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.t;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.core.webview.c.c;
import com.kwad.sdk.utils.an;
import com.kwad.sdk.utils.ap;
import com.kwad.sdk.utils.bo;
import com.kwad.sdk.utils.bt;
import com.m.codec.StringDecoder;

import app.common.codec.ByteStringDecoder;
import runtime.support.text.builder.TextBuilder;

public final class RewardPlayCardPresenter extends g implements j {
    private f_2 jsHandler;
    private d dialog;

    /**
     * Returns true only while yo exists and is VISIBLE, so a resume is intercepted for as long as
     * the card is showing.
     */
    private g_2.b interceptResumeListener = new g_2.b() {

        @Override
        public final boolean interceptPlayCardResume() {
            if (yo != null) {
                return yo.getVisibility() == View.VISIBLE;
            }
            return false;
        }
    };
    /**
     * Set in as() from aL(mAdInfo) multiplied by 1000; playback must be past this position before
     * the card may appear.
     */
    private long triggerDurationMs;
    /**
     * Latches after the first showing so progress callbacks trigger the card at most once per
     * bind; cleared in onUnbind.
     */
    private boolean endCardShown;
    /**
     * Set by showEndCard; a(WebCloseStatus) resumes playback only when this is true.
     */
    private boolean pausedForEndCard;
    /**
     * Set by the play listener's d and cleared by its c and by as(); while true, closing the card
     * does not resume playback.
     */
    private boolean sideDismissed;
    private AdInfo mAdInfo;

    private final l progressListener = new l() {
        @Override
        public final void onMediaPlayProgress(long duration, long currentPosition) {
            super.onMediaPlayProgress(duration, currentPosition);
            long videoDuration = g_2.a(duration, mAdInfo);
            long blockSec = com.kwad.sdk.core.response.b.a_2.aM(mAdInfo) * 1000L;

            // Worked example: triggerDurationMs 5000, aM giving 3 so blockSec 3000, videoDuration
            // 30000; at position 6000 both tests pass (24000 > 3000), but at 28000 only 2000
            // remains, so nothing is shown.
            boolean show = currentPosition > triggerDurationMs
                    && videoDuration - currentPosition > blockSec;
            if (!show) {
                return;
            }

            if (endCardShown) {
                return;
            }

            // When aN is 1, the card is skipped if ap.an is true for the package from ay; for any
            // other style it is skipped while rX.hi is set.
            int adStyle = com.kwad.sdk.core.response.b.a_2.aN(mAdInfo);
            if (adStyle == 1) {
                String packageName = com.kwad.sdk.core.response.b.a_2.ay(mAdInfo);
                if (ap.an(getContext(), packageName)) {
                    return;
                }
            } else {
                if (rX.hi) {
                    return;
                }
            }

            // The flag is set before the dialog opens and playback pauses, so later progress
            // callbacks return at the check above.
            endCardShown = true;
            dialog.a(rX.getActivity(), rX.mAdResultData, RewardPlayCardPresenter.this);
            showEndCard();
        }
    };

    /**
     * c clears sideDismissed and reports a result through jsHandler using the same rules as the
     * dialog's dismiss listener, except that when si() is 1 and ap.an is true it sends afh 2 and
     * stores aK(2).
     */
    private final com.kwad.components.core.l.a.a_2 playListener = new b() {
        @Override
        public final void c(f proxy) {
            sideDismissed = false;
            if (jsHandler == null) {
                return;
            }
            w dismissResult = new w();
            // When sj() is set it is cleared first; afh is 1 if aN is 0 or sf() is true, else 0,
            // and the method returns without checking the branch below.
            if (com.kwad.components.core.q.a_2.sd().sj()) {
                com.kwad.components.core.q.a_2.sd().aO(false);
                if (com.kwad.sdk.core.response.b.a_2.aN(mAdInfo) == 0 || com.kwad.components.core.q.a_2.sd().sf()) {
                    dismissResult.afh = 1;
                } else {
                    dismissResult.afh = 0;
                }
                jsHandler.b(dismissResult);
                return;
            }
            // Reached only when sh() holds and aN is 1; an si() value other than 1 or 3 sends
            // nothing.
            if (com.kwad.components.core.q.a_2.sd().sh()
                    && com.kwad.sdk.core.response.b.a_2.aN(mAdInfo) == 1) {
                if (com.kwad.components.core.q.a_2.sd().si() == 1) {
                    String packageName = com.kwad.sdk.core.response.b.a_2.ay(mAdInfo);
                    if (ap.an(getContext(), packageName)) {
                        dismissResult.afh = 2;
                        com.kwad.components.core.q.a_2.sd().aK(2);
                        jsHandler.b(dismissResult);
                    } else {
                        dismissResult.afh = 0;
                        jsHandler.b(dismissResult);
                    }
                } else if (com.kwad.components.core.q.a_2.sd().si() == 3) {
                    dismissResult.afh = 1;
                    com.kwad.components.core.q.a_2.sd().aK(0);
                    jsHandler.b(dismissResult);
                }
            }
        }

        @Override
        public final void d(f proxy) {
            super.d(proxy);
            sideDismissed = true;
        }
    };

    private f_2 createJsHandler() {
        // The anonymous subclass only delegates to super, so the handler behaves exactly as f_2.
        return new f_2() {
            @Override
            public final void a(String type, @NonNull c jsCallbackContext) {
                super.a(type, jsCallbackContext);
            }
        };
    }

    /**
     * A fresh handler is created and registered on every call; until this runs jsHandler is null
     * and both dismissal paths return early.
     */
    @Override
    public final void a(com.kwad.sdk.components.t t, b_2 b) {
        jsHandler = createJsHandler();
        t.c(jsHandler);
    }

    @Override
    public final String getTKReaderScene() {
        return ByteStringDecoder.decode(new byte[]{}, 101);
    }

    /**
     * Screen pixels are divided by the value from ba and rounded half up, e.g. 1080 / 2.75 =
     * 392.7, plus 0.5 gives 393.2, stored as 393.
     */
    @Override
    public final void a(ad.a_2 dempJsHandler) {
        final float density = com.kwad.sdk.c.a.a_2.ba(getContext());
        dempJsHandler.width = (int) (bo.getScreenWidth(getContext()) / density + 0.5f);
        dempJsHandler.height = (int) (bo.getScreenHeight(getContext()) / density + 0.5f);
    }

    @Override
    public final void a(ay returnCloseHandler) {
    }

    /**
     * The callback records params.aLb in the shared state only when aO(mAdInfo) holds. -1 clears
     * the aO flag and resets aK to 0. Any other value sets aO(true) and stops if aF is false;
     * otherwise it moves si() from 2 to 3, or sets it to 1. The dismissal listeners later branch
     * on these si() values.
     */
    @Override
    public final void a(@Nullable com.kwad.sdk.core.webview.d.b.a_2 params) {
        rX.qn.cw();
        String tag = ByteStringDecoder.decode(new byte[]{}, 116);
        TextBuilder.appendInt(new StringBuilder(StringDecoder.decodeString(new byte[]{}, 13)), params.aLb, tag);
        if (!com.kwad.sdk.core.response.b.a_2.aO(mAdInfo)) {
            return;
        }
        com.kwad.components.core.q.a_2.sd().aJ(params.aLb);
        int i = params.aLb;
        if (i == -1) {
            com.kwad.components.core.q.a_2.sd().aO(false);
            com.kwad.components.core.q.a_2.sd().aK(0);
        } else {
            if (!com.kwad.sdk.core.response.b.a_2.aF(mAdInfo)) {
                com.kwad.components.core.q.a_2.sd().aO(true);
                return;
            }
            if (com.kwad.components.core.q.a_2.sd().si() == 2) {
                com.kwad.components.core.q.a_2.sd().aK(3);
                return;
            }
            com.kwad.components.core.q.a_2.sd().aK(1);
        }
    }

    @Override
    public final void a(WebCloseStatus status) {
        // qG is true only for a non-null status with interactSuccess set.
        rX.qG = status != null && status.interactSuccess;
        int playableClose = com.kwad.components.core.q.a_2.sd().se();
        if (rX.qo != null) {
            boolean needGrant = false;
            if (rX.qG) {
                rX.qo.ku();
                // The reward is granted only when the interaction succeeded and se() is 1;
                // needGrant then suppresses the resume below so playback stays paused while
                // closing.
                if (playableClose == 1) {
                    grantRewardAndClose();
                    needGrant = true;
                }
            }
            // Playback resumes only if the card paused it, the side view was not dismissed and no
            // reward is being granted.
            if (pausedForEndCard && !sideDismissed && !needGrant) {
                rX.qo.resume();
            }
        }
        // yo is hidden on every close, even when rX.qo is null.
        yo.setVisibility(View.GONE);
    }

    /**
     * Both branches run the same steps in the same order: onRewardVerify if rX.qn is present, then
     * pause, then gl. i.z(rX) only decides whether they are deferred 200 ms on the UI thread.
     */
    private void grantRewardAndClose() {
        boolean needHooked = i.z(rX);
        String tag = StringDecoder.decodeString(new byte[]{}, 227);
        TextBuilder.appendBoolean(new StringBuilder(StringDecoder.decodeString(new byte[]{}, 6)), needHooked, tag);
        if (needHooked) {
            bt.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    if (rX.qn != null) {
                        rX.qn.onRewardVerify();
                    }
                    rX.qo.pause();
                    rX.gl();
                }
            }, 200L);
        } else {
            if (rX.qn != null) {
                rX.qn.onRewardVerify();
            }
            rX.qo.pause();
            rX.gl();
        }
    }

    /**
     * A render failure logs and hides yo, so a card that failed to render is never left visible.
     */
    @Override
    public final void a(TKRenderFailReason failReason) {
        com.kwad.sdk.core.d.c.d(ByteStringDecoder.decode(new byte[]{}, 237),
                StringDecoder.decodeString(new byte[]{}, 77));
        yo.setVisibility(View.GONE);
    }

    @Override
    public final void f(AdTemplate adTemplate) {
    }

    @Override
    public final com.kwad.sdk.widget.e getTouchCoordsView() {
        return rX.mRootContainer;
    }

    @Override
    public final void as() {
        super.as();
        getContext();
        // If an.OR() is false, no listener is registered and the card can never appear for this
        // bind.
        if (!an.OR()) {
            return;
        }
        sideDismissed = false;
        com.kwad.sdk.core.d.c.d(StringDecoder.decodeString(new byte[]{}, 98),
                ByteStringDecoder.decode(new byte[]{}, 55));
        // The dialog is built once and reused until onUnbind releases it through ka and clears the
        // field.
        if (dialog == null) {
            // The rules match the play listener's c, except that when si() is 1 and ap.an is true
            // nothing is sent and aK is left unchanged.
            dialog = new d(rX, -1L, getContext(), new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface p1) {
                    if (jsHandler == null) {
                        return;
                    }
                    w dismissResult = new w();
                    if (com.kwad.components.core.q.a_2.sd().sj()) {
                        com.kwad.components.core.q.a_2.sd().aO(false);
                        if (com.kwad.sdk.core.response.b.a_2.aN(mAdInfo) == 0 || com.kwad.components.core.q.a_2.sd().sf()) {
                            dismissResult.afh = 1;
                        } else {
                            dismissResult.afh = 0;
                        }
                        jsHandler.b(dismissResult);
                        return;
                    }
                    if (com.kwad.components.core.q.a_2.sd().sh()
                            && com.kwad.sdk.core.response.b.a_2.aN(mAdInfo) == 1) {
                        if (com.kwad.components.core.q.a_2.sd().si() == 1) {
                            String packageName = com.kwad.sdk.core.response.b.a_2.ay(mAdInfo);
                            if (!ap.an(getContext(), packageName)) {
                                dismissResult.afh = 0;
                                jsHandler.b(dismissResult);
                            }
                        } else if (com.kwad.components.core.q.a_2.sd().si() == 3) {
                            dismissResult.afh = 1;
                            com.kwad.components.core.q.a_2.sd().aK(0);
                            jsHandler.b(dismissResult);
                        }
                    }
                }
            });
        }
        // mAdInfo and triggerDurationMs are assigned before the progress listener is registered,
        // because its callbacks read both.
        mAdInfo = com.kwad.sdk.core.response.b.e.ei(rX.mAdTemplate);
        triggerDurationMs = com.kwad.sdk.core.response.b.a_2.aL(mAdInfo) * 1000L;
        if (rX.qo != null) {
            rX.qo.a(progressListener);
        }
        rX.a(interceptResumeListener);
        rX.PF.add(playListener);
    }

    @Override
    public final void az() {
    }

    /**
     * yo is made visible and playback pauses if present; pausedForEndCard records this so a later
     * close can resume.
     */
    private void showEndCard() {
        yo.setVisibility(View.VISIBLE);
        if (rX.qo != null) {
            rX.qo.pause();
        }
        pausedForEndCard = true;
    }

    /**
     * The teardown undoes as(): listeners are removed, the dialog is released, yo is hidden, the
     * shared sd() state is cleared and the flags are reset, so the next bind starts with no card
     * shown.
     */
    @Override
    public final void onUnbind() {
        super.onUnbind();
        if (rX.qo != null) {
            rX.qo.b(progressListener);
        }
        rX.b(interceptResumeListener);
        rX.PF.remove(playListener);
        if (this.dialog != null) {
            this.dialog.ka();
            this.dialog = null;
        }
        yo.setVisibility(View.GONE);
        com.kwad.components.core.q.a_2.sd().clear();
        endCardShown = false;
        pausedForEndCard = false;
        sideDismissed = false;
    }

    @Override
    public final void a(u resultInfo) {
    }

    @Override
    public final void a(p muteHandler) {
    }

    @Override
    public final void a(o conditionalHandler) {
    }

    @Override
    public final void a(n dataInfo) {
    }

    @Override
    public final int ix() {
        return R.id.ksad_js_task;
    }

    /**
     * The template id comes from dH applied to rX.mAdTemplate.
     */
    @Override
    public final String getTkTemplateId() {
        return com.kwad.sdk.core.response.b.b.dH(rX.mAdTemplate);
    }
}
