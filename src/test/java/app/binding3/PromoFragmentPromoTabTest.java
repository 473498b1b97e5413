/*
 * Checks that the promo tab's entry creates a PromoFragment. Once that fragment is shown in a
 * plain AppCompat activity, a PushEventTracker must be among the LifecycleListener entries that
 * the FontSettings singleton holds under the key decryptBase64 returns here.
 */
package app.binding3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dlsj.mfwfyjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.binding.feed.FontSettings;
import app.crypto.strings.Base64DecryptKt;
import app.news.card.LifecycleListener;
import app.push.analytics.PushEventTracker;
import app.state.Resource;

@RunWith(RobolectricTestRunner.class)
public class PromoFragmentPromoTabTest {

    @Test
    public void thePromoTabOpensThePromoPageWhichRegistersItsTracker() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the window, since AppCompat views require an
        // AppCompat theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();

        // the content server's config can't be fetched here: the feed page waits for it
        FontSettings.getInstance().getResultLiveData().setValue(Resource.Companion.error("offline"));
        Fragment page = new PromoTabEntry().newFragment();
        assertTrue("the promo tab's route opens the promo page", page instanceof PromoFragment);
        // commitNow runs the add synchronously, so the fragment's view already exists before the
        // looper is idled.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        assertNotNull("the page shows its layout", page.getView());
        // The entries are read back through the same FontSettings singleton the page used while it
        // was being shown.
        List<LifecycleListener> listeners = FontSettings.getInstance().getEntries(Base64DecryptKt.decryptBase64(new byte[]{}, 213));
        boolean registered = false;
        for (LifecycleListener listener : listeners) {
            // OR-ing keeps registered true once any entry is a PushEventTracker. An empty list
            // leaves it false and fails the assertion below.
            registered |= listener instanceof PushEventTracker;
        }
        assertTrue("the page's events reach its tracker", registered);
        controller.close();
    }
}
