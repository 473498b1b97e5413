/*
 * Drives a native ad from the engine's table to the screen and back. A record with id 1000000 is
 * loaded into AdManager2 and wrapped, together with a media view, in a NativeAdInfo. It is then
 * shown through a ViewHost that adds the rendered view to a slot in the activity, and closed
 * through AdManager. The assertions check that the rendered view is a BannerAdLayout holding the
 * media view three parents down, and that closing detaches it and marks the request closed.
 */
package com.brabevia.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.banner.layout.BannerAdLayout;
import ad.manager.core.AdManager;
import ad.manager.core.AdManager2;
import ad.manager.core.AdRequest;
import ad.manager.core.ViewHost;
import app.ads.view.NativeAdInfo;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeViewDispatchTest {

  @Test
  public void nativeAdRendersIntoItsViewAndClosesThroughTheEngine() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout slot = new FrameLayout(activity);
    activity.setContentView(slot);
    // the engine's table as at a fresh start (its singleton keeps the records that earlier tests' starts loaded)
    AdManager2.getInstance().getAdInfoMap().clear();
    // loadAd takes a JSON record, and the id given here is the one that getAdById looks up as an
    // int on the next line.
    AdManager2.getInstance().loadAd(new JSONObject().put(AdRequest.KEY_ID, "1000000").toString());
    AdRequest request = AdManager2.getInstance().getAdById(1000000);
    NativeAdInfo info = new NativeAdInfo(activity, request);
    TextView media = new TextView(activity);
    info.setMediaView(media);

    // The engine hands a loaded native ad to its dispatcher, which renders it into a template view.
    AdManager2.getInstance().showAd(info, new ViewHost() {
      @Override
      public Activity getActivity() {
        return activity;
      }

      // The rendered view arrives here, and adding it to the slot is what lets the test find it as
      // the slot's first child.
      @Override
      public void onImageReady(View view, String secondary) {
        slot.addView(view);
      }
    });

    View adView = slot.getChildAt(0);
    assertTrue(adView instanceof BannerAdLayout);
    // The media view sits three parents below the ad view, so the dispatcher wrapped it in its
    // template rather than adding it directly.
    assertSame(adView, media.getParent().getParent().getParent());

    // The close goes through AdManager, not AdManager2, yet it must reach the view that AdManager2
    // showed; the two checks below prove that path.
    AdManager.getInstance().closeMSGAD(request);

    assertNull(adView.getParent());
    assertEquals(AdRequest.STATE_CLOSED, request.getStatus());
  }
}
