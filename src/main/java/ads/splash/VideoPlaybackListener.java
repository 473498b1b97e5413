/*
 * Relays the video playback events of a feed ad to the media listener on the NativeAdInfo, turning
 * each SDK callback into one listener call and skipping it when no listener is set. The listener
 * is looked up at every event, so one attached after construction still receives later events.
 */
package ads.splash;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import app.ads.view.NativeAdInfo;
import app.crypto.strings.Base64DecryptKt;

public class VideoPlaybackListener implements TTFeedAd.VideoAdListener
{
    public final NativeAdInfo info;

    public VideoPlaybackListener(NativeAdInfo info)
    {
        this.info = info;
    }

    //视频播放完成回调
    @Override
    public void onVideoAdComplete(TTFeedAd ttNativeAd)
    {
        if (info.getMediaListener() != null)
        {
            info.getMediaListener().onVideoAdComplete();
        }
    }

    @Override
    public void onVideoError(int errorCode, int extraCode)
    {
        if (info.getMediaListener() != null)
        {
            // The error code passes through unchanged, while the message is a fixed prefix
            // followed by the SDK's extra code.
            info.getMediaListener().onError(errorCode, Base64DecryptKt.decryptBase64(new byte[]{}, 151) + extraCode);
        }
    }

    //视频继续播放
    @Override
    public void onVideoAdContinuePlay(TTFeedAd ttNativeAd)
    {
        if (info.getMediaListener() != null)
        {
            info.getMediaListener().onVideoAdContinuePlay();
        }
    }

    //视频开始播放
    @Override
    public void onVideoAdStartPlay(TTFeedAd ttNativeAd)
    {
        if (info.getMediaListener() != null)
        {
            info.getMediaListener().onVideoAdStartPlay();
        }
    }

    //视频暂停播放
    @Override
    public void onVideoAdPaused(TTFeedAd ttNativeAd)
    {
        if (info.getMediaListener() != null)
        {
            info.getMediaListener().onVideoAdPaused();
        }
    }

    //视频加载完成
    @Override
    public void onVideoLoad(TTFeedAd ttNativeAd)
    {
        if (info.getMediaListener() != null)
        {
            info.getMediaListener().onVideoLoad();
        }
    }

    @Override
    public void onProgressUpdate(long current, long duration)
    {
        if (info.getMediaListener() != null)
        {
            // Position and duration are passed on exactly as the SDK reports them, with no unit
            // conversion.
            info.getMediaListener().onProgressUpdate(current, duration);
        }
    }
}
