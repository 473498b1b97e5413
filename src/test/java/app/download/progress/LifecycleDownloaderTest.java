/*
 * Checks that destroying the owner's lifecycle closes the download once, clears its listener and
 * removes its observer from the registry.
 */
package app.download.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleDownloaderTest {

  @Test
  public void theOwnersDestroyClosesTheDownloadAndDropsItsListener() {
    // The one-slot array lets the owner lambda return a registry built after it, as the registry's
    // constructor needs the owner.
    LifecycleRegistry[] registry = new LifecycleRegistry[1];
    LifecycleOwner owner = () -> registry[0];
    registry[0] = new LifecycleRegistry(owner);
    // Starting from STARTED makes the move to DESTROYED a real transition that sends the stop and
    // destroy events.
    registry[0].setCurrentState(Lifecycle.State.STARTED);
    int[] closed = {0};
    LifecycleDownloader downloader = new LifecycleDownloader(owner);
    downloader.setListener(new DownloadListener() {
      @Override public void update(long byteCount, long bytesRead, long totalBytes) {}
      @Override public void onSuccess(boolean isEmptyList) {}
      @Override public void onFailed(Throwable error) {}
      @Override public void onClose() { closed[0]++; }
    });

    registry[0].setCurrentState(Lifecycle.State.DESTROYED);

    assertEquals(1, closed[0]);
    assertNull(downloader.getListener());
    // No observers left means the downloader took itself off the lifecycle.
    assertEquals(0, registry[0].getObserverCount());
  }
}
