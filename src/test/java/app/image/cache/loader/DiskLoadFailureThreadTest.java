/*
 * Checks that when DiskLoadTask finds a cached path whose file does not exist, the failure
 * callback runs on the main thread even though the task executed on a worker. The path cache is
 * primed with a file that is never created. The worker is joined, then the main looper is idled so
 * any posted callback runs before its recorded thread is compared.
 */
package app.image.cache.loader;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DiskLoadFailureThreadTest {

    @Test
    public void aMissingCachedFileIsReportedOnTheMainThread() throws Exception {
        ImageLoader loader = new ImageLoader();
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");
        ImageLoader.getPathCache(loader).put("http://img/a.png", gone.getPath());
        AtomicReference<Thread> failedOn = new AtomicReference<>();
        ImageLoader.LoadCallback callback = new ImageLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(String imgUrl, Bitmap bitmap) {
            }

            @Override
            public void onLoadFail(String imgUrl, String referer) {
                failedOn.set(Thread.currentThread());
            }
        };

        Thread worker = new Thread(() -> new DiskLoadTask(loader, "http://img/a.png", callback).execute());
        worker.start();
        worker.join();
        // Without this idle, a callback posted to the main looper would not yet have run, and
        // failedOn would still be null.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertSame(Looper.getMainLooper().getThread(), failedOn.get());
    }
}
