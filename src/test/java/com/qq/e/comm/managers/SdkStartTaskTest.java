/*
 * Checks under Robolectric that GDTAdSdk.start, called after initWithoutStart, reports success to
 * its listener. Nothing idles the main looper before the assertion, so the callback must arrive
 * before start returns.
 */
package com.qq.e.comm.managers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTaskTest {
  @Test
  public void startAfterInitReportsSuccessThroughTheStartTask() {
    // Records which callbacks fired. The assertion needs exactly "success", so a failure callback,
    // or both callbacks, fails the test.
    final StringBuilder events = new StringBuilder();
    GDTAdSdk.initWithoutStart(RuntimeEnvironment.getApplication(), "app-id");
    GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
      @Override
      public void onStartSuccess() {
        events.append("success");
      }

      @Override
      public void onStartFailed(Exception e) {
        events.append("failed");
      }
    });
    assertEquals("success", events.toString());
  }
}
