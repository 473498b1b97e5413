/*
 * Posts a login config with app id app, stores a token under that id, and checks that loading the
 * token finds it. It also checks that the SDK's init result becomes true.
 */
package app.feature.page.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.binding.feed.FontSettings;
import app.lifecycle.dispatch.DPSdkInitializer;
import app.news.card.LoginConfig;
import app.state.Resource;
import app.update.config.RemoteSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class NewsFragmentTokenTest {

  @Test
  public void theTokenKeptForTheLoginsAppIdStartsTheSdk() {
    LoginConfig config = new LoginConfig();
    LoginConfig.AppIdHolder auth = new LoginConfig.AppIdHolder();
    auth.setAppId("app");
    config.setAuthInfo(auth);
    FontSettings.getInstance().getResultLiveData().setValue(Resource.Companion.success(config));
    // The preferences file is named by RemoteSource's full class name and keyed by the app id;
    // commit writes it before the load below reads it.
    RuntimeEnvironment.getApplication().getSharedPreferences(RemoteSource.class.getName(), Context.MODE_PRIVATE)
        .edit().putString("app", "kept-token").commit();

    NewsFragment model = new NewsFragment();
    model.loadTokenIfNeeded();
    // Idling runs any work posted to the main thread, so both results are in place before the
    // asserts.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("kept-token", model.getUserToken());
    assertEquals(Boolean.TRUE, DPSdkInitializer.INSTANCE.getInitResult().getValue());
  }
}
