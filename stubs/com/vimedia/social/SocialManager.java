// Stands in for SocialManager of the closed social sign-in SDK (com.vimedia.social, not served):
// the Baidu SDK's starter registers its WeChat config callback here. No sign-in is made.
package com.vimedia.social;

public final class SocialManager {
    private static final SocialManager INSTANCE = new SocialManager();
    private WxConfigCallback wxConfigCallback;

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public void registerWxConfigCallback(WxConfigCallback callback) {
        this.wxConfigCallback = callback;
    }
}
