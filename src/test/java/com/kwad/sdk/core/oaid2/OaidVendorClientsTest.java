/*
 * Checks the vendor OAID clients under Robolectric, where no vendor service ever connects.
 * readOnWorker runs each client's getOAID on a daemon thread and waits at most 20 seconds, so a
 * client that blocks for good fails the test with a timeout instead of hanging it; each such read
 * must end with an empty or null id. Before some reads the test makes a service resolvable through
 * the shadow package manager. A separate test serves a one-row cursor through the shadow content
 * resolver to check what OaidCursorReader returns.
 */
package com.kwad.sdk.core.oaid2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.text.TextUtils;
import app.crypto.strings.Base64DecryptKt;
import com.m.codec.NativeStringDecoder;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

@RunWith(RobolectricTestRunner.class)
public class OaidVendorClientsTest {

  private final Context context = RuntimeEnvironment.getApplication();

  // The host binds the service but never hands over a binder: the read gives up with no id.
  private static String readOnWorker(Callable<String> read) throws Exception {
    FutureTask<String> task = new FutureTask<>(read);
    Thread worker = new Thread(task);
    // Daemon, so a worker still blocked after the timeout does not keep the JVM alive.
    worker.setDaemon(true);
    worker.start();
    // get throws TimeoutException after 20 seconds and rethrows a failure from getOAID wrapped in
    // ExecutionException.
    return task.get(20, TimeUnit.SECONDS);
  }

  @Test
  public void idServiceReadEndsWhenTheBoundServiceNeverConnects() throws Exception {
    // TextUtils.isEmpty accepts both null and an empty string.
    assertTrue(TextUtils.isEmpty(readOnWorker(() -> new IdServiceClient(context).getOAID())));
  }

  @Test
  public void serIdServiceReadEndsWhenTheBoundServiceNeverConnects() throws Exception {
    assertTrue(TextUtils.isEmpty(readOnWorker(() -> new SerIdServiceClient(context).getOAID())));
  }

  @Test
  public void theOtherVendorReadsEndWhenTheBoundServiceNeverConnects() throws Exception {
    // The action and package come from encoded strings; the resolve entry reuses the same package.
    Intent advertisingId = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 143))
        .setPackage(NativeStringDecoder.decodeString(new byte[]{}, 152));
    ResolveInfo service = new ResolveInfo();
    service.serviceInfo = new ServiceInfo();
    service.serviceInfo.packageName = advertisingId.getPackage();
    service.serviceInfo.name = "AdvertisingIdService";
    // With this entry a client binding the intent finds a target, so its read gets as far as
    // waiting for a connection that never comes.
    shadowOf(context.getPackageManager()).addResolveInfoForIntent(advertisingId, service);
    assertTrue(TextUtils.isEmpty(readOnWorker(() -> new OaidDeviceClient(context).getOAID())));
    assertTrue(TextUtils.isEmpty(readOnWorker(() -> new OaidHelperClient(context).getOAID())));
    assertTrue(TextUtils.isEmpty(readOnWorker(() -> new OaidServiceClient(context).getOAID())));
    assertTrue(TextUtils.isEmpty(readOnWorker(() -> new OaidServiceClient2(context).getOAID())));
    assertTrue(TextUtils.isEmpty(readOnWorker(() -> new OaidSettingsProvider(context).getOAID())));
  }

  @Test
  public void cursorReaderReadsTheIdFromTheFirstColumn() {
    RoboCursor cursor = new RoboCursor() {
      // Reports the cursor as open in every state.
      @Override
      public boolean isClosed() {
        return false;
      }
    };
    // The single column's name comes from an encoded string, and the only row holds the expected
    // id.
    cursor.setColumnNames(Arrays.asList(Base64DecryptKt.decryptBase64(new byte[]{}, 58)));
    cursor.setResults(new Object[][]{{"oaid-1"}});
    // Queries for that encoded URI now return this cursor.
    shadowOf(context.getContentResolver())
        .setCursor(Uri.parse(Base64DecryptKt.decryptBase64(new byte[]{}, 26)), cursor);
    assertEquals("oaid-1", new OaidCursorReader(context).getOAID());
  }
}
