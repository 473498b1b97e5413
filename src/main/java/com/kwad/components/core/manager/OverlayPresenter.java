/*
 * Adds a full-size OverlayView on top of the current activity's content area and removes it again.
 * showOverlay finds the activity through ActivityMonitor and takes the content view from a window
 * set with setWindowRef, or else from the activity's own window. It then adds the view and
 * registers a lifecycle callback. release runs from the view's dismiss callback or when the
 * activity is destroyed; it notifies the listener, removes the view and unregisters the callback.
 */
package com.kwad.components.core.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.detect.ContextHelper;
import com.m.codec.NativeStringDecoder;

import java.lang.ref.WeakReference;

import app.crypto.strings.Base64DecryptKt;

/**
 * 在当前 Activity 的内容区域上全屏展示 Overlay 视图
 */
public final class OverlayPresenter implements OverlayDismissCallback {

    private ViewGroup container;

    private OverlayView overlayView;

    private OverlayListener overlayListener;

    private WeakReference<Activity> activityRef;

    private boolean released;

    /**
     * Static, so a window set here applies to every presenter until clearWindowRef runs.
     */
    private static WeakReference<Window> windowRef;

    public static void setWindowRef(Window window) {
        windowRef = new WeakReference<>(window);
    }

    public static WeakReference getActivityRef(OverlayPresenter overlay) {
        return overlay.activityRef;
    }

    public static void releaseOverlay(OverlayPresenter overlay) {
        overlay.release();
    }

    public static void clearWindowRef() {
        if (windowRef != null) {
            windowRef.clear();
        }
        windowRef = null;
    }

    private final ActivityCallback<Activity> activityCallback = new ActivityLifecycleAdapter() {
        @Override
        public final void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            ActivityMonitor.getInstance();
            ActivityMonitor.unregisterCallback(this);
            if (activity.equals(activityRef.get())) {
                releaseOverlay(OverlayPresenter.this);
            }
        }
    };

    public boolean showOverlay(AdTemplate adTemplate, OverlayListener listener) {
        try {
            // Stored even when showing later fails.
            overlayListener = listener;

            ActivityMonitor.getInstance();
            Activity lastActivity = ActivityMonitor.getCurrentActivity();
            if (lastActivity == null || lastActivity.isFinishing()) {
                Log2.d(NativeStringDecoder.decode(new byte[]{}, 254),
                        Base64DecryptKt.decrypt(new byte[]{}, 69) + lastActivity);
                return false;
            }

            // When windowRef is set but its window was collected, window is null; the resulting
            // exception is caught and showOverlay returns false.
            Window window = windowRef != null ? windowRef.get() : lastActivity.getWindow();
            View view = window.getDecorView().findViewById(android.R.id.content);
            if (!(view instanceof ViewGroup)) {
                return false;
            }

            // Held weakly so the overlay does not keep a destroyed activity alive.
            activityRef = new WeakReference<>(lastActivity);
            Context context = ContextHelper.wrapContextIfNeed(lastActivity);
            overlayView = new OverlayView(context, adTemplate, this);

            ActivityMonitor.getInstance();
            ActivityMonitor.registerCallback(activityCallback);
            container = (ViewGroup) view;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // MATCH_PARENT on both axes makes the overlay cover the whole content area.
            container.addView(overlayView, layoutParams);
            listener.onOverlayShown();
            return true;
        } catch (Throwable e) {
            // Any failure is logged and returns false; a callback registered before the failure
            // stays registered.
            Log2.d(Base64DecryptKt.decrypt(new byte[]{}, 36), NativeStringDecoder.decode(new byte[]{}, 97) + e);
            Log2.printStackTrace(e);
            return false;
        }
    }

    @Override
    public void onDismiss() {
        release();
    }

    private void release() {
        // released is never reset, so each presenter notifies its listener and removes its view at
        // most once.
        if (released) {
            return;
        }
        released = true;
        overlayListener.onOverlayDismissed();
        if (container != null && overlayView != null) {
            container.removeView(overlayView);
        }
        ActivityMonitor.getInstance();
        ActivityMonitor.unregisterCallback(activityCallback);
    }
}
