package com.kwad.components.core.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The SDK's dialogs over an activity: the content is the layout of {@link #getLayoutId()}, or, where
 * that is 0, the view of {@link #createContentView()}; an immersive one fills the window.
 */
public abstract class ProxyDialog extends Dialog {
    protected final Context mContext;

    public ProxyDialog(Activity activity) {
        super(activity);
        mContext = activity;
    }

    public abstract ViewGroup createContentView();

    public abstract boolean isImmersive();

    public abstract int getLayoutId();

    public abstract void onContentAttached(View content);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = getLayoutId() != 0
                ? LayoutInflater.from(mContext).inflate(getLayoutId(), null) : createContentView();
        setContentView(content);
        Window window = getWindow();
        if (isImmersive() && window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        onContentAttached(content);
    }
}
