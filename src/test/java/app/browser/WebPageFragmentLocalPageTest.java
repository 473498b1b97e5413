/*
 * Writes a small HTML file to the app's files directory and caches a NavRouter.RouteRequest
 * carrying its file URL in ExpiringCache. It then adds a WebPageFragment to an activity and checks
 * that the fragment's WebView last loaded exactly that URL. The request goes into the cache before
 * the fragment is committed, so it is already present when the fragment's view is created.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import app.cache.memory.ExpiringCache;
import app.crypto.strings.Base64DecryptKt;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebPageFragmentLocalPageTest {

    @Test
    public void theWebPageLoadsTheLocalFileOfItsRouteRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File page = new File(app.getFilesDir(), "page.html");
        Files.write(page.toPath(), "<html><body>hello</body></html>".getBytes(StandardCharsets.UTF_8));
        // The expected URL is built once here and compared by full string equality at the end.
        String url = "file://" + page.getAbsolutePath();

        // what NavRouter.getService stores for the page before it takes the page's route
        ExpiringCache.getInstance().put(Base64DecryptKt.decryptBase64(new byte[]{}, 0x37),
                new NavRouter.RouteRequest(url, "", "", "", false));
        // The fragment is given no arguments; the route request placed in the cache above is the
        // only input that names the page.
        WebPageFragment fragment = new WebPageFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        // The WebView shadow records the argument of the last load call, which must match the URL
        // built above character for character.
        assertEquals(url, shadowOf(fragment.binding.webView).getLastLoadedUrl());
    }
}
