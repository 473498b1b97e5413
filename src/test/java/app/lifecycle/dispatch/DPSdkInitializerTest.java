package app.lifecycle.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DPSdkInitializerTest {

  @Test
  public void withoutAUserTokenTheSdkStartsOnTheBundledSettingsAndReportsReady() {
    DPSdkInitializer.INSTANCE.init(RuntimeEnvironment.getApplication(), null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Boolean.TRUE, DPSdkInitializer.INSTANCE.getInitResult().getValue());
  }
}
