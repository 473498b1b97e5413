/*
 * Delayed retry for LinkSpan clicks: run fetches whatever Activity is current at that moment and
 * opens the span's link text.
 */
package app.notice.popup;

import app.adapt.ActivityTracker;

public class ShowAfterDelay implements Runnable {
    public final LinkSpan linkSpan;

    public ShowAfterDelay(LinkSpan span) {
        linkSpan = span;
    }

    @Override
    public void run() {
        // 点击时如果没有Activity可用，需要尝试重新获取
        PopupConfig.openUrl(ActivityTracker.getInstance().getCurrentActivity(), linkSpan.text);
    }
}
