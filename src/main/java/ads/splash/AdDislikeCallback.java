/*
 * Handles dislike events for one cached express ad. Choosing a reason removes the bound request
 * from its owning cache and logs the chosen value. Cancelling only logs, and showing the dislike
 * dialog does nothing.
 */
package ads.splash;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.ads.headline.LogTags;

import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;

public class AdDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final AdRequest item;
    public final ExpressAdCache owner;

    public AdDislikeCallback(ExpressAdCache owner, AdRequest item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Removes exactly the request bound at construction, so each ad needs its own callback
        // instance.
        this.owner.removeAdItem(this.item);
        AppLog2.info(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 120) + value);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onCancel() {
        AppLog2.info(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 139));
    }
}
