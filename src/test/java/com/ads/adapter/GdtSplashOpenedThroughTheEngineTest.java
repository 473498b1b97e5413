package com.ads.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dlsj.mfwfyjl.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.manager.core.AdManager;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.AdViewUtils;
import ad.manager.core.PayloadInfo;
import app.crypto.strings.Base64DecryptKt;

@RunWith(RobolectricTestRunner.class)
public class GdtSplashOpenedThroughTheEngineTest {
  // the engine's splash placement that its placement list gives to GDT: the type that GdtAdapter loads
  private static final String SPLASH = Base64DecryptKt.decryptBase64(new byte[] {}, 160);

  @Test
  public void aSplashOpenedThroughTheEngineIsShownOnTheAdLayerAndItsCloseReachesTheEngine() {
    assertTrue(AdManager2.getInstance4().getAdSources().stream().anyMatch(a -> a instanceof GdtAdapter));
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = new ArrayList<>();
    AdManager.getInstance().addADParamCallback(new AdManager.ADParamCallback() {
      public void onAdClicked(AdRequest request) { events.add("clicked"); }
      public void onAdResult(AdRequest request, AdViewUtils viewUtils, PayloadInfo payload) { events.add("shown"); }
      public void onNativeAdLoaded(AdRequest request) { }
      public void onStatusChanged(AdRequest request, int status) { events.add("status " + status); }
    });

    AdManager.getInstance().loadAD(SPLASH);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(AdManager.getInstance().isADReady(SPLASH));

    assertTrue(AdManager.getInstance().openAD(SPLASH));
    shadowOf(Looper.getMainLooper()).idle();
    View splash = activity.findViewById(R.id.fm3);
    assertTrue(splash.isShown());
    assertEquals(1, ((android.view.ViewGroup) splash).getChildCount());
    assertEquals(List.of("shown"), events);

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    assertEquals(List.of("shown", "status " + AdRequest.STATUS_CLOSED), events);
    assertEquals(null, activity.findViewById(R.id.fm3));
  }
}
