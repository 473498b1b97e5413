/*
 * Drives the clean flow from its first page to the summary. A local server answers every request
 * with 4096 zero bytes, and a system property points LifecycleDownloader at it. A CounterFragment
 * hosted in a bare activity shows ProgressFragment first, and clicking its action text swaps in
 * CleanProgressFragment. The test then polls the main looper until a SizeSummaryFragment appears
 * among that page's children. The property and server are cleared in finally so later tests see
 * neither.
 */
package app.net.model;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.download.progress.LifecycleDownloader;

import com.dlsj.mfwfyjl.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CleanFlowStartToSummaryTest {

    @Test
    public void theStartButtonRunsTheTimedDownloadAndItsEndShowsTheSummary() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // The declared length matches the 4096 bytes written, so the client can read a
            // complete body.
            exchange.sendResponseHeaders(200, 4096);
            exchange.getResponseBody().write(new byte[4096]);
            exchange.close();
        });
        server.start();
        // Set before any fragment is built, so the download started later already reads this base
        // address.
        System.setProperty(LifecycleDownloader.BASE_URL_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            CounterFragment host = new CounterFragment();
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
            // Runs posted main-thread work so the host's child fragment is committed before the
            // container is searched.
            ShadowLooper.idleMainLooper();
            Fragment first = host.getChildFragmentManager().findFragmentById(R.id.clean_container);
            assertTrue(first instanceof ProgressFragment);

            ((ProgressFragment) first).binding.actionText.performClick();
            ShadowLooper.idleMainLooper();
            Fragment test = host.getChildFragmentManager().findFragmentById(R.id.clean_container);
            assertTrue(test instanceof CleanProgressFragment);

            SizeSummaryFragment summary = null;
            // Up to 120 rounds of 100 ms of looper time give about 12 seconds of virtual time,
            // enough for the ten seconds the assertion message names. The loop stops as soon as a
            // summary is found.
            for (int i = 0; i < 120 && summary == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                // The real sleep gives the server and download threads wall-clock time, since
                // idling the looper only advances virtual time.
                Thread.sleep(10);
                for (Fragment f : test.getChildFragmentManager().getFragments()) {
                    if (f instanceof SizeSummaryFragment) summary = (SizeSummaryFragment) f;
                }
            }
            assertNotNull("the test's end after its ten seconds shows the summary", summary);
            // At least one request shows that the download really reached the local server.
            assertTrue(requests.get() > 0);
            // A non-empty percentage text shows that the summary was bound with a value.
            assertTrue(summary.binding.percentText.getText().length() > 0);
        } finally {
            controller.close();
            System.clearProperty(LifecycleDownloader.BASE_URL_SETTING);
            server.stop(0);
        }
    }
}
