/*
 * Shows an ad dialog on the activity behind a context and allows only one at a time through the
 * static currentDialog. Callers fill a DialogBuilder, build a DialogConfig and pass it to
 * showDialog, which checks the context and activity, closes any dialog held by DialogManager, then
 * creates and shows the dialog and reports the action. DialogContainer supplies the content view,
 * and its change event dismisses the dialog. Both dismiss and detaching from the window clear
 * currentDialog, so the next showDialog can proceed.
 */
package com.kwad.components.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.CoreConfig;
import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.detect.ContextHelper;
import com.kwad.sdk.popup.manager.DialogManager;
import com.kwad.sdk.screen.utils.FullScreenUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class AdDialog extends ProxyDialog {
    /**
     * Dialog last created by showDialog; it is set before show, cleared on dismiss or detach, and
     * used to refuse a second dialog while it shows.
     */
    @Nullable
    private static AdDialog currentDialog;
    private DialogContainer dialogContainer;
    @NonNull
    private final DialogConfig config;

    /**
     * Set only through setDismissed, which also dismisses the dialog.
     */
    private boolean dismissed = false;

    private AdDialog(Activity activity, @NonNull DialogConfig config) {
        super(activity);
        this.config = config;
        if (FullScreenUtils.isFullScreen(activity)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setOnShowListener(config.showListener);
        setOnDismissListener(config.dismissListener);
    }

    /**
     * Returns false while another dialog shows, for a null context, when no activity is found or
     * the activity is finishing, or when creating or showing throws.
     */
    public static boolean showDialog(Context context, DialogConfig config) {
        if (currentDialog != null && currentDialog.isShowing()) {
            return false;
        }
        if (context == null) {
            return false;
        }
        Activity activity = ContextHelper.findActivity(context);
        if (activity != null && !activity.isFinishing()) {
            // Any dialog held by DialogManager is closed first so the two do not overlap.
            DialogManager.getInstance().dismiss();
            try {
                currentDialog = new AdDialog(activity, config);
                currentDialog.show();
                // Runs once show returns; show catches its own Exceptions, so this also runs when
                // super.show threw one.
                AdLogReporter.reportAction(config.adTemplate, 86, null);
                return true;
            } catch (Throwable e) {
                Log2.printStackTrace(e);
            }
        }
        return false;
    }

    public static boolean isDialogShowing() {
        if (currentDialog != null) {
            return currentDialog.isShowing();
        } else {
            return false;
        }
    }

    public final boolean isDismissed() {
        return dismissed;
    }

    /**
     * Sets the flag read by isDismissed, then dismisses the dialog; passing false still dismisses.
     */
    public final void setDismissed(boolean dismiss) {
        dismissed = dismiss;
        dismiss();
    }

    @Override
    public final ViewGroup createContentView() {
        // Kept in a field because onContentAttached registers its change listener on it.
        dialogContainer = new DialogContainer(mContext, this, config);
        return dialogContainer;
    }

    @Override
    public final boolean isImmersive() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return 0; // 不设置 id，置为 0
    }

    @Override
    public final boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdLogReporter.reportBackPressed(config.adTemplate);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        currentDialog = null;
    }

    @Override
    public final void onContentAttached(View content) {
        // Depends on createContentView having run first to set dialogContainer.
        dialogContainer.setChangeListener(new DialogContainer.ChangeListener() {
            @Override
            public final void onChange() {
                AdDialog.this.dismiss();
            }
        });
    }

    @Override
    public final void show() {
        try {
            super.show();
            try {
                // Holds a dimension in pixels, not a resource id; it stays 0 when the lookup finds
                // nothing.
                int resourceIdNormal = 0;
                if (getContext() != null) {
                    Resources resources = getContext().getResources();
                    if (resources != null) {
                        int resourceIdNormalNormal = resources.getIdentifier(
                                NativeStringDecoder.decode(new byte[]{}, 253),
                                Base64DecryptKt.decrypt(new byte[]{}, 235),
                                NativeStringDecoder.decode(new byte[]{}, 0));
                        // getIdentifier returns 0 when no such resource exists, which skips the
                        // size lookup.
                        if (resourceIdNormalNormal > 0) {
                            resourceIdNormal = getContext().getResources().getDimensionPixelSize(
                                    resourceIdNormalNormal);
                        }
                    }
                }
                // The immersive flags are applied only when the looked-up dimension is positive;
                // they hide the navigation and status bars, and sticky immersive mode lets a swipe
                // reveal them briefly.
                if (resourceIdNormal > 0) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            } catch (Throwable t) {
                // The inner catch keeps a failed lookup from affecting the dialog that is already
                // shown; the outer catch covers super.show.
                Log2.printStackTraceOnly(t);
            }
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (currentDialog != null) {
            currentDialog.setTitle(null);
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Clearing this lets showDialog open a new dialog right after this one closes.
        currentDialog = null;
    }

    /**
     * Holds the template and url from the builder; the listeners and url stay public and writable
     * after build.
     */
    public static final class DialogConfig {
        public final AdTemplate adTemplate;
        @Nullable
        public DialogInterface.OnShowListener showListener;
        @Nullable
        public DialogInterface.OnDismissListener dismissListener;
        public String url;

        private DialogConfig(DialogBuilder builder) {
            this.adTemplate = builder.adTemplate;
            this.url = builder.url;
            this.showListener = builder.showListener;
            this.dismissListener = builder.dismissListener;
        }
    }

    public static final class DialogBuilder {
        private AdTemplate adTemplate;
        private String url;
        @Nullable
        private DialogInterface.OnShowListener showListener;
        @Nullable
        private DialogInterface.OnDismissListener dismissListener;

        public final DialogBuilder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public final DialogBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public final DialogBuilder setOnShowListener2(@Nullable DialogInterface.OnShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public final DialogBuilder setOnDismissListener2(
                @Nullable DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public final DialogConfig build() {
            // A missing template or an empty url is rejected only in DEBUG builds; otherwise the
            // config is built as is.
            if (CoreConfig.DEBUG && (adTemplate == null || TextUtils.isEmpty(url))) {
                throw new IllegalArgumentException(NativeStringDecoder.decode(new byte[]{}, 212));
            }
            return new DialogConfig(this);
        }
    }
}
