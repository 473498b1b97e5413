/*
 * Shake-view listener passed to renderShakeView by the feed loader; when the shake overlay is
 * dismissed it only writes an info log entry.
 */
package ads.feed.nativead;

import com.app.config.BaiduAdapter;
import com.baidu.mobads.sdk.api.NativeResponse;

import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;

public class ShakeDismissListener implements NativeResponse.AdShakeViewListener {
    public ShakeDismissListener() {
    }

    @Override
    public void onDismiss() {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decrypt(new byte[]{}, 32));
    }
}
