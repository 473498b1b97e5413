package com.kwad.components.core.proxy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The SDK's dialog fragments: each gives its content view. */
public abstract class BaseDialogFragment extends DialogFragment {
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }
}
