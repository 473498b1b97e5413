/*
 * Tests RemoteWidgetUpdater's limit on how often the widget updates, and the tap wiring of the
 * RemoteViews it builds. The interval check reads and updates a shared last-update time, counted
 * in seconds, which the first test seeds through the companion setter. The second test builds the
 * views by calling the suspend function inside runBlocking, inflates them, clicks one view and
 * inspects the broadcast that results.
 */
package app.widget.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import com.m.codec.NativeStringDecoder;
import com.dlsj.mfwfyjl.R;
import com.rendador.receiver.ActionReceiver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteWidgetUpdaterIntervalTest {

    @Test
    public void anUpdateWithinTheIntervalOfTheLastIsSkipped() {
        // Seeding -1 puts the last update far in the past, since the current time in seconds minus
        // -1 is well over 10, so the first check passes.
        RemoteWidgetUpdater.Companion.setLastUpdateTime(-1);
        assertTrue("the first update runs", RemoteWidgetUpdater.isIntervalElapsed(10));
        // The passing check is expected to store the current time, which puts an immediate second
        // call inside the 10-second interval.
        assertFalse("one at once after it is skipped", RemoteWidgetUpdater.isIntervalElapsed(10));
        // Setting the last time 11 seconds back, in the same seconds unit as currentTimeMillis /
        // 1000, gives 11 > 10, so the check passes again.
        RemoteWidgetUpdater.Companion.setLastUpdateTime(System.currentTimeMillis() / 1000 - 11);
        assertTrue("one past the interval runs", RemoteWidgetUpdater.isIntervalElapsed(10));
    }

    @Test
    public void theWidgetsTapReachesTheActionReceiversRoute() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // From Java the suspend function takes the continuation that runBlocking supplies, and
        // runBlocking returns the function's result.
        RemoteViews views = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> new RemoteWidgetUpdater().buildRemoteViews(app, continuation));
        // Applying the RemoteViews inflates them into real views under a throwaway parent, so
        // clicking R.id.uoy sends the tap broadcast that the shadow application records.
        views.apply(app, new FrameLayout(app)).findViewById(R.id.uoy).performClick();
        Intent tap = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(ActionReceiver.class.getName(), tap.getComponent().getClassName());
        // the tap's action is the one the receiver routes by; its page's hidden path (a decoder
        // stand-in's token, not of ARouter's /group/name form) names no route, and the app goes on
        assertEquals(NativeStringDecoder.decodeString(new byte[]{}, 46), tap.getAction());
        // Idling the main looper lets any work queued by the tap run inside the test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
