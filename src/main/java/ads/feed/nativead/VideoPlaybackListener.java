/*
 * Video listener set on the feed ad's XNativeView. Each playback event (completion, error, pause,
 * rendering start and resume) only writes one info log entry under the Baidu adapter tag. None of
 * them touch the ad request, so playback never affects exposure, click or failure reporting.
 */
package ads.feed.nativead;

import com.app.config.BaiduAdapter;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.m.codec.NativeStringDecoder;

import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;

public class VideoPlaybackListener implements INativeVideoListener {
    public VideoPlaybackListener() {
    }

    @Override
    public void onCompletion() {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 141));
    }

    @Override
    public void onError() {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decrypt(new byte[]{}, 42));
    }

    @Override
    public void onPause() {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decrypt(new byte[]{}, 54));
    }

    @Override
    public void onRenderingStart() {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decrypt(new byte[]{}, 87));
    }

    @Override
    public void onResume() {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 23));
    }
}
