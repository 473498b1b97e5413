/*
 * Follows a RewardDialog through its life on a plain Activity. When shown for a
 * RewardCallerContext, it pauses the page's playback and makes a second showDialog return null.
 * Page calls are then fed straight to the handlers its TachikomaDialogPresenter registered. A
 * reward result with status 1 lands in RewardStateManager's state, and the dismiss handler removes
 * the dialog and fires the dismiss listener once. After that a new reward dialog can show, and an
 * AdDialog shown over it dismisses it. The test dismisses the last dialog and resets the shared
 * reward state so neither carries into other tests.
 */
package com.kwad.components.ad.reward.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.state2.RewardResultJsHandler;
import com.kwad.components.ad.reward.state2.RewardStateManager;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.components.core.webview.jshandler.common.DismissHandler;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogFragment;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPresenter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogShownAndDismissedTest {
  /**
   * Ignores every answer, since the test reads results from state rather than from what the
   * handlers send back.
   */
  private static final WebViewCallback PAGE = new WebViewCallback() {
    @Override public void onSuccess(JsonModel data) {}
    @Override public void onError(int code, String message) {}
  };

  @Test
  public void theRewardDialogShowsOnceItsPageRewardsAndItsPresenterDismissesIt() throws Exception {
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    RewardCallerContext page = new RewardCallerContext();
    page.mAdTemplate = new AdTemplate();
    page.mAdResultData = new AdResultData();
    AtomicInteger dismissed = new AtomicInteger();

    RewardDialog dialog = RewardDialog.showDialog(page, controller.get(), 3000, d -> dismissed.incrementAndGet(), null);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(dialog.getDialog().isShowing());
    assertTrue("the page's playback pauses under the dialog", page.playModule.paused);
    assertNull("one reward dialog at a time", RewardDialog.showDialog(page, controller.get(), 3000, null, null));

    // The presenter is a private field of TachikomaDialogFragment, so reflection fetches it from
    // the shown dialog to reach the handlers its page would call.
    Field field = TachikomaDialogFragment.class.getDeclaredField("presenter");
    field.setAccessible(true);
    TachikomaDialogPresenter presenter = (TachikomaDialogPresenter) field.get(dialog);
    // The key is taken from a fresh handler instance, so the test uses the key the presenter
    // registered under without spelling it out.
    call(presenter, new RewardResultJsHandler(null).getKey(), "{\"status\":1}");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, RewardStateManager.getInstance().getOrCreateState().status);

    call(presenter, new DismissHandler(null).getKey(), "{}");
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isAdded());
    assertEquals(1, dismissed.get());
    RewardDialog next = RewardDialog.showDialog(page, controller.get(), 3000, null, null);
    assertNotNull("a new one shows once it is gone", next);
    shadowOf(Looper.getMainLooper()).idle();
    // about:blank gives the ad dialog a page to load without any network.
    assertTrue(AdDialog.showDialog(controller.get(), new AdDialog.DialogBuilder().setAdTemplate(page.mAdTemplate).setUrl("about:blank").build()));
    assertFalse("the ad dialog dismisses the popup shown before", next.getDialog().isShowing());
    ShadowDialog.getLatestDialog().dismiss();
    // RewardStateManager is a singleton; resetting it keeps status 1 out of later tests.
    RewardStateManager.getInstance().reset();
    controller.close();
  }

  /** The page's call by a handler's key, as the page's bridge hands it to the registered handler. */
  @SuppressWarnings("unchecked")
  private static void call(TachikomaDialogPresenter presenter, String key, String data) throws Exception {
    // Reaches two private fields in turn: first the presenter's JsHandlerRegistry, then that
    // registry's map from key to handler. A key the presenter never registered gives null from the
    // map, and the call then fails with a NullPointerException.
    Field registry = TachikomaDialogPresenter.class.getDeclaredField("jsHandlers");
    registry.setAccessible(true);
    Field handlers = JsHandlerRegistry.class.getDeclaredField("handlers");
    handlers.setAccessible(true);
    ((Map<String, WebViewHandler>) handlers.get(registry.get(presenter))).get(key).handleJsCall(data, PAGE);
  }
}
