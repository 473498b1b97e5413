/*
 * Exercises CouponDialogFragment.show on a plain Activity with an ad template holding one coupon.
 * The dialog shows the coupon's title and content text ending with its value, and the back key
 * leaves it open. A click on its action button runs the callback once and removes the fragment. A
 * second show, with null as the last argument, is then left to the main looper, after which the
 * fragment is gone and the callback has not run again.
 */
package com.kwad.components.ad.reward.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CouponDialogFragmentTest {
  @Test
  public void theCouponShowsItsProductsCouponKeepsTheBackKeyAndClosesOnItsActionOrAfterItsShowTime() {
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    AdTemplate template = new AdTemplate();
    AdInfo adInfo = new AdInfo();
    CouponInfo coupon = new CouponInfo();
    coupon.displayTitle = "Shop coupon";
    coupon.displayValue = "20";
    coupon.displayActionWords = "Take it";
    adInfo.adProductInfo.couponList = java.util.Collections.singletonList(coupon);
    template.adInfoList.add(adInfo);
    // Counts calls of the action callback. The final check of 1 shows that the timed close does
    // not call it.
    AtomicInteger actions = new AtomicInteger();

    FragmentManager fragments = controller.get().getFragmentManager();
    CouponDialogFragment.show(controller.get(), template, actions::incrementAndGet, new int[] {0, 0});
    // The fragment manager commits transactions asynchronously; executing pending ones makes the
    // fragment and its dialog exist before they are read.
    fragments.executePendingTransactions();
    DialogFragment fragment = (DialogFragment) fragments.getFragments().get(0);
    TextView title = fragment.getDialog().findViewById(R.id.ksad_coupon_dialog_title);
    assertEquals("Shop coupon", title.getText().toString());
    assertTrue(((TextView) fragment.getDialog().findViewById(R.id.ksad_coupon_dialog_content)).getText().toString().endsWith("20"));

    fragment.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue("the back key does not close the coupon", fragment.getDialog().isShowing());

    Button action = fragment.getDialog().findViewById(R.id.ksad_coupon_dialog_btn_action);
    assertEquals("Take it", action.getText().toString());
    action.performClick();
    fragments.executePendingTransactions();
    assertEquals(1, actions.get());
    assertFalse(fragment.isAdded());

    CouponDialogFragment.show(controller.get(), template, actions::incrementAndGet, null);
    fragments.executePendingTransactions();
    // Exactly one fragment, because the first was removed by its action click and only the new one
    // is present.
    assertEquals(1, fragments.getFragments().size());
    // The close after the show time runs from the main looper, so idling it is what lets the
    // fragment go.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("after its show time the coupon closes by itself", fragments.getFragments().isEmpty());
    assertEquals(1, actions.get());
    controller.close();
  }
}
