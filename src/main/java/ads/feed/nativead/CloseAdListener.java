/*
 * Close listener attached to an ad request after its native view is registered; when the ad
 * closes, it only writes one info log entry.
 */
package ads.feed.nativead;

import com.app.config.BaiduAdapter;
import com.m.codec.NativeStringDecoder;

import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;

public class CloseAdListener implements AdRequest.AdCloseListener {
    @Override
    public void nativeClose() {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decode(new byte[]{}, 41));

    }
}
