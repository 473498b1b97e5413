/*
 * Forwards app-download events from the SDK to the download listener on the NativeAdInfo, guarding
 * each call against a missing listener. Idle and paused events are ignored.
 */
package ads.splash;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.ads.view.NativeAdInfo;
import app.crypto.builder.StringBuilders;
import app.crypto.strings.Base64DecryptKt;

public class DownloadStatusListener implements TTAppDownloadListener
{
    public final NativeAdInfo info;

    public DownloadStatusListener(NativeAdInfo info)
    {
        this.info = info;
    }

    @Override
    public void onIdle() {}

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName)
    {
        // Progress is a whole percentage computed in long before the int cast: 3000 of 12000 bytes
        // gives 3000*100/12000 = 25. A zero total is skipped so the division cannot fail.
        if (info.getDownloadListener() != null && totalBytes != 0)
        {
            info.getDownloadListener().onProgress((int) (currBytes * 100 / totalBytes));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {}

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName)
    {
        if (info.getDownloadListener() != null)
        {
            // Always reports error code 0. The message joins the file name, a fixed separator and
            // the app name.
            info.getDownloadListener().onError(0, StringBuilders.create(fileName).append(Base64DecryptKt.decryptBase64(new byte[]{}, 65)).append(appName).toString());
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName)
    {
        if (info.getDownloadListener() != null)
        {
            info.getDownloadListener().onComplete();
        }
    }

    @Override
    public void onInstalled(String fileName, String appName)
    {
        if (info.getDownloadListener() != null)
        {
            info.getDownloadListener().onInstalled();
        }
    }
}
