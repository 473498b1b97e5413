/*
 * Checks how the clean container follows CleanViewModel's scan status. IDLE shows
 * CleanProgressFragment, FINISHED keeps that very instance, and SCANNING returns to
 * ProgressFragment. The view model comes from the activity's ViewModelProvider, the scope through
 * which status set here reaches the host. Each setValue is followed by idling the main looper so
 * the resulting fragment transaction has run before the container is read.
 */
package app.net.model;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.download.progress.LifecycleDownloader;
import app.refresh.coroutine.CleanViewModel;
import app.refresh.coroutine.ScanStatus;

import com.dlsj.mfwfyjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CleanPageSwitchTest {

    @Test
    public void theTestPageIsBuiltOnceAndScanningAgainShowsTheFirstPage() {
        // the test page starts a download: point it at a closed port on this machine
        System.setProperty(LifecycleDownloader.BASE_URL_SETTING, "http://127.0.0.1:9/");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            CounterFragment host = new CounterFragment();
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
            CleanViewModel model = new ViewModelProvider(controller.get()).get(CleanViewModel.class);
            // setValue must run on the main thread, which is the thread a Robolectric test runs
            // on.
            model.getStatusLiveData().setValue(ScanStatus.IDLE);
            ShadowLooper.idleMainLooper();
            Fragment test = host.getChildFragmentManager().findFragmentById(R.id.clean_container);
            assertTrue(test instanceof CleanProgressFragment);

            model.getStatusLiveData().setValue(ScanStatus.FINISHED);
            ShadowLooper.idleMainLooper();
            // assertSame checks identity, so a freshly built CleanProgressFragment of the same
            // type would fail here.
            assertSame(test, host.getChildFragmentManager().findFragmentById(R.id.clean_container));

            model.getStatusLiveData().setValue(ScanStatus.SCANNING);
            ShadowLooper.idleMainLooper();
            assertTrue(host.getChildFragmentManager().findFragmentById(R.id.clean_container) instanceof ProgressFragment);
        } finally {
            controller.close();
            // Cleared in finally so later tests in the same JVM do not inherit the closed-port
            // address.
            System.clearProperty(LifecycleDownloader.BASE_URL_SETTING);
        }
    }
}
