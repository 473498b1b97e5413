package com.kwad.sdk.core.oaid2;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.TextUtils;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OaidVendorClientsTest {

  private final Context context = RuntimeEnvironment.getApplication();

  // The host binds the service but never hands over a binder: the read gives up with no id.
  private static String readOnWorker(Callable<String> read) throws Exception {
    FutureTask<String> task = new FutureTask<>(read);
    Thread worker = new Thread(task);
    worker.setDaemon(true);
    worker.start();
    return task.get(20, TimeUnit.SECONDS);
  }

  @Test
  public void idServiceReadEndsWhenTheBoundServiceNeverConnects() throws Exception {
    assertTrue(TextUtils.isEmpty(readOnWorker(() -> new IdServiceClient(context).getOAID())));
  }

  @Test
  public void serIdServiceReadEndsWhenTheBoundServiceNeverConnects() throws Exception {
    assertTrue(TextUtils.isEmpty(readOnWorker(() -> new SerIdServiceClient(context).getOAID())));
  }
}
