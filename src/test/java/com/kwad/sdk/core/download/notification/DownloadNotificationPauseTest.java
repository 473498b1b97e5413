/*
 * Checks the download notification's control button: a DownloadTask with id 7 is registered with
 * DownloadManagerHolder, the progress notification's views for the same id are applied into a real
 * view, and clicking the control pauses that task once the main looper has run.
 */
package com.kwad.sdk.core.download.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.dlsj.mfwfyjl.R;
import com.kwad.sdk.DownloadManagerHolder;
import com.kwad.sdk.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationPauseTest {

  @Test
  public void thePauseButtonPausesItsTaskThroughTheReceiver() {
    Application app = RuntimeEnvironment.getApplication();
    DownloadTask task = new DownloadTask(7, "/tmp/a.apk", null);
    DownloadManagerHolder.getInstance().addTask(task);
    // The same id 7 as the registered task; apply inflates the notification layout under a
    // throwaway parent so its button can be clicked.
    View view = ProgressNotificationView.create(app, 7, true).build().apply(app, new FrameLayout(app));
    assertFalse(task.isPaused());
    view.findViewById(R.id.download_notification_control).performClick();
    // The click's effect is queued on the main looper; idling it runs that work before the check.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(task.isPaused());
  }
}
