/*
 * Calls ShareLauncher.startService with an explicit intent while no module is registered, then
 * checks that the application started a service with that same component.
 */
package app.route.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareLauncherServiceTest {

    @Test
    public void withoutARegisteredModuleTheServiceIsStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, "com.brabevia.service.BinderService");
        ShareLauncher.INSTANCE.startService(app, intent);
        // Comparing components rather than intents lets the started intent be a different object.
        assertEquals(intent.getComponent(), shadowOf(app).getNextStartedService().getComponent());
    }
}
