/*
 * Shows short toasts, either the standard text toast or a centered one whose view is inflated from
 * a layout.
 */
package app.ui.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.dlsj.mfwfyjl.R;

public class ToastUtils {
    public static Toast showCustomToast(Activity activity, String msg) {
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        LayoutInflater inflater = activity.getLayoutInflater();
        // The cast assumes the layout's root is a TextView; with no parent passed, the root's
        // layout parameters are ignored.
        TextView tv = (TextView) inflater.inflate(R.layout.dv2, null);
        tv.setText(msg);
        toast.setView(tv);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // Returned so the caller can cancel it early.
        return toast;
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
