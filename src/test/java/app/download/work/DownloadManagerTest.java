/*
 * Runs a local HTTP server that answers 200 with two bytes, then submits a download to it. It
 * checks that the task is queued as exactly one WorkManager item tagged with its id. It then polls
 * until the task's listener gets an event, and checks that one request was made and that the event
 * carries the failed state and the task's id. The server is stopped in finally.
 */
package app.download.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Test
    public void aSubmittedTaskIsEnqueuedAndAnAnswerWithoutPartialContentFailsIt() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port; the backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A full 200 answer of two bytes rather than a 206, so the download is expected to
            // fail.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write(new byte[] {1, 2});
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app";
            DownloadManager manager = DownloadManager.getInstance(app);
            long id = manager.submit(new DownloadManager.TaskInfo(url).setDirectory(app.getCacheDir().getPath()));
            AtomicReference<TaskEvent> last = new AtomicReference<>();
            // The listener keeps only the latest event it receives.
            manager.registerListener(id, last::set);

            // The work is looked up by the task id written as decimal text.
            List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(String.valueOf(id)).get();
            assertEquals(1, work.size());

            // At most 200 rounds of 50 ms, about 10 seconds. Idling the main looper between waits
            // lets anything posted to it run.
            for (int i = 0; i < 200 && last.get() == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertNotNull("the worker's event reaches the task's listener", last.get());
            assertEquals(1, requests.get());
            assertEquals("only a 206 continues the file: a 200 fails the task", 3, last.get().getState());
            assertEquals(id, last.get().getTaskId());
        } finally {
            // Zero means the server stops at once.
            server.stop(0);
        }
    }
}
