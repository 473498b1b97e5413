/*
 * Links an XNativeView's playback to a view's window attachment: it renders the player again each
 * time the view attaches and pauses it when the view detaches.
 */
package ads.feed.nativead;

import android.view.View;

import com.baidu.mobads.sdk.api.XNativeView;

public class VideoAttachListener implements View.OnAttachStateChangeListener {
    public final XNativeView videoView;

    public VideoAttachListener(XNativeView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        videoView.render();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        videoView.pause();
    }
}
