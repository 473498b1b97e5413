package app.widget.work;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteWidgetUpdaterIntervalTest {

    @Test
    public void anUpdateWithinTheIntervalOfTheLastIsSkipped() {
        RemoteWidgetUpdater.Companion.setLastUpdateTime(-1);
        assertTrue("the first update runs", RemoteWidgetUpdater.isIntervalElapsed(10));
        assertFalse("one at once after it is skipped", RemoteWidgetUpdater.isIntervalElapsed(10));
        RemoteWidgetUpdater.Companion.setLastUpdateTime(System.currentTimeMillis() / 1000 - 11);
        assertTrue("one past the interval runs", RemoteWidgetUpdater.isIntervalElapsed(10));
    }
}
