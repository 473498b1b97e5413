/*
 * Checks that the ImageLoader2 singleton already delegates to ImageLoaderImpl once the test
 * application is up. It also checks that a sized load through the facade reaches that loader:
 * loading R.mipmap.uzu into a new ImageView returns true and leaves a drawable on the view.
 */
package app.image.loader.glide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ImageView;
import app.image.core.ImageLoader2;
import com.dlsj.mfwfyjl.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderInitializerTest {

  @Test
  public void theStartInstallsTheGlideLoaderBehindTheFacade() {
    Application app = RuntimeEnvironment.getApplication();
    ImageLoader2 facade = ImageLoader2.getInstance();
    // No setup call is made here, so the delegate has to be in place from the application's start.
    assertTrue(facade.delegate() instanceof ImageLoaderImpl);

    // The facade's name for a fitted load reaches the Glide loader, which shows the placeholder at once.
    ImageView view = new ImageView(app);
    assertTrue(facade.loadImageSized(view, R.mipmap.uzu, 0, 0, 0, 0));
    assertNotNull(view.getDrawable());
  }
}
