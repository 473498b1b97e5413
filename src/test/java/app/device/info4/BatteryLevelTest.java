/*
 * Checks that getBatteryLevel reports the battery's charge capacity, as a string, from the
 * BatteryManager that the context supplies.
 */
package app.device.info4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.BatteryManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryLevelTest {

  @Test
  public void theBatteryLevelIsTheChargePercentageNotTheCurrent() {
    Context app = RuntimeEnvironment.getApplication();
    BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
    // Capacity 57 and average current -320 differ, so the expected 57 shows which property is
    // read.
    shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
    shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE, -320);
    // the service's name is hidden: the context answers the battery service for it
    Context context = new ContextWrapper(app) {
      @Override public Object getSystemService(String name) { return battery; }
    };

    // The level comes back as the text 57, not as a number.
    assertEquals("57", DeviceStatus.getBatteryLevel(context));
  }
}
