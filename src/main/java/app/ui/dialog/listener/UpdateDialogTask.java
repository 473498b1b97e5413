/*
 * Shows an app-update prompt, or, when showDialog is false, posts a DelayedActionRunnable built
 * from this task to the main thread after 2000 ms. For showing, the update type and message come
 * from the info held by the UpdateDialog, while file name, forced flag and ready flag come from
 * this task's own UpdateInfo. Type 0 marks the popup config done and stops. Otherwise a layout
 * resource found by name is handed to UpdateDialog.callBuildDialog; failing that, a dialog is
 * inflated from the bundled layout. Types 1 and 2 get different button listeners, and any other
 * type returns without showing anything.
 */
package app.ui.dialog.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dlsj.mfwfyjl.R;
import com.tracking.EventTracker;
import com.m.codec.StringDecoder;
import app.notice.popup.PopupConfig;
import app.bitmap.util.MmkvStringStore;
import app.bitmap.util.MainHandler;
import app.ui.toast.DensityUtils;
import app.crypto.strings.Base64DecryptKt;
import app.text.builder.core.TextBuilder;
import app.ui.dialog.prompt.UpdateDialog;

import java.util.HashMap;

/**
 * Runs once per post; all four fields are fixed at construction and are shared with the click
 * listeners, which receive this task.
 */
public class UpdateDialogTask implements Runnable {
    public final boolean showDialog;
    public final UpdateDialog updateDialog;
    public final Activity activity;
    public final UpdateInfo info;

    public UpdateDialogTask(UpdateDialog updateDialog, boolean showDialog, Activity activity, UpdateInfo updateInfo) {
        this.updateDialog = updateDialog;
        this.showDialog = showDialog;
        this.activity = activity;
        this.info = updateInfo;
    }

    @Override
    public void run() {
        if (this.showDialog) {
            // With no stored info the task returns without marking the popup config done, unlike
            // the type 0 case.
            if (UpdateDialog.getUpdateInfo(this.updateDialog) == null) {
                return;
            }
            int updateType = UpdateDialog.getUpdateInfo(this.updateDialog).getUpdateType();
            if (updateType == 0) {
                PopupConfig.getInstance().setDone(true);
                return;
            }
            Resources res = this.activity.getResources();
            String pkgName = this.activity.getPackageName();
            // getIdentifier returns 0 when no resource matches, so only a found resource skips the
            // bundled layout below.
            int resId = res.getIdentifier(StringDecoder.decodeString(new byte[0], 213), StringDecoder.decodeString(new byte[0], 62), pkgName);
            if (resId > 0) {
                UpdateDialog.callBuildDialog(this.updateDialog, this.activity, resId, this.info, updateType);
                return;
            }
            // No custom layout resource found: build the dialog from the bundled layout
            LinearLayout dlg2 = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.oyz, null);
            ImageView appIcon = dlg2.findViewById(R.id.k6h);
            TextView tvTitle = dlg2.findViewById(R.id.uo2);
            TextView tvMessage = dlg2.findViewById(R.id.c0w);
            TextView btnConfirm = dlg2.findViewById(R.id.c_r);
            TextView btnDiscard = dlg2.findViewById(R.id.szq);
            ProgressBar progressBar = dlg2.findViewById(R.id.run);
            // This local Dialog shadows the UpdateDialog field; this.updateDialog still refers to
            // the field.
            final Dialog updateDialog = new Dialog(this.activity, R.style.j49);
            updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back presses and outside taps cannot close it; only the button
            // listeners can.
            updateDialog.setCancelable(false);
            // The 300 dp width is capped below the screen width, e.g. if it converts to 900 px on
            // a 720 px wide screen, the width becomes 720*9/10 = 648 px.
            int dialogWidth = DensityUtils.dpToPx(this.activity, 300.0f);
            if (updateDialog.getWindow() != null) {
                DisplayMetrics dm = new DisplayMetrics();
                updateDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                // Keep the dialog narrower than the screen
                if (dialogWidth > screenWidth) {
                    dialogWidth = (screenWidth * 9) / 10;
                }
            }
            // -2 is WRAP_CONTENT for the height and 17 is Gravity.CENTER.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dialogWidth, -2);
            lp.gravity = 17;
            updateDialog.setContentView(dlg2, lp);
            appIcon.setImageDrawable(this.activity.getPackageManager().getApplicationIcon(this.activity.getApplicationInfo()));
            tvTitle.setText(Base64DecryptKt.decryptBase64(new byte[0], 189));
            // The movement method lets a long message scroll inside its TextView.
            tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvMessage.setText(UpdateDialog.getUpdateInfo(this.updateDialog).getMessage());
            if (updateType == 1) {
                String apkPath = this.info.getFileName();
                String filePath = MmkvStringStore.getPref(StringDecoder.decodeString(new byte[0], 164), apkPath, "");
                // A path stored under the info's file name counts only if it is non-empty and
                // still exists; the path is put in the button tag for the click listener and the
                // bar shows 100.
                if (!TextUtils.isEmpty(filePath) && TextBuilder.fileExists(filePath)) {
                    this.info.setReady(true);
                    btnConfirm.setText(StringDecoder.decodeString(new byte[0], 18));
                    btnConfirm.setTag(filePath);
                    progressBar.setProgress(100);
                } else if (this.info.isForced()) {
                    this.info.setReady(false);
                    btnConfirm.setText(Base64DecryptKt.decryptBase64(new byte[0], 123));
                } else {
                    this.info.setReady(false);
                    btnConfirm.setText(StringDecoder.decodeString(new byte[0], 162));
                }
                btnConfirm.setOnClickListener(new ProgressActionClickListener(this, btnConfirm, tvTitle, progressBar, updateType));
                btnDiscard.setText(Base64DecryptKt.decryptBase64(new byte[0], 169));
                btnDiscard.setOnClickListener(new ExitClickListener(this, updateType));
            } else if (updateType == 2) {
                String apkPath2 = this.info.getFileName();
                String filePath2 = MmkvStringStore.getPref(StringDecoder.decodeString(new byte[0], 135), apkPath2, "");
                if (!TextUtils.isEmpty(filePath2) && TextBuilder.fileExists(filePath2)) {
                    progressBar.setProgress(100);
                    btnConfirm.setText(Base64DecryptKt.decryptBase64(new byte[0], 246));
                    this.info.setReady(true);
                    btnConfirm.setTag(filePath2);
                } else {
                    if (this.info.isForced()) {
                        btnConfirm.setText(Base64DecryptKt.decryptBase64(new byte[0], 30));
                        this.info.setReady(false);
                    } else {
                        btnConfirm.setText(Base64DecryptKt.decryptBase64(new byte[0], 23));
                        this.info.setReady(false);
                    }
                }
                // Unlike type 1, the type 2 listeners receive the Dialog itself.
                btnConfirm.setOnClickListener(new ConfirmDismissClickListener(this, updateDialog, btnConfirm, progressBar, updateType));
                btnDiscard.setText(StringDecoder.decodeString(new byte[0], 23));
                btnDiscard.setOnClickListener(new DismissClickListener(this, updateType, updateDialog));
            } else {
                // Other types return before the event and show, and the done flag stays unset.
                return;
            }
            // The tracked event carries the update type before the dialog is shown.
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decodeString(new byte[0], 56), Integer.valueOf(updateType));
            EventTracker.onEvent(StringDecoder.decodeString(new byte[0], 165), params);
            updateDialog.show();
            // Attached after show, but it still runs on any later dismiss and marks the popup
            // config done.
            updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PopupConfig.getInstance().setDone(true);
                }
            });
            return;
        }
        MainHandler.postDelayedToMain(new DelayedActionRunnable(this), 2000L);
    }
}
