/*
 * Forwards a native ad container's close event to its AdRequest, first calling onClosed and then
 * marking the request closed.
 */
package ads.splash;

import ad.manager.core.AdRequest;
import app.ads.view.NativeAdContainer2;

// 用于转发关闭和消失
public class CallbackForwarder implements NativeAdContainer2.CloseListener {

    public final AdRequest callback;

    public CallbackForwarder(AdRequest callback) {
        this.callback = callback;
    }

    @Override
    public void onClose() {
        callback.onClosed();
        callback.markClosed();
    }
}
