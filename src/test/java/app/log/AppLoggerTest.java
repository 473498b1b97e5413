package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The base layer's log path as the program joins it: a tagged logger (its tags and frames are hidden
 * strings, read through the decoder stand-in) prints through AppLogger and the Android printer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLoggerTest {

    // The start hands AppLogger the xlog printer; these tests are of the Android one.
    @Before
    public void useTheAndroidPrinter() {
        AppLogger.getInstance().addPrinter(new AndroidLogPrinter());
    }

    private static List<ShadowLog.LogItem> linesUnder(String tag) {
        List<ShadowLog.LogItem> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.endsWith(tag)) {
                lines.add(item);
            }
        }
        return lines;
    }

    @Test
    public void printsOnlyWhileSwitchedOnUnderTheLoggersTag() {
        AppLogger appLogger = AppLogger.getInstance();
        Logger2 logger = appLogger.withTag("BaseJob");

        appLogger.setEnabled(false);
        ShadowLog.clear();
        logger.info("start", "hidden", null);
        assertTrue(linesUnder("BaseJob").isEmpty());

        appLogger.setEnabled(true);
        logger.warn("start", "shown", null);
        List<ShadowLog.LogItem> lines = linesUnder("BaseJob");
        assertEquals(1, lines.size());
        assertEquals(Log.WARN, lines.get(0).type);
        assertEquals("start,shown", lines.get(0).msg);
        assertTrue(lines.get(0).tag.length() > "BaseJob".length());
    }

    @Test
    public void aListIsFramedWithOneLineAnItem() {
        AppLogger appLogger = AppLogger.getInstance();
        appLogger.setEnabled(true);
        ShadowLog.clear();
        appLogger.withTag("BaseList").logList("items", Arrays.asList("a", "b", "c"));

        List<ShadowLog.LogItem> lines = linesUnder("BaseList");
        // header, size line, the three items, footer
        assertEquals(6, lines.size());
        assertTrue(lines.get(2).msg.endsWith(" a"));
        assertTrue(lines.get(4).msg.endsWith(" c"));
    }
}
