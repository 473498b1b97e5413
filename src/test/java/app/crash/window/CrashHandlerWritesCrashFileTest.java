package app.crash.window;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Objects;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerWritesCrashFileTest {
  /** Ends the handler's chain before it ends the process (it catches Exceptions only). */
  static class Chained extends Error {}

  @Test
  public void anUncaughtExceptionAfterTheStartWritesItsCrashFile() throws Exception {
    Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
    Field chained = CrashHandler.class.getDeclaredField("defaultHandler");
    chained.setAccessible(true);
    chained.set(null, (Thread.UncaughtExceptionHandler) (t, e) -> { throw new Chained(); });
    try {
      installed.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
    } catch (Chained expected) {
      // the start's handler wrote the file, then handed on to the one it replaced
    }
    File root = RuntimeEnvironment.getApplication().getExternalFilesDir("");
    boolean written = false;
    for (File dir : Objects.requireNonNull(root.listFiles())) {
      File[] files = dir.isDirectory() ? dir.listFiles() : new File[] {dir};
      for (File f : Objects.requireNonNull(files)) written |= f.length() > 0;
    }
    assertTrue(written);
  }
}
