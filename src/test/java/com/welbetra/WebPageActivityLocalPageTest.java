/*
 * Checks WebPageActivity on a local file. Its own startActivity helper builds the intent, which is
 * taken back from the shadow application and used to build the activity. The tests check the
 * loaded URL, the title and the hidden error view. They also check that back with no history and
 * close each finish the screen, and that an empty URL finishes it at once.
 */
package com.welbetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.dlsj.mfwfyjl.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityLocalPageTest {

  /**
   * Using the activity's helper keeps the test independent of the extras' names. The started
   * intent is popped, and the activity is run through setup with it.
   */
  private WebPageActivity open(String url) {
    Application app = RuntimeEnvironment.getApplication();
    WebPageActivity.Companion.startActivity(app, "Local page", url, WebPageActivity.MODE_DEFAULT, null);
    Intent started = shadowOf(app).getNextStartedActivity();
    return Robolectric.buildActivity(WebPageActivity.class, started).setup().get();
  }

  @Test
  public void aLocalPageLoadsUnderItsTitleAndBackThenCloseLeave() throws Exception {
    File page = new File(RuntimeEnvironment.getApplication().getFilesDir(), "page.html");
    Files.write(page.toPath(), "<html><body>hello</body></html>".getBytes(StandardCharsets.UTF_8));
    String url = "file://" + page.getAbsolutePath();
    WebPageActivity activity = open(url);

    WebView webView = activity.findViewById(R.id.web_view);
    assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    assertEquals("Local page", ((TextView) activity.findViewById(R.id.web_title)).getText().toString());
    // The error view must stay GONE when the local page loads.
    assertEquals(View.GONE, activity.findViewById(R.id.web_error).getVisibility());

    // with no page to go back to, back leaves the screen; close does too
    activity.findViewById(R.id.web_back).performClick();
    assertTrue(activity.isFinishing());
    // A fresh instance is needed to test close, because the first one is already finishing; the
    // new one must not start out finishing.
    WebPageActivity second = open(url);
    assertFalse(second.isFinishing());
    second.findViewById(R.id.web_close).performClick();
    assertTrue(second.isFinishing());
  }

  @Test
  public void withoutAUrlThePageClosesAtOnce() {
    // An empty URL still goes through the helper, and the activity must already be finishing after
    // setup.
    assertTrue(open("").isFinishing());
  }
}
