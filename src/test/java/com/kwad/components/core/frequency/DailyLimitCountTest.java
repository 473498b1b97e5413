/*
 * Checks the request throttle of DailyLimit: the first canRequest call passes and is counted,
 * later calls are refused inside the interval or at the daily cap, and a record survives a JSON
 * round trip. Each later check goes through askAfter, which sets lastTime and dailyCount directly
 * before asking, so the test never waits for real hours to pass.
 */
package com.kwad.components.core.frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyLimitCountTest {

  // The day is read through a hidden date pattern: the record is moved back whole minutes, and a
  // call that straddles a change of second is tried again.
  private static boolean askAfter(DailyLimit limit, long hoursAgo, int count, int intervalHours) {
    while (true) {
      long before = System.currentTimeMillis();
      limit.lastTime = before - hoursAgo * 3_600_000L;
      limit.dailyCount = count;
      boolean allowed = limit.canRequest(intervalHours, 2);
      // Both readings must fall in the same epoch second: 12:00:00.400 and 12:00:00.900 pass,
      // while 12:00:00.999 followed by 12:00:01.002 sets the record again and loops.
      if (before / 1000 == System.currentTimeMillis() / 1000) {
        return allowed;
      }
    }
  }

  @Test
  public void theFirstRequestIsCountedThenIntervalAndDailyCountLimit() throws Exception {
    DailyLimit limit = new DailyLimit();
    assertTrue(limit.canRequest(1, 2));
    assertEquals(1, limit.dailyCount);

    assertFalse("within the interval", askAfter(limit, 0, 1, 1));
    // Two hours back with a one-hour interval passes, and the allowed call raises the count from 1
    // to 2, which the next assertion checks.
    assertTrue("after the interval, under the count", askAfter(limit, 2, 1, 1));
    assertEquals(2, limit.dailyCount);
    // A count of 2 equals the cap given as canRequest's second argument, so the call is refused
    // even though the interval has passed.
    assertFalse("at the daily count", askAfter(limit, 2, 2, 1));

    DailyLimit read = new DailyLimit();
    // Parsing a copy built from the string form checks the text round trip rather than the same
    // JSONObject instance.
    read.parseJson(new JSONObject(limit.toJson().toString()));
    assertEquals(limit.lastTime, read.lastTime);
    assertEquals(limit.dailyCount, read.dailyCount);
  }
}
