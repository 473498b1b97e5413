/*
 * Checks the first switch of SettingsFragment against SettingsStore's longValueA. Turning the
 * switch on stores the current time, and turning it off stores 0. The switch reads as on only
 * while that stored time is less than 24 hours old. show builds a fresh activity and fragment on
 * each call, so every new page reads the stored value again.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.SwitchPreferenceCompat;

import com.dlsj.mfwfyjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.settings.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentSwitchTest {

    private SettingsFragment show() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The AppCompat theme is set before setup, because the preference views need one.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        SettingsFragment fragment = SettingsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    private SwitchPreferenceCompat firstSwitch(SettingsFragment fragment) {
        // The screen's preference at index 0 is cast to SwitchPreferenceCompat, so the first row
        // must be that switch.
        return (SwitchPreferenceCompat) fragment.getPreferenceScreen().getPreference(0);
    }

    @Test
    public void aSwitchStoresItsTimeAndReadsBackOnWithin24Hours() {
        SettingsFragment fragment = show();
        assertFalse(firstSwitch(fragment).isChecked());
        firstSwitch(fragment).performClick();
        long stored = SettingsStore.Companion.getInstance().getLongValueA();
        // A 60-second window allows for the time between the click and this read.
        assertTrue(Math.abs(System.currentTimeMillis() - stored) < 60_000);
        assertTrue("a new page reads the switch back on", firstSwitch(show()).isChecked());

        // This click goes to the first page's switch, which still shows on, so it turns the switch
        // off.
        firstSwitch(fragment).performClick();
        assertEquals("switching off clears the time", 0L, SettingsStore.Companion.getInstance().getLongValueA());

        // 25 hours is 90,000,000 ms, one hour past the 24-hour window.
        SettingsStore.Companion.getInstance().setLongValueA(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25));
        assertFalse("after 24 hours the switch reads off", firstSwitch(show()).isChecked());
    }
}
