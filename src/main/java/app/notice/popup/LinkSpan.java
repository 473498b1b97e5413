/*
 * Underlined, colored clickable span for a link string. On click it looks up the current Activity
 * and opens the link through PopupConfig.openUrl; if none is tracked yet, it posts a
 * ShowAfterDelay to the main thread, which retries 500 ms later.
 */
package app.notice.popup;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.adapt.ActivityTracker;
import app.bitmap.util.MainHandler;
import app.update.install.Logger;
import app.common.codec.ByteStringDecoder;

public class LinkSpan extends ClickableSpan {
    public final String text; // 链接文本
    public final int color; // 文本颜色

    public LinkSpan(PopupConfig config, String url, int color) {
        this.text = url;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        // 点击时重新获取Activity确保有效性
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        // Concatenation renders a null activity as "null", so the message is built before the null
        // check.
        String msg = ByteStringDecoder.decode(new byte[]{}, 78) + text + ByteStringDecoder.decode(new byte[]{}, 144) + currentActivity;
        Logger.log(ByteStringDecoder.decode(new byte[]{}, 189), msg);
        if (currentActivity != null) {
            PopupConfig.openUrl(currentActivity, text);
        } else {
            // 延迟重试逻辑
            MainHandler.postDelayedToMain(new ShowAfterDelay(this), 500);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Default link styling is applied first, so the color and underline set afterwards
        // override it.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(true);
    }
}
