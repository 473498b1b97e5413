package app.lifecycle3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.crypto.strings.Base64DecryptKt;
import app.route.prefs.FlagStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartupFirstStartEventTest {

  @Test
  public void theStartMarksItsFirstStartEventSentUnderTheFlagItReads() throws Exception {
    RuntimeEnvironment.getApplication();
    // the start reads this flag before it sends the event, and sends it only while the flag is unset
    String sentFlag = Base64DecryptKt.decryptBase64(new byte[0], 153);
    for (int i = 0; i < 100 && !FlagStore.readFlag(sentFlag, false); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertTrue("a later start finds the event sent", FlagStore.readFlag(sentFlag, false));
  }
}
