// Stands in for com.bytedance.sdk.openadsdk.TTClientBidding of the Pangle ad SDK (closed, not served).
package com.bytedance.sdk.openadsdk;

public interface TTClientBidding {
    void win(Double price);

    void loss(Double price, String reason, String winner);
}
