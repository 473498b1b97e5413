// Helper of the Baidu ad SDK stand-ins (closed SDK, not served): the bidding members its ads share. A
// stand-in ad has no price; win and loss notices go nowhere.
package com.baidu.mobads.sdk.api;

import java.util.Map;

abstract class BiddingAd {
    public String getECPMLevel() {
        return BaiduStandIn.NO_PRICE;
    }

    public void biddingSuccess(Map<String, Object> info, Object listener) {
    }

    public void biddingFail(Map<String, Object> info, Object listener) {
    }
}
