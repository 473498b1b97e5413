package com.kwad.components.offline.api;

/** Hears an offline component's init: its success (whether its native library came from a separate .so), or its error code. */
public interface InitCallBack {
    void onError(int code);

    void onSuccess(boolean fromSo);
}
