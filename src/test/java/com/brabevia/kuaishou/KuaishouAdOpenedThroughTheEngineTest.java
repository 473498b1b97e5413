/*
 * Runs a Kuaishou interstitial placement end to end through AdManager. The placement joins the
 * adapter's interstitial type and its name with "@". A callback registered with the engine records
 * the events while the test loads, opens and dismisses the ad, idling the main looper after each
 * step. The test expects exactly one "shown" event naming the Kuaishou network, then a closed
 * status once the dialog is dismissed.
 */
package com.brabevia.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ad.manager.core.AdManager;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.AdViewUtils;
import ad.manager.core.PayloadInfo;

@RunWith(RobolectricTestRunner.class)
public class KuaishouAdOpenedThroughTheEngineTest {
  // the engine's placement of the adapter's interstitial: its type as KuaishouAdapter loads and opens it
  private static final String PLAQUE = NativeStringDecoder.decodeString(new byte[] {}, 169);

  @Test
  public void aKuaishouPlacementIsShownByTheKuaishouAgentAndItsCloseReachesTheEngine() {
    // the start has loaded the Kuaishou adapter from its asset config
    String kuaishou = new KuaishouAdapter().getName();
    // The start must already have registered the adapter; a fresh instance is used only for its
    // name, and findAdSource must return a KuaishouAdapter under that name.
    assertTrue(AdManager2.getInstance().findAdSource(kuaishou) instanceof KuaishouAdapter);
    // The type comes first, then "@" and the source name, which is the form the engine's load,
    // ready and open calls all take.
    String placement = PLAQUE + "@" + kuaishou;
    // The interstitial shows as a Dialog, so an activity is set up and in place before the ad is
    // loaded.
    Robolectric.buildActivity(Activity.class).setup();
    final List<String> events = new ArrayList<>();
    // Only clicks, results and status changes are logged, and native loads are ignored, so the
    // list records the order in which the engine reports the ad's life.
    AdManager.getInstance().addADParamCallback(new AdManager.ADParamCallback() {
      public void onAdClicked(AdRequest request) { events.add("clicked"); }
      public void onAdResult(AdRequest request, AdViewUtils viewUtils, PayloadInfo payload) { events.add("shown " + request.getNetwork()); }
      public void onNativeAdLoaded(AdRequest request) { }
      public void onStatusChanged(AdRequest request, int status) { events.add("status " + status); }
    });

    AdManager.getInstance().loadAD(placement);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(AdManager.getInstance().isADReady(placement));

    assertTrue(AdManager.getInstance().openAD(placement));
    shadowOf(Looper.getMainLooper()).idle();
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    // At this point the list must hold only the shown event, so any status change reported during
    // the load or the open would fail this check.
    assertEquals(List.of("shown " + kuaishou), events);

    ad.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    // Dismissing the dialog is the only close, and after the looper runs it must reach the
    // engine's callback as a closed status.
    assertEquals(List.of("shown " + kuaishou, "status " + AdRequest.STATUS_CLOSED), events);
  }
}
