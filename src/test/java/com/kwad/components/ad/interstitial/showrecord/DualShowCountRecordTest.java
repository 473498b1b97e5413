/*
 * Checks that DualShowCountRecord's counts reset on a new day. A record saved with a last show
 * time just over a day ago, two shows and one dismissal reads back as zero shows and zero
 * dismissals.
 */
package com.kwad.components.ad.interstitial.showrecord;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.kwad.sdk.utils.SpUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DualShowCountRecordTest {

  @Test
  public void aNewDayStartsWithNoShowsAndNoDismissals() {
    Context context = RuntimeEnvironment.getApplication();
    // the record saved yesterday: two shows and one dismissal
    DualShowCountRecord yesterday = new DualShowCountRecord();
    // 24 hours plus 30 seconds before now always falls on an earlier calendar day, whatever time
    // the test runs.
    yesterday.lastShowTime = System.currentTimeMillis() - 24 * 60 * 60 * 1000L - 30 * 1000L;
    yesterday.showCount = 2;
    yesterday.dismissCount = 1;
    SpUtils.saveDualShowRecordJson(context, yesterday.toJson().toString());

    assertEquals(0, DualShowCountRecord.getShowCount());
    assertEquals(0, DualShowCountRecord.getDismissCount());
  }
}
