package com.app.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.strings.Base64DecryptKt;
import app.lifecycle3.AppStartup;
import app.startup.monitor.AppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AppStartup.execute clears the start-up preferences when the app's version differs from the one stored. */
@RunWith(RobolectricTestRunner.class)
public class VersionResetTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    // The file execute() clears, under whatever name the decoder gives it
    private final SharedPreferences cleared =
            app.getSharedPreferences(Base64DecryptKt.decryptBase64(new byte[]{}, 237), Context.MODE_PRIVATE);
    // Where AppInitializer keeps the version of the last start: the app context start-up holds
    private final SharedPreferences versions = AppHolder.getAppContext()
            .getSharedPreferences("app.bootstrap.AppInitializer", Context.MODE_PRIVATE);

    private int keptAfterExecuteWithStoredVersion(String storedVersion) {
        versions.edit().putString("version", storedVersion).commit();
        cleared.edit().putInt("probe", 7).commit();
        ((AppStartup) app.getDelegate()).execute();
        return cleared.getInt("probe", -1);
    }

    @Test
    public void sameVersionKeepsThePreferences() {
        assertEquals(7, keptAfterExecuteWithStoredVersion(app.getString(com.dlsj.mfwfyjl.R.string.efm)));
    }

    @Test
    public void otherVersionClearsThePreferences() {
        assertEquals(-1, keptAfterExecuteWithStoredVersion("0.9"));
    }
}
