/*
 * Opens a prompt page in a dialog through DialogLauncher, with a proxy router that records every
 * navigate call. It checks that the dialog shows, and that the page is asked for with its tag, a
 * PromoCardView detail and a container inside the dialog. It then checks that the router's CONSUME
 * and the dialog's CLOSED reach the caller's callback in that order. The app's router is restored
 * and the activity destroyed in finally, since Navigator is a shared singleton.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.ad.sdk.ui.banner.container.AdContainer;
import app.ads.manager.LogReporter;
import app.ads.manager.Logger2;
import app.ads.manager.Navigator;
import app.promo.view.PromoCardView;
import app.records.filter.EventType;
import app.records.filter.ScreenRequest;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DialogLauncherPromptPageTest {

  @Test
  public void aPromptPageOpensInADialogAndItsEventsAndCloseReachTheCaller() {
    // Kept so the finally block can put the app's router back.
    Logger2 appRouter = Navigator.getInstance().getDelegate();
    List<Object[]> pages = new ArrayList<>();
    Logger2 router = new LogReporter();
    // Dynamic proxy: each Logger2 call goes on to a LogReporter, and navigate's arguments are also
    // stored for the assertions.
    Navigator.getInstance().setRouter((Logger2) Proxy.newProxyInstance(Logger2.class.getClassLoader(),
        new Class<?>[] {Logger2.class}, (proxy, method, args) -> {
          if (method.getName().equals("navigate")) {
            pages.add(args);
          }
          return method.invoke(router, args);
        }));
    ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
    try {
      List<EventType> events = new ArrayList<>();
      DialogLauncher.INSTANCE.showPrompt("page", screen.get().getSupportFragmentManager(), true, events::add);
      // Idling lets the fragment transaction commit and the dialog show before it is looked up.
      shadowOf(Looper.getMainLooper()).idle();

      // The dialog is taken as the first fragment of the activity's manager.
      PromptDialogFragment dialog = (PromptDialogFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
      assertTrue(dialog.getDialog().isShowing());
      // the page is asked for in the dialog's container, drawn by the promo card
      assertEquals(1, pages.size());
      ScreenRequest request = (ScreenRequest) pages.get(0)[0];
      assertEquals("page", request.getTag());
      assertTrue(request.getDetail() instanceof PromoCardView);
      // The AdContainer given to navigate must already be attached to the dialog's container view.
      assertSame(dialog.getView().findViewById(com.dlsj.mfwfyjl.R.id.container), ((AdContainer) pages.get(0)[1]).getParent());
      assertEquals(View.VISIBLE, dialog.getView().findViewById(com.dlsj.mfwfyjl.R.id.hint_view).getVisibility());
      // the router's answer reaches the caller, and so does the dialog's close
      assertEquals(List.of(EventType.CONSUME), events);
      dialog.dismiss();
      shadowOf(Looper.getMainLooper()).idle();
      // Dismissing adds CLOSED after the earlier CONSUME, so the list keeps the order of both
      // events.
      assertEquals(List.of(EventType.CONSUME, EventType.CLOSED), events);
    } finally {
      Navigator.getInstance().setRouter(appRouter);
      screen.pause().stop().destroy();
    }
  }
}
