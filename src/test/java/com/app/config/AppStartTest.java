/*
 * Checks what the application's startup leaves behind under Robolectric, where getApplication()
 * returns the manifest's App. The first test reads shared singletons that the startup stages set:
 * the stored version, the error callback, the analytics application and the ad configuration. The
 * second test idles the main looper so that posted start work runs, then checks the info provider,
 * the launch controller and how settings are read.
 */
package com.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.adapt.LaunchController;
import app.ads.manager.AdManager;
import app.analytics.AppManager;
import app.bootstrap.AppInitializer;
import app.device.identity.DeviceIdProvider;
import app.info.device.SdkManager;
import app.error.report.ErrorHub;
import app.lifecycle3.AppStartup;
import app.startup.StartupManager;
import app.startup.monitor.AppHolder;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestApplicationRunsItsStartupDelegate() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // The application must run its start through an App.AppDelegate, whose stages the
        // following assertions follow.
        assertTrue(((App) app).getDelegate() instanceof App.AppDelegate);
        // runStartup: the info provider started with this version, stored for the next start
        assertEquals(app.getString(R.string.efm), AppInitializer.getInstance().getStoredVersion());
        // onPostInit
        assertTrue(ErrorHub.getCallback() instanceof AppStartup.StartupErrorHandler);
        // onLaunchBlocked in the main process: App's analytics and ad configuration
        assertSame(app, AppManager.ActivityUtils.getApplication());
        AdManager ads = AdManager.getInstance();
        // The ad manager must be in load mode, list the first placement in its first list, and
        // hold a delay of 40000 for the second placement.
        assertTrue(ads.isLoadMode());
        assertTrue(ads.getFirstList().contains(NativeStringDecoder.decodeString(new byte[]{}, 94)));
        assertEquals(40000L, ads.getDelay(NativeStringDecoder.decodeString(new byte[]{}, 22)));
    }

    @Test
    public void theStartsInfoProviderRunsTheStartWorkOfBothItsVersions() {
        RuntimeEnvironment.getApplication();
        // Idling runs start work that is posted to the main looper rather than done while the
        // application is created.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SdkManager.getInstance().settings() instanceof DeviceIdProvider);
        // DeviceInfoImpl's start: the launch controller runs
        assertTrue(LaunchController.getInstance().isStarted());
        // DeviceIdProvider's: the start-up settings are read from the app's preferences
        PreferenceManager.getDefaultSharedPreferences(AppHolder.getAppContext()).edit().putString("setting", "on").commit();
        assertEquals("on", StartupManager.getInstance().getConfig("setting"));
    }
}
