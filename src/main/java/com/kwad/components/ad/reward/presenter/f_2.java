/*
 * Static helpers that decide what a reward ad does when its video is skipped, finished or closed,
 * and then drive the chosen path on the shared reward context. The public entry a(context,
 * isEndCardComplete) and v(context) branch on context flags and ad fields. They may call
 * onRewardVerify through y, show an end card through the private a or through w, move the player
 * to its end through r and s, or finish through p, x and ia. u then tries, in order, three ways to
 * open the ad's target, guarded by a 300 ms window kept in the static tS. r and o set context.qI,
 * and v shows the card from w only while it is unset.
 */
package com.kwad.components.ad.reward.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.config.b;
import com.kwad.components.ad.reward.l_2;
import com.kwad.sdk.core.logger.c;
import com.kwad.sdk.core.response.adinfo.e;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.bd;
import com.kwad.sdk.utils.bt;
import com.text.codec.TextCodec;

import strings.codec.decode.bytes.core.ByteDecoder;

import org.json.JSONObject;

public final class f_2 {
    /**
     * Elapsed-realtime stamp, in ms, of the last u call that passed the window check. It is
     * static, so the window spans all contexts. It starts at 0, so the first call passes once the
     * device has been up 300 ms.
     */
    private static long tS = 0;

    /**
     * True when e.k accepts the template together with b.k of its ad info; a(context, boolean) and
     * v both branch on K or L.
     */
    private static boolean K(final AdTemplate adTemplate) {
        return e.k(adTemplate, b.k(e.ei(adTemplate)));
    }

    private static boolean L(final AdTemplate adTemplate) {
        return e.L(adTemplate);
    }

    private static boolean S(final AdTemplate adTemplate) {
        return com.kwad.sdk.core.response.b.a_2.ak(e.ei(adTemplate));
    }

    /**
     * Builds an end card for the context and registers it with callbacks that hold context.E(true)
     * while the card is shown and reset it with E(false) on every exit callback, pausing and
     * resuming the player plugin around it. The log tag gets a suffix only when ad(adInfo) is
     * positive and L(adInfo) exceeds it, e.g. 30 and 45 but not 0 and 45.
     */
    private static void a(final com.kwad.components.ad.reward.g_2 context, @NonNull final com.kwad.components.ad.reward.h_2.b listener) {
        final AdTemplate adTemplate = context.mAdTemplate;
        AdInfo adInfo = e.ei(adTemplate);
        final JSONObject reportExtData = context.mReportExtData;
        String logTag = ByteDecoder.decode(new byte[]{}, 3);
        long rewardDuration = com.kwad.sdk.core.response.b.a_2.ad(adInfo);
        if (rewardDuration > 0 && com.kwad.sdk.core.response.b.a_2.L(adInfo) > rewardDuration) {
            StringBuilder builder = new StringBuilder(TextCodec.decode(new byte[]{}, 111)).append(rewardDuration);
            logTag = strings.codec.append.helper.AppendDecoder.appendDecoded(new byte[]{}, 112, builder);
        }
        final com.kwad.components.ad.reward.h_2.c endCard = com.kwad.components.ad.reward.h_2.a(context, logTag);
        com.kwad.components.ad.reward.g_2.a(context, endCard, new com.kwad.components.ad.reward.h_2.b() {

            @Override
            public final void gB() {
                com.kwad.components.ad.reward.m.e plugin = context.qo;
                if (plugin != null) {
                    plugin.pause();
                }
                context.E(true);
                // Style 0 is reported through j, every other style through b with 149.
                if (endCard.getStyle() == 0) {
                    com.kwad.sdk.core.adlog.c_2.j(adTemplate, reportExtData);
                } else {
                    com.kwad.sdk.core.adlog.c_2.b(adTemplate, 149, reportExtData);
                }
            }

            @Override
            public final void gK() {
                context.E(false);
                com.kwad.components.ad.reward.m.e plugin = context.qo;
                if (plugin != null) {
                    plugin.resume();
                }
                // Styles 1, 2, 5 and 8 report through p with 150; any other style, including 0,
                // reports through k.
                if (endCard.getStyle() == 1 || endCard.getStyle() == 2
                        || endCard.getStyle() == 5 || endCard.getStyle() == 8) {
                    com.kwad.sdk.core.adlog.c_2.p(adTemplate, 150);
                } else {
                    com.kwad.sdk.core.adlog.c_2.k(adTemplate, reportExtData);
                }
            }

            @Override
            public final void G(boolean isClose) {
                context.E(false);
                // 151 is reported only when the card ends without isClose, but the caller's
                // listener hears both outcomes.
                if (!isClose) {
                    com.kwad.sdk.core.adlog.c_2.p(adTemplate, 151);
                }
                if (listener != null) {
                    listener.G(isClose);
                }
            }

            @Override
            public final void h(int type, final int choose) {
                super.h(type, choose);
                // Forwards the card's type and choice to context.a with 1 as first argument; gI
                // below does the same with the fixed pair 156 and 1.
                context.a(1, context.mContext, type, choose);
            }

            @Override
            public final void gI() {
                super.gI();
                com.kwad.sdk.core.adlog.c_2.p(adTemplate, 150);
                context.a(1, context.mContext, 156, 1);
            }

            @Override
            public final void gJ() {
                super.gJ();
                context.E(false);
            }
        });
    }

    /**
     * Without context.qD it leaves through o. Otherwise it reports progress through q first. When
     * neither K nor L holds and rc has reached ag(adInfo), it calls N(2) if rd is set or N(1) if
     * not, then y, then ends through p or r. In every other case it may show an end card before
     * ending.
     */
    public static void a(final com.kwad.components.ad.reward.g_2 context, final boolean isEndCardComplete) {
        final AdTemplate adTemplate = context.mAdTemplate;
        AdInfo adInfo = e.ei(adTemplate);
        if (!context.qD) {
            o(context);
            return;
        }
        q(context);
        // toEndCard is 1 only when gx() is false and S holds for the template; it decides whether
        // the else branch shows an end card first.
        int toEndCard = ((!context.gx()) && (S(context.mAdTemplate))) ? 1 : 0;
        if (!K(adTemplate) && (!L(adTemplate))
                && (context.rc >= com.kwad.sdk.core.response.b.a_2.ag(adInfo))) {
            // With qW set it ends at ia before N or y can run.
            if (context.qW) {
                context.ia();
                return;
            } else if (!context.rd && context.rc < com.kwad.sdk.core.response.b.a_2.ag(adInfo)) {
                if (isEndCardComplete) {
                    context.ia();
                }
                return;
            }

            if (context.rd) {
                context.N(2);
            } else {
                context.N(1);
            }
            y(context);
            // bV(adInfo) picks the ending: p, or r followed by l_2.j.
            if (com.kwad.sdk.core.response.b.a_2.bV(adInfo)) {
                p(context);
            } else {
                r(context);
                l_2.j(context);
            }
        } else {
            if (toEndCard != 0) {
                a(context, new com.kwad.components.ad.reward.h_2.b() {

                    @Override
                    public final void G(boolean isClose) {
                        super.G(isClose);
                        // After the card closes, b.k(adInfo) ends at ia at once; otherwise it
                        // takes the same bV split as below, with e standing for p.
                        if (b.k(adInfo)) {
                            context.ia();
                        } else if (com.kwad.sdk.core.response.b.a_2.bV(adInfo)) {
                            f_2.e(context);
                        } else {
                            f_2.r(context);
                            l_2.j(context);
                        }
                    }
                });
                return;
            }
            if (com.kwad.sdk.core.response.b.a_2.bV(adInfo)) {
                p(context);
            } else {
                r(context);
                l_2.j(context);
            }
        }
    }

    /**
     * Returns true to stop u when b.hm() is false, when cX(adInfo) is empty, when b.hl() is zero
     * or less, or when h.a_2.dy() has reached that limit. For example, with a limit of 3, dy() at
     * 3 stops, while dy() at 2 goes on.
     */
    private static boolean a(final AdInfo adInfo, final String logTag) {
        if (!b.hm()) {
            c.e(logTag, TextCodec.decode(new byte[]{}, 173));
            return true;
        }
        if (TextUtils.isEmpty(com.kwad.sdk.core.response.b.a_2.cX(adInfo))) {
            return true;
        }
        int dailyLimit = b.hl();
        strings.codec.append.helper.AppendDecoder.logInt(new StringBuilder(ByteDecoder.decode(new byte[]{}, 114)), dailyLimit, logTag);
        if (dailyLimit <= 0) {
            return true;
        }
        return com.kwad.components.ad.reward.h.a_2.dy() >= dailyLimit;
    }

    /**
     * Checks bJ true, aF false and e.k true in that order; the first that matches logs its tip and
     * returns true. Otherwise it returns g_2.g(adInfo), logging a tip only when that is true.
     */
    private static boolean a(final String logTag, final AdTemplate adTemplate, final AdInfo adInfo) {
        String tips;

        if (com.kwad.sdk.core.response.b.a_2.bJ(adInfo)) {
            tips = TextCodec.decode(new byte[]{}, 125);
        } else if (!com.kwad.sdk.core.response.b.a_2.aF(adInfo)) {
            tips = TextCodec.decode(new byte[]{}, 249);
        } else if (e.k(adTemplate, b.k(adInfo))) {
            tips = TextCodec.decode(new byte[]{}, 89);
        } else {
            if (!com.kwad.components.ad.reward.g_2.g(adInfo)) {
                return false;
            }
            tips = TextCodec.decode(new byte[]{}, 179);
        }
        c.i(logTag, tips);
        return true;
    }

    /**
     * Public wrapper for p, used by the end-card listener in a.
     */
    public static void e(final com.kwad.components.ad.reward.g_2 context) {
        p(context);
    }

    /**
     * Public wrapper for s, so the delayed runnable in r can reach it.
     */
    public static void f(final com.kwad.components.ad.reward.g_2 context) {
        s(context);
    }

    /**
     * Public wrapper for x, called when the card from w closes.
     */
    public static void g(final com.kwad.components.ad.reward.g_2 context) {
        x(context);
    }

    /**
     * Handles the case without qD. bU(adInfo) leads to p and qF leads to r. Otherwise it sets qI,
     * calls jw through the qw callback, reports onVideoSkipToEnd with 0, releases the plugin,
     * calls gl and ends with u.
     */
    private static void o(final com.kwad.components.ad.reward.g_2 context) {
        AdInfo adInfo = e.ei(context.mAdTemplate);
        if (com.kwad.sdk.core.response.b.a_2.bU(adInfo)) {
            p(context);
            return;
        }

        if (context.qF) {
            r(context);
            return;
        }
        context.qI = true;
        com.kwad.components.ad.reward.g_2.a(context.qw, new com.kwad.sdk.f.a_2() {

            private void c(com.kwad.components.ad.reward.k.a_2 jsBridgeContext) {
                jsBridgeContext.jw();
            }

            @Override
            public final void accept(Object o) {
                c((com.kwad.components.ad.reward.k.a_2) o);
            }
        });
        context.qn.onVideoSkipToEnd(0L);
        com.kwad.sdk.core.adlog.c_2.i(context.mAdTemplate, context.mReportExtData);
        com.kwad.components.ad.reward.m.e plugin = context.qo;
        if (plugin != null) {
            plugin.release();
        }
        context.gl();
        u(context);
    }

    /**
     * Runs on the UI thread; ia comes last, after gy, onVideoSkipToEnd with the current rc, and
     * release.
     */
    private static void p(final com.kwad.components.ad.reward.g_2 context) {
        bt.runOnUiThread(new bd() {

            @Override
            public final void doTask() {
                context.gy();
                context.qn.onVideoSkipToEnd(context.rc);
                context.release();
                context.ia();
            }
        });
    }

    /**
     * Reports rb and rc divided by 1000 through cU and cV together with cR(69). The int cast
     * truncates, e.g. rb 30500 gives 30 and rc 12999 gives 12.
     */
    private static void q(final com.kwad.components.ad.reward.g_2 context) {
        int duration;
        int currentPlayTime;
        if (context.rb != 0) {
            duration = (int) (context.rb / 1000);
        } else {
            duration = 0;
        }
        if (context.rc != 0) {
            currentPlayTime = (int) (context.rc / 1000);
        } else {
            currentPlayTime = 0;
        }
        com.kwad.sdk.core.adlog.c.b reportActionExtParams = new com.kwad.sdk.core.adlog.c.b().cR(69).cU(duration).cV(currentPlayTime);
        com.kwad.sdk.core.adlog.c_2.e(context.mAdTemplate, context.mReportExtData, reportActionExtParams);
    }

    /**
     * Sets qI and calls gy, then runs s. When i.z(context) holds, s runs through f 200 ms later on
     * the UI thread; otherwise it runs at once.
     */
    public static void r(final com.kwad.components.ad.reward.g_2 context) {
        context.qI = true;
        context.gy();
        if (i.z(context)) {
            bt.runOnUiThreadDelay(new Runnable() {

                @Override
                public final void run() {
                    f_2.f(context);
                }
            }, 200L);
        } else {
            s(context);
        }
    }

    /**
     * Calls jw through the qw callback, then skipToEnd on the player plugin when qo is not null.
     */
    private static void s(final com.kwad.components.ad.reward.g_2 context) {
        com.kwad.components.ad.reward.g_2.a(context.qw, new com.kwad.sdk.f.a_2() {

            private void c(com.kwad.components.ad.reward.k.a_2 jsBridgeContext) {
                jsBridgeContext.jw();
            }

            @Override
            public final void accept(Object o) {
                c((com.kwad.components.ad.reward.k.a_2) o);
            }
        });
        com.kwad.components.ad.reward.m.e plugin = context.qo;
        if (plugin != null) {
            plugin.skipToEnd();
        }
    }

    public static void t(final com.kwad.components.ad.reward.g_2 context) {
        x(context);
        context.ia();
    }

    /**
     * Each accepted call passes the two stop checks first. It then tries download.a.b.E on
     * cU(adInfo), then the URL from cX, then utils.e.i. The first success is reported with the
     * shared extraData and followed by h.a_2.I(ctx). If all three fail, only a log line is
     * written.
     */
    public static void u(final com.kwad.components.ad.reward.g_2 context) {
        String logTag = ByteDecoder.decode(new byte[]{}, 54);
        c.d(logTag, TextCodec.decode(new byte[]{}, 15));
        long now = SystemClock.elapsedRealtime();
        // Ignore calls that arrive within 300 ms of the previous one.
        if (now - tS < 300) {
            c.d(logTag, TextCodec.decode(new byte[]{}, 128));
            return;
        }

        // Only accepted calls move tS. With calls at 1000, 1200 and 1350 ms, the second is dropped
        // and the third passes, being 350 ms after the first.
        tS = now;
        final AdTemplate adTemplate = context.mAdTemplate;
        AdInfo adInfo = e.ei(adTemplate);
        if (a(adInfo, logTag)) {
            return;
        }

        final Context ctx = context.mContext;
        if (a(logTag, adTemplate, adInfo)) {
            return;
        }

        com.kwad.sdk.core.adlog.c.b extraData = new com.kwad.sdk.core.adlog.c.b().cP(182).db(8);
        int result = com.kwad.sdk.core.download.a.b.E(ctx, com.kwad.sdk.core.response.b.a_2.cU(adInfo));
        // Only a result of exactly 1 counts as success; any other value falls through to the
        // market URL.
        boolean isDeepLinkOK = result == 1;
        c.i(logTag, new StringBuilder(TextCodec.decode(new byte[]{}, 78)).append(isDeepLinkOK).toString());

        if (isDeepLinkOK) {
            com.kwad.components.ad.reward.j.b.a(adTemplate,
                    ByteDecoder.decode(new byte[]{}, 168),
                    ByteDecoder.decode(new byte[]{}, 149), extraData, null);
            com.kwad.components.ad.reward.h.a_2.I(ctx);
            return;
        }

        String marketUrl = com.kwad.sdk.core.response.b.a_2.cX(adInfo);
        c.i(logTag, new StringBuilder(ByteDecoder.decode(new byte[]{}, 77)).append(marketUrl).toString());
        if (com.kwad.sdk.utils.e.a(ctx, marketUrl, adTemplate)) {
            com.kwad.components.ad.reward.j.b.a(adTemplate,
                    ByteDecoder.decode(new byte[]{}, 120),
                    ByteDecoder.decode(new byte[]{}, 98), extraData, null);
            // c_2.e gets 1 as second argument here and 0 on the utils.e.i path below.
            com.kwad.sdk.core.adlog.c_2.e(adTemplate, 1, 8);
            com.kwad.components.ad.reward.h.a_2.I(ctx);
            return;
        }

        if (com.kwad.sdk.utils.e.i(ctx, adTemplate)) {
            com.kwad.components.ad.reward.j.b.a(adTemplate,
                    TextCodec.decode(new byte[]{}, 150),
                    ByteDecoder.decode(new byte[]{}, 72), extraData, null);
            com.kwad.sdk.core.adlog.c_2.e(adTemplate, 0, 8);
            com.kwad.components.ad.reward.h.a_2.I(ctx);
            return;
        }

        c.i(logTag, ByteDecoder.decode(new byte[]{}, 155));
    }

    /**
     * Without qD, or on any path that does not reach w, it ends with x then ia. With K or L it
     * reports through q, and it shows the card from w only when gx() is false, S holds and qI is
     * unset. With neither K nor L, y runs only when rd is set or rc has reached ag(adInfo).
     */
    public static void v(final com.kwad.components.ad.reward.g_2 context) {
        final AdTemplate adTemplate = context.mAdTemplate;
        AdInfo adInfo = e.ei(adTemplate);
        if (context.qD) {
            boolean isNeedShowEndCard = K(adTemplate);
            if (isNeedShowEndCard || L(adTemplate)) {
                q(context);
                if ((!context.gx()) && (S(context.mAdTemplate))
                        && (!context.qI)) {
                    w(context);
                    return;
                }
                x(context);
                context.ia();
            } else {
                long rewardDuration = com.kwad.sdk.core.response.b.a_2.ag(adInfo);

                // E.g. ag 30000 and rc 29000 with rd unset skips y, while rc 30000 calls it.
                if ((context.rd || context.rc >= rewardDuration)) {
                    y(context);
                }
                x(context);
                context.ia();
            }
        } else {
            x(context);
            context.ia();
        }
    }

    /**
     * Shows an end card built with a null tag. Unlike the private a, it leaves the plugin alone
     * and logs 149, 150 and 151 regardless of style. On G it ends through g and ia itself, so v
     * returns right after calling it.
     */
    private static void w(final com.kwad.components.ad.reward.g_2 context) {
        final AdTemplate adTemplate = context.mAdTemplate;
        com.kwad.components.ad.reward.g_2.a(context, com.kwad.components.ad.reward.h_2.a(context, null), new com.kwad.components.ad.reward.h_2.b() {

            @Override
            public final void gB() {
                context.E(true);
                com.kwad.sdk.core.adlog.c_2.b(adTemplate, 149, context.mReportExtData);
            }

            @Override
            public final void gK() {
                context.E(false);
                com.kwad.sdk.core.adlog.c_2.p(adTemplate, 150);
            }

            @Override
            public final void G(boolean isClose) {
                context.E(false);
                if (!isClose) {
                    com.kwad.sdk.core.adlog.c_2.p(adTemplate, 151);
                }
                f_2.g(context);
                context.ia();
            }
        });
    }

    private static void x(final com.kwad.components.ad.reward.g_2 context) {
        context.qn.i(false);
    }

    private static void y(final com.kwad.components.ad.reward.g_2 context) {
        context.qn.onRewardVerify();
    }
}
