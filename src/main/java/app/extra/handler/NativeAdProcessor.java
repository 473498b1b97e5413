package app.extra.handler;

import app.ads.view.NativeAdInfo;

/** Hands a loaded native ad to its request, for the views of the given slot. */
public class NativeAdProcessor {
    public static void process(NativeAdInfo info, int slot) {
        info.getRequest().bindInfo(info);
    }
}
