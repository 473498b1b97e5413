/*
 * Checks that ExpressAdCache.removeAdItem takes the view stored under a request's id out of its
 * parent and drops it from the views map. It also checks that a request with no stored view goes
 * through the same call without adding anything.
 */
package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;

import ad.manager.core.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpressAdCacheRemoveAdItemTest {

    @Test
    public void removingAnAdTakesItsViewOffTheScreenAndAnAdWithoutViewIsRemovedToo() {
        ExpressAdCache cache = new ExpressAdCache();
        AdRequest shown = new AdRequest();
        FrameLayout slot = new FrameLayout(RuntimeEnvironment.getApplication());
        View adView = new View(RuntimeEnvironment.getApplication());
        slot.addView(adView);
        // The view is stored under the request's id, which is the key removeAdItem uses to find
        // it.
        cache.views.put(shown.getRequestId(), adView);
        cache.removeAdItem(shown);
        assertEquals(0, slot.getChildCount());
        assertNull(adView.getParent());
        // an ad that never rendered has no view to take off
        cache.removeAdItem(new AdRequest());
        // Zero here shows the first entry was removed and the second call, for a request with no
        // view, left no entry behind.
        assertEquals(0, cache.views.size());
    }
}
