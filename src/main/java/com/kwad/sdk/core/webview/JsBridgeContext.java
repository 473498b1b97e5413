package com.kwad.sdk.core.webview;

import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdResultData;

/** What a page's bridge handlers share: the page's ads and the view it renders in. */
public class JsBridgeContext {
    public AdResultData mAdResultData;
    public ViewGroup mRootView;
}
