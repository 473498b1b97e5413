// Stands in for com.baidu.mobads.sdk.api.INativeVideoListener of the Baidu ad SDK (closed, not served);
// the stand-in plays no video, so nothing calls it.
package com.baidu.mobads.sdk.api;

public interface INativeVideoListener {
    void onRenderingStart();

    void onPause();

    void onResume();

    void onCompletion();

    void onError();
}
