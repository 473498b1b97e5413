/*
 * Checks the OAID path on a device with no vendor identifier service: three readers each return an
 * empty string, and after fetchOaid the manager reports an empty id both from getOaid and from its
 * cache.
 */
package com.kwad.sdk.core.oaid;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.crypto.cipher.AppContext;
import com.kwad.sdk.core.oaid2.ContentProviderOaidReader;
import com.kwad.sdk.core.oaid2.OaidCursorReader;
import com.kwad.sdk.core.oaid2.ReflectOaidReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OaidManagerNoVendorTest {

  @Test
  public void withNoVendorServiceTheReadersAnswerNoIdAndTheManagerKeepsNone() {
    Context context = RuntimeEnvironment.getApplication();
    AppContext.INSTANCE.init(context);
    // No vendor's provider or class answers here: each reader goes through its own failure path.
    assertEquals("", new ContentProviderOaidReader(context).getOAID());
    assertEquals("", new OaidCursorReader(context).getOAID());
    assertEquals("", new ReflectOaidReader(context).getOAID());

    // fetchOaid runs before the reads, so the cached value reflects the fetch; assertEquals with
    // "" requires an empty string, not null.
    OaidManager.fetchOaid(context);
    assertEquals("", OaidManager.getOaid(context));
    assertEquals("", OaidManager.getCachedOaid());
  }
}
