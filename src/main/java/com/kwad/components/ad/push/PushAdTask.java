/*
 * Loads and shows one push ad dialog tied to the ad template that created it. The constructor
 * captures the template and its show delay. loadPushAd requests a single ad for the template's
 * scene and stores a PushAdDialog when the result is a push ad; the static scheduled flag blocks
 * overlapping loads across all tasks. onAdStateChanged, after the source ad closes, and
 * schedulePendingPush, when the manager becomes idle, post this task on the main-thread handler.
 * run waits for AdShowQueue to finish any current display, then checkAndShow shows the dialog at
 * most once if the manager is still idle. Dismissal removes the task from PushAdManager.
 */
package com.kwad.components.ad.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.base.dialog.DialogShowListener;
import com.kwad.components.core.manager.AdShowQueue;
import com.kwad.components.core.display.queue.ShowFinishListener;
import com.kwad.components.core.internal.api.AdTemplateProvider;
import com.kwad.components.core.scene.AdItem;
import com.kwad.components.core.scene.AdSceneRequester;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.SpUtils;
import com.m.codec.zXgq;

import java.util.List;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public final class PushAdTask implements Runnable {
    /**
     * Shared by all tasks. It is set when a load starts, and cleared on a failed or non-push load
     * result, or once checkAndShow finds the manager idle.
     */
    private static volatile boolean scheduled = false;

    /**
     * Bound to the main looper, so posted runs, and therefore checkAndShow, happen on the main
     * thread as its annotation expects.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Delay in milliseconds, read from the ad info, used when the source ad closes.
     */
    private final long triggerTime;

    private final AdTemplate adTemplate;

    /**
     * Set just before showing, so later posted messages for this task return early.
     */
    private boolean pushShown = false;

    @Nullable
    private PushAdDialog pushDialog;

    public PushAdTask(@NonNull AdTemplateProvider adTemplateProvider) {
        adTemplate = adTemplateProvider.getAdTemplate();
        triggerTime = AdInfoHelper.getPushShowAfterTimeMs(AdTemplateHelper.getAdInfo(adTemplate));
        Log2.d(zXgq.oooO0O0o(new byte[]{}, 94), oooO0O0o.oooO0O0o(new byte[]{}, 201) + adTemplate.hashCode() + oooO0O0o.oooO0O0o(new byte[]{}, 227) + triggerTime);
    }

    /**
     * The runnable becomes the message callback, so the handler calls run; the what tag lets
     * hasMessages find it later. 1000001 marks close-triggered posts and 1000002 marks
     * idle-triggered posts.
     */
    private static void postDelayed(int what, Runnable runnable, long delay) {
        Message message = Message.obtain(mainHandler, runnable);
        message.what = what;
        mainHandler.sendMessageDelayed(message, delay);
    }

    /**
     * Static entry point so the anonymous listener in run can reach the private checkAndShow.
     */
    static void invokeCheck(PushAdTask pushAdTask) {
        pushAdTask.checkAndShow();
    }

    @Override
    public final void run() {
        // If another display is in progress, a one-shot listener is registered; it removes itself
        // first, then calls checkAndShow directly instead of re-running this queue check.
        if (AdShowQueue.getInstance().isShowing()) {
            //正在展示，等展示完再尝试进行推送
            AdShowQueue.getInstance().addListener(new ShowFinishListener() {

                @Override
                public final void onShowFinished() {
                    AdShowQueue.getInstance().removeListener(this);
                    invokeCheck(PushAdTask.this);
                }
            });
            return;
        }

        checkAndShow();
    }

    /**
     * Templates are compared with equals, so closures of other ads are ignored by this task.
     */
    public final void onAdStateChanged(AdTemplateProvider adTemplateProvider) {
        AdTemplate adTemplate = adTemplateProvider.getAdTemplate();
        if (!adTemplate.equals(this.adTemplate)) {
            Log2.d(oooO0O0o.oooO0O0o(new byte[]{}, 20), oooO0O0o.oooO0O0o(new byte[]{}, 243));
            return;
        }
        Log2.d(oooO0O0o.oooO0O0o(new byte[]{}, 56), zXgq.oooO0O0o(new byte[]{}, 87) + triggerTime + oooO0O0o.oooO0O0o(new byte[]{}, 27) + adTemplate.hashCode());

        // Posts only if the provider supports push; with a triggerTime of 3000 the check runs
        // about 3 seconds after the close.
        if (adTemplateProvider.supportPushAd()) {
            postDelayed(1000001, this, triggerTime);
        }

    }

    /**
     * Returns at once while any task's load is in flight. A template without a scene leaves the
     * flag untouched and loads nothing.
     */
    public final void loadPushAd() {
        Log2.w(oooO0O0o.oooO0O0o(new byte[]{}, 44), oooO0O0o.oooO0O0o(new byte[]{}, 106) + scheduled);
        if (scheduled) {
            return;
        }
        if (adTemplate.mAdScene != null) {
            scheduled = true;
            AdSceneRequester.loadSingle(adTemplate.mAdScene, new AdSceneRequester.SceneCallback() {
                @Override
                public final void onLoaded(@Nullable List<AdItem> list) {
                    Log2.d(zXgq.oooO0O0o(new byte[]{}, 213), oooO0O0o.oooO0O0o(new byte[]{}, 215) + list);
                    // Only the first returned item is considered; a null or empty list clears the
                    // flag so a later task can try to load.
                    if (list != null && list.size() > 0) {
                        AdTemplate adTemplate = list.get(0).getAdTemplate();
                        if (AdInfoHelper.isPushAd(AdTemplateHelper.getAdInfo(adTemplate))) {
                            Log2.d(zXgq.oooO0O0o(new byte[]{}, 7), zXgq.oooO0O0o(new byte[]{}, 18));
                            Context context = ServiceProvider.getContext();
                            // The dialog is stored, and scheduled stays true until checkAndShow
                            // clears it.
                            setDialog(PushAdTask.this, new PushAdDialog(context, adTemplate));
                        } else {
                            scheduled = false;
                            Log2.d(zXgq.oooO0O0o(new byte[]{}, 93), oooO0O0o.oooO0O0o(new byte[]{}, 61));
                        }
                    } else {
                        scheduled = false;
                    }
                }

                @Override
                public final void onError(int code, String str) {
                    Log2.d(zXgq.oooO0O0o(new byte[]{}, 65), zXgq.oooO0O0o(new byte[]{}, 174) + str);
                    // Clearing the flag on error lets the next task attempt its own load.
                    scheduled = false;
                }

                @Override
                public final void onRequestResult(int code) {
                }
            });
        }
    }

    /**
     * The order matters: the idle check returns without clearing scheduled, so no new load starts
     * while something is on screen; after that come the shown guard and the dialog checks.
     */
    @MainThread
    private void checkAndShow() {
        if (!PushAdManager.getInstance().isIdle()) {
            Log2.d(oooO0O0o.oooO0O0o(new byte[]{}, 155), zXgq.oooO0O0o(new byte[]{}, 55));
            return;
        }

        scheduled = false;

        if (pushShown) {
            return;
        }

        final PushAdDialog finalPresenterRef = pushDialog;
        // Nothing is shown if loading never produced a dialog or the dialog reports it cannot
        // show.
        if (pushDialog == null || !pushDialog.canShow()) {
            return;
        }

        pushShown = true;

        finalPresenterRef.show(new DialogShowListener() {
            @Override
            public final void onShow() {
                // Persists the show time and notifies the tracker only once the dialog actually
                // appears.
                SpUtils.savePushAdShowTime(System.currentTimeMillis());
                PushAdShowTracker.getInstance().onPushAdShown();
            }

            @Override
            public final void onDismiss() {
                Log2.d(zXgq.oooO0O0o(new byte[]{}, 66), zXgq.oooO0O0o(new byte[]{}, 30));
                PushAdShowTracker.getInstance().onPushAdDismissed();
                // Removing the task after dismissal stops the manager from scheduling it again.
                PushAdManager.getInstance().removeTask(PushAdTask.this);
            }
        });
    }

    /**
     * Setter used by the load callback to store the dialog on the task.
     */
    private static PushAdDialog setDialog(PushAdTask pushAdTask, PushAdDialog dialog) {
        pushAdTask.pushDialog = dialog;
        return dialog;
    }

    /**
     * The handler is shared, so a pending close-triggered message from any task suppresses this
     * post; otherwise the check runs after 500 ms.
     */
    public final void schedulePendingPush() {
        Log2.d(oooO0O0o.oooO0O0o(new byte[]{}, 184), zXgq.oooO0O0o(new byte[]{}, 75));
        if (!mainHandler.hasMessages(1000001)) {
            Log2.d(zXgq.oooO0O0o(new byte[]{}, 41), oooO0O0o.oooO0O0o(new byte[]{}, 66));
            postDelayed(1000002, this, 500L);
        }
    }
}
