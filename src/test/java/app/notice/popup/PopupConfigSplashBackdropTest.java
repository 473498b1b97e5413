/*
 * Shows the NativeSplashAd singleton over a plain activity, with null as the second argument. It
 * then checks that the view with id xgx is present and attached in that activity's window, and
 * dismisses the splash before the activity closes.
 */
package app.notice.popup;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dlsj.mfwfyjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.splash.NativeSplashAd;

@RunWith(RobolectricTestRunner.class)
public class PopupConfigSplashBackdropTest {

  @Test
  public void aNativeSplashShowsTheNoticeScreenBehindItsAd() {
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    NativeSplashAd splash = NativeSplashAd.getInstance();
    // The true result is required first, because the view lookup below only means something if the
    // splash was shown.
    assertTrue(splash.showSplash(controller.get(), null));
    View picture = controller.get().getWindow().getDecorView().findViewById(R.id.xgx);
    assertTrue("the notice screen's picture is shown under the splash", picture != null && picture.isAttachedToWindow());
    splash.dismiss(true);
    controller.close();
  }
}
