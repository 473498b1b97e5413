// Stands in for com.baidu.mobads.sdk.api.IOAdEventListener of the Baidu ad SDK (closed, not served): a
// listener of the SDK's events.
package com.baidu.mobads.sdk.api;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}
