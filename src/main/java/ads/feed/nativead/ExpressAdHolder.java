/*
 * Adds a log tag and a per-request-id map of Baidu express responses to AdBidHelper.
 */
package ads.feed.nativead;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.app.config.BaiduAdapter;

public class ExpressAdHolder extends AdBidHelper {
    public String tag = BaiduAdapter.TAG;
    public SparseArray<ExpressResponse> expressResponses = new SparseArray<>();
}
