/*
 * Opens SettingsActivity, takes the SettingsFragment from its content view, and clicks the
 * preference row found by a decoded key. It then checks that no activity was started and that the
 * screen is not finishing.
 */
package app.settings2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.preference.Preference;

import com.m.codec.NativeStringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.net.client.SettingsActivity;

/** A page row of the settings screen whose route ARouter rejects (not /group/name) opens nothing and leaves the screen up. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentPageRowTest {

    @Test
    public void aPageRowWithARouteThatArouterRejectsOpensNothing() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        // Idling first lets the fragment build its preference screen before findPreference runs.
        ShadowLooper.idleMainLooper();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Preference row = fragment.findPreference(NativeStringDecoder.decodeString(new byte[]{}, 128));
        row.performClick();
        ShadowLooper.idleMainLooper();
        // A null result means the click started no activity at all, whether through the router or
        // any other way.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // isFinishing staying false shows the rejected route did not close the screen either.
        assertFalse(activity.isFinishing());
        controller.close();
    }
}
