/*
 * Adds an int-keyed SparseArray of Baidu native responses to AdBidHelper.
 */
package ads.feed.nativead;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.NativeResponse;

public class NativeAdHolder extends AdBidHelper {
    public SparseArray<NativeResponse> nativeResponses = new SparseArray<>();
}
