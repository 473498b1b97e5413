/*
 * Shows the reward popup as a dialog fragment, allowing at most one at a time through a static
 * weak reference to the last dialog shown. showDialog builds a new dialog from the caller
 * context's ad data and close-template id, while showExisting re-shows a dialog the caller already
 * holds. Both refuse to show when the activity is missing or finishing, or when a tracked dialog
 * is still alive. The requested duration is kept in a field and copied into the dialog context
 * when that context is initialised; onDestroy clears the tracker so the next dialog can be shown.
 */
package com.kwad.components.ad.reward.popup;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogContext;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogFragment;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPresenter;
import com.kwad.components.core.webview.tachikoma.listener.DialogResultListener;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.m.codec.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.crypto.strings.Base64DecryptKt;

public final class RewardDialog extends TachikomaDialogFragment {

    /**
     * Holds the last dialog shown without keeping it alive; onDestroy sets it to null, and a
     * collected dialog also counts as not showing.
     */
    private static WeakReference<RewardDialog> currentDialog;
    private RewardCallerContext rewardPage;
    private long durationMs;

    @Nullable
    public static RewardDialog showDialog(RewardCallerContext
                                                  callerContext, Activity activity, long durationMs,
                                          DialogInterface.OnDismissListener onDismissListener,
                                          DialogResultListener resultListener) {
        // A finishing activity cannot host a fragment transaction, so null is returned and nothing
        // is tracked.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (isShowing()) {
            return null;
        }
        DialogData data = new DialogData();
        data.setAdResultData(callerContext.mAdResultData);
        data.setTemplateId(AdInfoHelper.getRewardWebTaskCloseTemplateId(callerContext.mAdTemplate));

        // Listeners and duration are set before show so they are already in place when the
        // fragment starts.
        RewardDialog dialog = newInstance(callerContext, data);
        dialog.resultListener = resultListener;
        dialog.setOnDismissListener(onDismissListener);
        dialog.setDuration(durationMs);
        dialog.show(activity.getFragmentManager(), Base64DecryptKt.decryptBase64(new byte[]{}, 156));

        // Tracking happens only after show; an early return above leaves any earlier tracked
        // dialog untouched.
        currentDialog = new WeakReference<>(dialog);
        return dialog;
    }

    /**
     * Copies the ad result, template id, render data and extra data from the combined data into
     * the inherited fields, and also stores the template id in the fragment arguments.
     */
    public static RewardDialog newInstance(RewardCallerContext rewardPage,
                                           DialogData combineData) {
        RewardDialog dialog = new RewardDialog();
        dialog.rewardPage = rewardPage;

        dialog.mAdResultData = combineData.getAdResultData();
        dialog.templateId = combineData.getTemplateId();
        dialog.renderData = combineData.getRenderData();
        dialog.extraData = combineData.getExtraData();

        Bundle bundle = new Bundle();
        bundle.putString(Base64DecryptKt.decryptBase64(new byte[]{}, 165), combineData.getTemplateId());
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    public static RewardDialog showExisting(RewardDialog dialog,
                                            Activity activity, long durationMs,
                                            DialogResultListener resultListener,
                                            PageCallback pageCallback) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (isShowing()) {
            return null;
        }
        dialog.resultListener = resultListener;
        dialog.pageCallback = pageCallback;
        dialog.show(activity.getFragmentManager(), NativeStringDecoder.decodeString(new byte[]{}, 71));

        if (durationMs > 0) {
            dialog.setDuration(durationMs);
        }
        currentDialog = new WeakReference<>(dialog);
        return dialog;
    }

    // Only one reward dialog may be shown at a time.
    private static boolean isShowing() {
        // True only while a dialog has been tracked and not yet destroyed or collected.
        return currentDialog != null && currentDialog.get() != null;
    }

    /**
     * The field covers the case where the dialog context does not exist yet; initDialogContext
     * copies it later. If the context already exists it is updated directly, so a later call still
     * takes effect.
     */
    private void setDuration(long durationMs) {
        this.durationMs = durationMs;
        if (dialogContext != null) {
            dialogContext.durationMs = durationMs;
        }
    }

    @Override
    public final TachikomaDialogContext createDialogContext() {
        // Returns a RewardDialogContext; RewardDialogJsHandler casts dialogContext to this type,
        // so changing it would break that cast.
        return new RewardDialogContext(rewardPage);
    }

    @Override
    public final TachikomaDialogPresenter createPresenter() {
        return new RewardDialogJsHandler();
    }

    @Override
    public final void initDialogContext() {
        super.initDialogContext();

        // Runs after the base initialisation, so the stored duration overwrites whatever value the
        // context was given there.
        dialogContext.durationMs = durationMs;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        rewardPage = null;
        // Clearing the static reference here is what lets isShowing report false and allows the
        // next dialog to be shown.
        currentDialog = null;
    }

}
