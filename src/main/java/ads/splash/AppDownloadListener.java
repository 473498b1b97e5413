/*
 * Logs app-download events from the ad SDK without acting on them. Failure, completion and pause
 * each write a log line, while the active-progress, idle and installed callbacks are empty. No
 * state is kept between calls.
 */
package ads.splash;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.ads.headline.LogTags;

import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;
import app.util.text.builder.BuilderUtils;

public class AppDownloadListener implements TTAppDownloadListener {
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // The message is the app name, then a fixed text, then the file name; byte counts are not
        // logged.
        StringBuilder builder = new StringBuilder();
        BuilderUtils.appendString(new byte[]{}, 147, builder, appName);
        AppLog2.debug(LogTags.TAG, builder.append(Base64DecryptKt.decryptBase64(new byte[]{}, 201)).append(fileName).toString());
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        StringBuilder builder = new StringBuilder();
        // Builds one message from the app name and then the file name; the second call also
        // receives the log tag.
        BuilderUtils.appendStringPart(new byte[]{}, 66, builder, appName);
        BuilderUtils.appendStringAndLog(new byte[]{}, 179, builder, fileName, LogTags.TAG);
    }

    @Override
    public void onInstalled(String fileName, String appName) {

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        AppLog2.info(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 119));
    }


}
