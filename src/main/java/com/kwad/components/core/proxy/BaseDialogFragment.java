package com.kwad.components.core.proxy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.popup.manager.DialogManager;

/** The SDK's dialog fragments: each gives its content view; the one shown is the SDK's current popup. */
public abstract class BaseDialogFragment extends DialogFragment {
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogManager.getInstance().setCurrent(getDialog());
    }
}
