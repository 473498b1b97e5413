/*
 * Checks that AdDialog shows one dialog at a time and that the page inside it can close it.
 * showDialog succeeds once, and a second call while the dialog shows returns false. The page's
 * close-window request through its WebChromeClient dismisses the dialog and runs the dismiss
 * listener once. findPage walks the dialog's view tree to reach that WebView.
 */
package com.kwad.components.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.kwad.sdk.core.response.model.AdTemplate;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdDialogPageCloseTest {
  @Test
  public void theAdDialogShowsOneAtATimeAndItsPagesCloseDismissesIt() {
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    AtomicInteger dismissed = new AtomicInteger();
    AdDialog.DialogConfig config = new AdDialog.DialogBuilder().setAdTemplate(new AdTemplate())
        .setUrl("about:blank").setOnDismissListener2(d -> dismissed.incrementAndGet()).build();

    assertTrue(AdDialog.showDialog(controller.get(), config));
    assertTrue(AdDialog.isDialogShowing());
    assertFalse("one at a time", AdDialog.showDialog(controller.get(), config));

    WebView page = findPage((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
    assertTrue("the page runs the script that closes it", page.getSettings().getJavaScriptEnabled());
    // Calling onCloseWindow directly does what the page's script would trigger when it closes its
    // window.
    shadowOf(page).getWebChromeClient().onCloseWindow(page);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(AdDialog.isDialogShowing());
    assertEquals(1, dismissed.get());
    controller.close();
  }

  /**
   * Depth-first search of the view tree, returning the first WebView met in child order, or null
   * when the tree has none.
   */
  private static WebView findPage(ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      WebView page = child instanceof WebView ? (WebView) child : child instanceof ViewGroup ? findPage((ViewGroup) child) : null;
      if (page != null) {
        return page;
      }
    }
    return null;
  }
}
