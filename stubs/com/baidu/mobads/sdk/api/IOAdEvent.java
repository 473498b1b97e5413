// Stands in for com.baidu.mobads.sdk.api.IOAdEvent of the Baidu ad SDK (closed, not served): an event
// that the SDK hands to the app's listeners, its type and its data (which a listener may add to).
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IOAdEvent {
    String getType();

    Map<String, Object> getData();
}
