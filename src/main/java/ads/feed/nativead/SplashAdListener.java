/*
 * Receives the splash ad callbacks for one slot, logging each event under the adapter tag and
 * reporting it through AdRequest with this slot id and an event type. When the ad is present, the
 * container's bottom layout is shown. Failure, dismissal and landing-page close also clear the
 * container. Skip, click and exposure only log and report, and the two cache callbacks do nothing.
 */
package ads.feed.nativead;

import android.view.View;

import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.app.config.BaiduAdapter;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.builder.TextBuilder;
import ad.manager.core.AdRequest;
import app.manager.bitmap.util.log.Logger3;

public class SplashAdListener implements SplashInteractionListener {
    public final SplashContainer container;
    public final String slotId;

    /**
     * Reports LOADED only and leaves the container alone, since the ad has not been presented yet.
     */
    @Override
    public void onADLoaded() {
        Logger3.log(BaiduAdapter.TAG, Base64DecryptKt.decrypt(new byte[]{}, 76));
        AdRequest.report(Base64DecryptKt.decrypt(new byte[]{}, 37), AdRequest.AdType.LOADED, this.slotId);
    }

    /**
     * SHOW is reported here and again from onAdExposed, so one displayed ad can give two SHOW
     * reports.
     */
    @Override
    public void onAdPresent() {
        Logger3.log(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 35));
        AdRequest.report(Base64DecryptKt.decrypt(new byte[]{}, 181), AdRequest.AdType.SHOW, this.slotId);
        this.container.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailed(String message) {
        String tag = BaiduAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        // The SDK's failure message is appended to the builder and logged through TextBuilder
        // instead of Logger3.
        TextBuilder.appendAndLog(new byte[]{}, 153, builder, message, tag);
        AdRequest.report(NativeStringDecoder.decodeString(new byte[]{}, 75), AdRequest.AdType.FAIL, this.slotId);
        // A failure ends the splash, so the container's layout is cleared just as it is on
        // dismissal.
        this.container.clearLayout();
    }

    @Override
    public void onAdDismissed() {
        Logger3.log(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 56));
        AdRequest.report(NativeStringDecoder.decodeString(new byte[]{}, 228), AdRequest.AdType.CLOSE, this.slotId);
        this.container.clearLayout();
    }

    /**
     * Skip is reported as CLOSE like a dismissal, but this callback does not clear the layout
     * itself.
     */
    @Override
    public void onAdSkip() {
        Logger3.log(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 23));
        AdRequest.report(Base64DecryptKt.decrypt(new byte[]{}, 66), AdRequest.AdType.CLOSE, this.slotId);
    }

    @Override
    public void onAdClick() {
        Logger3.log(BaiduAdapter.TAG, Base64DecryptKt.decrypt(new byte[]{}, 11));
        AdRequest.report(NativeStringDecoder.decodeString(new byte[]{}, 241), AdRequest.AdType.CLICK, this.slotId);
    }

    @Override
    public void onAdExposed() {
        Logger3.log(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 143));
        AdRequest.report(NativeStringDecoder.decodeString(new byte[]{}, 173), AdRequest.AdType.SHOW, this.slotId);
    }

    /**
     * Cache results are neither logged nor reported.
     */
    @Override
    public void onAdCacheFailed() {
    }

    @Override
    public void onAdCacheSuccess() {
    }

    /**
     * Closing the landing page counts as the end of the ad, so it is reported as CLOSE and the
     * layout is cleared.
     */
    @Override
    public void onLpClosed() {
        Logger3.log(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 20));
        AdRequest.report(NativeStringDecoder.decodeString(new byte[]{}, 48), AdRequest.AdType.CLOSE, this.slotId);
        this.container.clearLayout();
    }

    /**
     * The container and slot id stay fixed for the listener's whole life, and every report carries
     * this slot id.
     */
    public SplashAdListener(SplashContainer container, String slotId) {
        this.container = container;
        this.slotId = slotId;
    }
}
