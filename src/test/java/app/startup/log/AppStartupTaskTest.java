/*
 * Robolectric tests that follow a log line from the shared AppLogger into the files on disk. Each
 * test writes through AppLogger, then triggers an event: the process lifecycle moving to the
 * background, the app terminating, or an XlogPrinter starting. It then inspects the log directory.
 * The helpers rebuild that directory the same way in every test and read all of its files together
 * as UTF-8 text. Assertions therefore search the whole log at once, whichever file a line landed
 * in.
 */
package app.startup.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.adapt.ActivityTracker;
import app.log.AppLogger;
import com.m.codec.NativeStringDecoder;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The log module as the start runs it: XlogPrinter behind AppLogger, writing the xlog files. */
@RunWith(RobolectricTestRunner.class)
public class AppStartupTaskTest {

  /**
   * Uses the external cache when the platform provides one and falls back to the internal cache
   * when getExternalCacheDir returns null.
   */
  private static File logDir(Application app) {
    File root = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
    return new File(root, NativeStringDecoder.decode(new byte[]{}, 152));
  }

  private static String logText(Application app) throws IOException {
    StringBuilder text = new StringBuilder();
    // listFiles returns null when the directory does not exist. The result is then an empty
    // string, so a missing log makes the contains assertions fail instead of throwing.
    File[] files = logDir(app).listFiles();
    if (files != null) {
      for (File f : files) text.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }
    return text.toString();
  }

  @Test
  public void linesReachTheLogDirWhenTheAppGoesToTheBackground() throws IOException {
    Application app = RuntimeEnvironment.getApplication();
    AppLogger.getInstance().log(Log.WARN, "Job", "to the log file", null);

    // The registry needs an owner object, but this test asks it for no lifecycle, so the method
    // only throws.
    LifecycleOwner owner = new LifecycleOwner() {
      @Override
      public Lifecycle getLifecycle() {
        throw new UnsupportedOperationException();
      }
    };
    // createUnsafe builds a registry without the main-thread checks, so states can be set directly
    // from the test thread.
    LifecycleRegistry process = LifecycleRegistry.createUnsafe(owner);
    process.addObserver(ActivityTracker.getInstance().new ForegroundObserver());
    // RESUMED followed by CREATED sends the observer the start and resume events, then the pause
    // and stop events. This imitates the app coming to the foreground and then going to the
    // background, which the assertion expects to push the buffered line into a file.
    process.setCurrentState(Lifecycle.State.RESUMED);
    process.setCurrentState(Lifecycle.State.CREATED);
    java.lang.ref.Reference.reachabilityFence(owner); // the registry holds its owner weakly

    assertTrue(logText(app).contains("to the log file"));
  }

  @Test
  public void exitClosesTheAppenderSoBufferedLinesAreKept() throws IOException {
    Application app = RuntimeEnvironment.getApplication();
    AppLogger.getInstance().log(Log.INFO, "Job", "before exit", null);
    // onTerminate plays the role of the app exiting. The assertion requires that lines still
    // buffered at that point reach the directory.
    app.onTerminate();
    assertTrue(logText(app).contains("before exit"));
  }

  @Test
  public void logFilesOlderThanSevenDaysGoWhenThePrinterStarts() throws IOException {
    Application app = RuntimeEnvironment.getApplication();
    String prefix = AppLogger.getInstance().prefixOf();
    // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000. Because it is a long, the later 8 ×
    // day (691,200,000) and the subtractions from currentTimeMillis stay in long arithmetic.
    long day = 24L * 3600 * 1000;
    File old = new File(logDir(app), prefix + "_old.xlog");
    File recent = new File(logDir(app), prefix + "_recent.xlog");
    Files.write(old.toPath(), new byte[]{1});
    Files.write(recent.toPath(), new byte[]{1});
    // Ages of 8 and 6 days sit on either side of the seven-day cutoff, so only the old file is
    // expected to be deleted.
    old.setLastModified(System.currentTimeMillis() - 8 * day);
    recent.setLastModified(System.currentTimeMillis() - 6 * day);

    // A fresh printer is started after the files are dated, because the age check runs at start.
    new XlogPrinter().start();
    assertFalse(old.exists());
    assertTrue(recent.exists());
  }
}
