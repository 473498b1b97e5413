package app.update.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.DisplayMetrics;

import com.dlsj.mfwfyjl.R;
import com.oh.xbt.StringDecoder;

import java.io.IOException;

import app.core.module.util.install.InstallCleaner;
import app.crypto.text.builder.TextBuilder;

public class UpdateDialog {
    public static void showPrompt(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
        builder.setTitle(activity.getResources().getString(R.string.x8j));
        builder.setMessage(activity.getResources().getString(R.string.nr8));
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, 197), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showUpdateDialog(activity);
            }
        });
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, 92), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public static void showUpdateDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
        builder.setTitle(activity.getResources().getString(R.string.oo7));
        StringBuilder text = new StringBuilder();
        TextBuilder.append(new byte[]{}, 160, text, VersionInfo.getInstance().getUpdateInfo());
        builder.setMessage(Html.fromHtml(String.format(activity.getResources().getString(R.string.ghx), new Object[]{TextBuilder.build(new byte[]{}, 122, text)})));
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenH = dm.heightPixels;
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, 58), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                paramDialogInterface.dismiss();
                InstallCleaner.clean(activity.getApplicationContext());
                try {
                    Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, 235) + activity.getPackageName());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                activity.finish();
                System.exit(0);
            }
        });
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, 134), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                paramDialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setLayout(-1, dpToPx(activity, ((float) screenH) / 4.0f));
    }

    private static int dpToPx(Context context, float dp) {
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }
}
