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
  public void aPlacementThatBaiduTurnsDownIsShownByTheKuaishouAgentAndItsCloseReachesTheEngine() {
    // the start has loaded the Kuaishou adapter from its asset config, after the Baidu one
    assertTrue(AdManager2.getInstance4().getAdSources().stream().anyMatch(a -> a instanceof KuaishouAdapter));
    Robolectric.buildActivity(Activity.class).setup();
    final List<String> events = new ArrayList<>();
    AdManager.getInstance().addADParamCallback(new AdManager.ADParamCallback() {
      public void onAdClicked(AdRequest request) { events.add("clicked"); }
      public void onAdResult(AdRequest request, AdViewUtils viewUtils, PayloadInfo payload) { events.add("shown " + request.getNetwork()); }
      public void onNativeAdLoaded(AdRequest request) { }
      public void onStatusChanged(AdRequest request, int status) { events.add("status " + status); }
    });

    AdManager.getInstance().loadAD(PLAQUE);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(AdManager.getInstance().isADReady(PLAQUE));

    assertTrue(AdManager.getInstance().openAD(PLAQUE));
    shadowOf(Looper.getMainLooper()).idle();
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    String kuaishou = new KuaishouAdapter().getName();
    assertEquals(List.of("shown " + kuaishou), events);

    ad.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("shown " + kuaishou, "status " + AdRequest.STATUS_CLOSED), events);
  }
}
