/*
 * Checks AdPreloadCache with three entries under one placement alias. An entry whose request never
 * reached FINISHED is dropped when the pool is counted, requestAd returns the highest-priced
 * usable entry, and an entry marked in use is skipped. AdConfigHolder's sync state is replaced for
 * the test and restored in finally, because the holder is a shared singleton.
 */
package app.ads.preload.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.manager.core.AdRequest;
import app.core.common.info.data.config.AdConfigHolder;
import app.http.logging.interceptor.Ad;
import app.info.model.InfoBundle;
import app.info.value.InfoValue;
import app.state.Resource;

@RunWith(RobolectricTestRunner.class)
public class AdPreloadCachePoolRulesTest {

  /**
   * The price goes into the record as a string under KEY_PRICE. Only a loaded entry is moved to
   * FINISHED; the other keeps its initial state, which the test treats as expired.
   */
  private static Ad preloaded(InfoValue info, int price, boolean loaded) {
    HashMap<String, String> params = new HashMap<>();
    params.put(AdRequest.KEY_PRICE, String.valueOf(price));
    AdRequest record = new AdRequest(params);
    if (loaded) {
      record.setState(AdRequest.STATE_FINISHED);
    }
    return new Ad(info, record);
  }

  @Test
  public void anExpiredEntryLeavesThePoolAndTheBestUnlockedEntryIsTaken() {
    // the synced record names the placement's type as one that the pool may answer
    Resource<InfoBundle> synced = AdConfigHolder.getInstance().getSyncState().getValue();
    InfoBundle record = new InfoBundle();
    record.setType("pooled");
    AdConfigHolder.getInstance().getSyncState().setValue(Resource.Companion.success(record));
    try {
      // a placement that the engine holds no record of, so that the pool answers it
      InfoValue info = new InfoValue("", "pooled", "preload-rule-unit");
      AdPreloadCache pool = AdPreloadCache.getInstance();
      Ad cheap = preloaded(info, 10, true);
      Ad best = preloaded(info, 30, true);
      pool.addEntry(info.getValueAlias(), cheap);
      // At 50 this entry would win on price, but it never finished. That is why the count is 2 and
      // the best pick is the 30 entry.
      pool.addEntry(info.getValueAlias(), preloaded(info, 50, false));
      pool.addEntry(info.getValueAlias(), best);

      assertEquals("the expired entry is dropped when the pool is counted", 2, pool.countAds(info));
      assertSame("the highest price wins", best, pool.requestAd(info));
      // With the 30 entry locked, the 10 entry is the only usable one left.
      best.setInUse(true);
      assertSame("a locked entry is passed over", cheap, pool.requestAd(info));
    } finally {
      AdConfigHolder.getInstance().getSyncState().setValue(synced);
    }
  }
}
