/*
 * Tests two helpers against a Robolectric application. The first writes a text file and reads it
 * back through TextFiles, and expects null when reading a file that does not exist. The second
 * checks how a process name is split at its colon.
 */
package app.crypto.cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextFilesTest {

    @Test
    public void writesAndReadsBackAFileAndAnswersNullForAMissingOne() {
        Application app = RuntimeEnvironment.getApplication();
        // The application is handed to AppContext before any file call. The path below sits in a
        // notes subfolder that this test never creates.
        AppContext.INSTANCE.init(app);
        String path = new File(app.getFilesDir(), "notes/today.txt").getPath();

        assertTrue(TextFiles.INSTANCE.writeFile(path, "first line\nsecond line"));
        assertEquals("first line\nsecond line", TextFiles.INSTANCE.readFile(path));

        // A missing file reads back as null, not as an empty string.
        assertNull(TextFiles.INSTANCE.readFile(new File(app.getFilesDir(), "absent.txt").getPath()));
    }

    @Test
    public void theProcessSuffixIsWhatFollowsTheColon() {
        // Only text after a colon counts. A colon at index 0 gives an empty suffix, as do a name
        // with no colon and an empty name.
        assertEquals("remote", ProcessUtils.INSTANCE.getProcessSuffix("com.example:remote"));
        assertEquals("", ProcessUtils.INSTANCE.getProcessSuffix("com.example"));
        assertEquals("", ProcessUtils.INSTANCE.getProcessSuffix(":remote"));
        assertEquals("", ProcessUtils.INSTANCE.getProcessSuffix(""));
    }
}
