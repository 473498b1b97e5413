/*
 * Shows short text messages through one shared Toast. Every show overload leads to the
 * three-argument form, with show$default filling in omitted arguments from a bit mask. The shared
 * toast is reused while its view is not on screen and is replaced when it is. Each call then
 * updates its duration, gravity, offset and text before showing it.
 */
package app.support.util;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.JvmOverloads;

import app.analytics.AppManager;

/**
 * Toast 提示工具，复用同一个 Toast 实例
 */
public final class ToastUtils {

    /**
     * The single instance that callers use, since the constructor is private.
     */
    public static final ToastUtils INSTANCE = new ToastUtils();
    /**
     * Shared by all calls and created lazily on the first message that is not empty.
     */
    private static Toast currentToast;

    private ToastUtils() {
    }

    @JvmOverloads
    public final void show(String msg) {
        // Mask 6 sets bits 2 and 4, so isCenter becomes false and toastLength becomes 0.
        show$default(this, msg, false, 0, 6, null);
    }

    @JvmOverloads
    public final void show(String msg, boolean isCenter) {
        // Mask 4 resets only toastLength to 0 and keeps the given isCenter.
        show$default(this, msg, isCenter, 0, 4, null);
    }

    @JvmOverloads
    public final void show(String msg, boolean isCenter, int toastLength) {
        // A null or empty message shows nothing and leaves currentToast unchanged.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        Application app = AppManager.ActivityUtils.getApplication();
        if (currentToast == null) {
            currentToast = Toast.makeText(app.getApplicationContext(), msg, toastLength);
        } else if (currentToast != null) {
            View toastView = currentToast.getView();
            // 当前 Toast 仍在显示时，新建一个
            if (toastView != null && toastView.isShown()) {
                currentToast = Toast.makeText(app.getApplicationContext(), msg, toastLength);
            }
        }

        // The duration is changed only when it differs from the requested length.
        if (currentToast == null || toastLength != currentToast.getDuration()) {
            if (currentToast != null) {
                currentToast.setDuration(toastLength);
            }
        }

        // 80 is Gravity.BOTTOM and 17 is Gravity.CENTER.
        byte gravity = 80;
        if (isCenter) {
            gravity = 17;
        }

        if (currentToast != null) {
            // The y offset is one tenth of the screen height, so 2400 px gives 240.
            currentToast.setGravity(gravity, 0, ScreenUtils2.getScreenHeight(app) / 10);
        }

        if (currentToast != null) {
            // setText is needed because a reused toast still holds the previous message.
            currentToast.setText(msg);
        }

        if (currentToast != null) {
            currentToast.show();
        }

    }

    /**
     * Replaces arguments whose mask bit is set with defaults. Bit 2 makes isCenter false and bit 4
     * makes toastLength 0. The marker argument is ignored.
     */
    public static void show$default(ToastUtils toastUtils, String msg, boolean isCenter, int toastLength, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isCenter = false;
        }

        if ((mask & 4) != 0) {
            toastLength = 0;
        }

        toastUtils.show(msg, isCenter, toastLength);
    }
}
