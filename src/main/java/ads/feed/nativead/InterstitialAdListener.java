/*
 * Receives the SDK callbacks for one interstitial request and turns them into state changes on its
 * AdRequest and on the shared InterstitialLoader. Load failures remove the ad from
 * loader.loadedAds. A cached bidding ad reports its parsed eCPM and installs an
 * InterstitialBidCallback, so it becomes ready only after the bid outcome; a non-bidding ad
 * becomes ready at once. Closing the ad releases the request and starts the oldest request waiting
 * in loader.pendingRequests.
 */
package ads.feed.nativead;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.app.config.BaiduAdapter;
import com.m.codec.NativeStringDecoder;

import ad.manager.core.AdRequest;
import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.builder.TextBuilder;

/**
 * 广告事件监听器类，用作为广告平台SDK的广告加载，广告展示等事件监听
 */
public class InterstitialAdListener implements ExpressInterstitialListener
{
    /**
     * Read by InterstitialBidCallback, which reaches the loader and the request through these
     * fields.
     */
    public final InterstitialLoader loader;
    public final AdRequest adInfo;

    public InterstitialAdListener(InterstitialLoader loader, AdRequest adInfo)
    {
        this.loader = loader;
        this.adInfo = adInfo;
    }

    /**
     * 广告展示成功事件
     */
    @Override
    public void onADExposed()
    {
        adInfo.onShown();
        Inspent.tjShowEvent(adInfo);
    }

    /**
     * 广告展示失败事件
     */
    @Override
    public void onADExposureFailed()
    {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 243));
    }

    /**
     * 广告关闭事件，关闭后加载排队中的下一个请求
     */
    @Override
    public void onAdClose()
    {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 112));
        adInfo.onClosed();
        adInfo.release();
        // Works as a FIFO queue: the head is loaded first and then removed. With an empty queue
        // nothing more happens.
        if (loader.pendingRequests.size() > 0)
        {
            loader.loadAd(loader.pendingRequests.get(0));
            loader.pendingRequests.remove(0);
        }
    }

    /**
     * 广告点击事件
     */
    @Override
    public void onAdClick()
    {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 209));
        adInfo.onClicked();
    }

    /**
     * 落地页关闭
     */
    @Override
    public void onLpClosed()
    {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 43));
    }

    /**
     * 无广告返回事件
     */
    @Override
    public void onNoAd(int errorCode, String message)
    {
        AppLog2.info(BaiduAdapter.TAG, errorCode + Base64DecryptKt.decryptBase64(new byte[]{}, 239) + message);
        // Dropping the loader entry means later lookups for this id find nothing. The numeric code
        // reaches onLoadFailed as a decimal string, e.g. 3001 becomes "3001".
        loader.loadedAds.remove(adInfo.getAdId());
        adInfo.onLoadFailed(errorCode + "", message);
    }

    /**
     * 广告加载失败事件
     */
    @Override
    public void onAdFailed(final int errorCode, final String message)
    {
        TextBuilder.appendAndLog(new byte[]{}, 197, new StringBuilder(), message, BaiduAdapter.TAG);
        // Same cleanup and failure report as onNoAd.
        loader.loadedAds.remove(adInfo.getAdId());
        adInfo.onLoadFailed(errorCode + "", message);
    }

    @Override
    public void onADLoaded()
    {
        adInfo.markLoaded();

        // Bidding requests report the SDK's own eCPM level; other requests report the configured
        // price from getPrice.
        if (adInfo.isBidding())
        {
            if (TextUtils.isEmpty(loader.loadedAds.get(adInfo.getAdId()).getECPMLevel()))
            {
                AppLog2.debug(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 105));
            } else
            {
                // Parsing and then concatenating normalizes the level, e.g. "0150" is sent as
                // "150".
                Inspent.tjEvent(adInfo, Integer.parseInt(loader.loadedAds.get(adInfo.getAdId()).getECPMLevel()) + "");
            }
        } else
        {
            Inspent.tjEvent(adInfo, this.adInfo.getPrice() + "");
        }
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 129));
    }

    @Override
    public void onVideoDownloadSuccess()
    {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 29));
    }

    @Override
    public void onVideoDownloadFailed()
    {
        AppLog2.info(BaiduAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 181));
    }

    @Override
    public void onAdCacheSuccess()
    {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 122) + adInfo.getAdId());
        // For bidding requests readiness is deferred: the callback set here receives the win or
        // loss, and onReady is then called only from InterstitialBidCallback.onWin.
        if (adInfo.isBidding())
        {
            ExpressInterstitialAd ad = loader.loadedAds.get(adInfo.getAdId());
            adInfo.setBiddingCallback(new InterstitialBidCallback(this));
            // A missing ad or an empty eCPM level ends the request as a load failure with an empty
            // code, instead of entering the auction.
            if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel()))
            {
                int n = Integer.parseInt(ad.getECPMLevel());
                adInfo.reportPrice(n);
            } else
            {
                adInfo.onLoadFailed("", Base64DecryptKt.decryptBase64(new byte[]{}, 201));
            }
        } else
        {
            adInfo.onReady();
        }
    }

    @Override
    public void onAdCacheFailed()
    {
        AppLog2.info(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 97));
        // A cache failure also fails the load, but unlike onNoAd it leaves the loadedAds entry in
        // place.
        adInfo.onLoadFailed("", NativeStringDecoder.decodeString(new byte[]{}, 45));
    }
}
