/*
 * Checks GDT's DownloadService: a start command built with no extras leaves delegate null. After
 * initWithoutStart, the intent that enterAPPDownloadListPage starts is handed to a delegate,
 * onStartCommand returns 2 (START_NOT_STICKY) and the service stops itself.
 */
package com.qq.e.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import com.qq.e.comm.managers.GDTAdSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
  @Test
  public void theDownloadListPageCommandReachesTheSdkDelegateOnceTheSdkIsInitialised() {
    Application app = RuntimeEnvironment.getApplication();
    DownloadService bare = Robolectric.buildService(DownloadService.class, new Intent()).create().get();
    bare.onStartCommand(new Intent(app, DownloadService.class), 0, 1);
    assertNull("a command without the client id is not handed on", bare.delegate);

    // The SDK is initialised before the list-page call so that the intent it starts carries what
    // the service needs.
    GDTAdSdk.initWithoutStart(app, "app-id");
    DownloadService.enterAPPDownloadListPage(app);
    // The helper only asks to start the service; the queued intent is then fed to a service built
    // by Robolectric.
    Intent started = shadowOf(app).getNextStartedService();
    assertNotNull(started);
    DownloadService service = Robolectric.buildService(DownloadService.class, started).create().get();
    // Checked before the command, so the later stop can only come from onStartCommand.
    assertFalse(shadowOf(service).isStoppedBySelf());
    assertEquals(2, service.onStartCommand(started, 0, 1));
    assertNotNull(service.delegate);
    assertTrue(shadowOf(service).isStoppedBySelf());
  }
}
