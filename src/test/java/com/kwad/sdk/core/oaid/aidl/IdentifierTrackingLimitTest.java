/*
 * Checks IdentifierInterface.IdentifierProxy against a local Binder whose onTransact writes the
 * replies, so the proxy's transactions run in-process: the identifier comes back as written, and
 * isTrackingLimited follows the int the service replies with.
 */
package com.kwad.sdk.core.oaid.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdentifierTrackingLimitTest {

  // An identifier service: call 1 answers the identifier, call 2 whether tracking is limited.
  private static IdentifierInterface.IdentifierProxy service(boolean limited) {
    return new IdentifierInterface.IdentifierProxy(new Binder() {
      @Override
      protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Each reply starts with the no-exception header that AIDL-style readers consume, then
        // carries the value.
        reply.writeNoException();
        if (code == 1) {
          reply.writeString("oaid");
        } else {
          // Any code other than 1 gets the flag: 1 when limited, 0 otherwise.
          reply.writeInt(limited ? 1 : 0);
        }
        // Returning true tells Binder the transaction was handled.
        return true;
      }
    });
  }

  @Test
  public void theTrackingFlagIsTheServicesOwnAnswer() {
    assertEquals("oaid", service(true).getIdentifier());
    // A fresh service per call; each answer is fixed by the limited argument alone.
    assertTrue(service(true).isTrackingLimited());
    assertFalse(service(false).isTrackingLimited());
  }
}
