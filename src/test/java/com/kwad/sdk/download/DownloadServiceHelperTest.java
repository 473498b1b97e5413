/*
 * Checks that each of DownloadServiceHelper's three commands, start, stop and notify install,
 * starts the service whose component class is the SDK's proxy DownloadService.
 */
package com.kwad.sdk.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.kwad.sdk.DownloadTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceHelperTest {

  @Test
  public void eachCommandStartsTheDownloadService() {
    Application app = RuntimeEnvironment.getApplication();
    DownloadServiceHelper.startDownload(app, "https://example.invalid/a.apk", new DownloadTask.DownloadRequest());
    DownloadServiceHelper.stopDownload(app, "https://example.invalid/a.apk");
    DownloadServiceHelper.notifyInstall(app, "https://example.invalid/a.apk", "a");
    // Robolectric queues started services in order; three pops check one start per command, and a
    // missing start gives null and fails on getComponent.
    for (int i = 0; i < 3; i++) {
      assertEquals("com.kwad.sdk.api.proxy.app.DownloadService",
          shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
  }
}
