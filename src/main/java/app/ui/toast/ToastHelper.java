/*
 * Two static helpers for short toasts: one inflates a custom layout and centres it on screen, and
 * the other uses the platform's default toast.
 */
package app.ui.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.dlsj.mfwfyjl.R;

public class ToastHelper {
    public static Toast showCenteredToast(final Activity activity, final String s) {
        final Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The root view of R.layout.lo8 must be a TextView, or this cast throws
        // ClassCastException.
        final TextView textView = (TextView)activity.getLayoutInflater().inflate(R.layout.lo8, null);
        textView.setText(s);
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }
    
    public static void showToast(final Context context, final String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }
}
