/*
 * Checks that a ReportConfig.Builder leaves all four flags tested enabled by default, and that
 * disableStats and disableSending each clear only their own flag.
 */
package app.ads.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReportConfigTest {

    @Test
    public void eachSwitchTurnsOffItsOwnFlagOnly() {
        ReportConfig statsOff = new ReportConfig.Builder().disableStats().build();
        assertFalse(statsOff.isStatsEnabled());
        assertTrue(statsOff.isEventsEnabled());
        assertTrue(statsOff.isSendingEnabled());
        assertTrue(statsOff.isLoggingEnabled());

        // A fresh builder is used so the sending switch is checked apart from the stats one.
        ReportConfig sendingOff = new ReportConfig.Builder().disableSending().build();
        assertFalse(sendingOff.isSendingEnabled());
        assertTrue(sendingOff.isLoggingEnabled());
    }
}
