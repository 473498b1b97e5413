/*
 * Checks that EndCardExposeReceiver, given a broadcast aimed at it by component, passes the event
 * on through LocalBroadcastManager: a local receiver registered for an action read from an encoded
 * string must count exactly one delivery.
 */
package com.mb.sdk.video.dynview.endcard.expose;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EndCardExposeRelayTest {

  @Test
  public void theManifestReceiverRelaysAnExposeBroadcastInsideTheApp() {
    Application app = RuntimeEnvironment.getApplication();
    final int[] relayed = new int[1];
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        relayed[0]++;
      }
    }, new IntentFilter(decryptBase64(new byte[]{}, 155)));
    // An explicit component intent with no action reaches only that receiver.
    app.sendBroadcast(new Intent().setComponent(new ComponentName(app, EndCardExposeReceiver.class)));
    // Both the system broadcast and the local one are delivered through the main looper, so idling
    // it runs the whole relay before the count.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, relayed[0]);
  }
}
