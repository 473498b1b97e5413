/*
 * Checks that WidgetLaunchActivity counts each launch under a preference key built from that
 * launch's own intent extras, including a second launch delivered to the running activity as a new
 * intent. The expected keys join tw_launch_, the actionType value and three parts that are null
 * for these intents.
 */
package com.renmelix.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WidgetLaunchNewIntentTest {

    @Test
    public void aLaunchThatReachesTheRunningScreenAsANewIntentIsCountedByItsOwnExtras() {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), WidgetLaunchActivity.class)
                .putExtra("actionType", "first");
        ActivityController<WidgetLaunchActivity> controller =
                Robolectric.buildActivity(WidgetLaunchActivity.class, first).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // The second intent copies the first and changes only actionType. A count of 1 under
        // "second" therefore shows that the new intent's extras were read, while "first" keeps its
        // single count from the original launch.
        controller.newIntent(new Intent(first).putExtra("actionType", "second"));
        shadowOf(Looper.getMainLooper()).idle();

        WidgetLaunchActivity activity = controller.get();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("tw_launch_second_null_null_null", 0));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("tw_launch_first_null_null_null", 0));
        controller.pause().stop().destroy();
    }
}
