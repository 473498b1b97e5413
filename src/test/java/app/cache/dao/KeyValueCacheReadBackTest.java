/*
 * Writes ints, a string and a boolean through the KeyValueCache singleton on a worker thread and
 * reads them back. It covers overwriting a key, reading an absent key and deleting a key.
 */
package app.cache.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyValueCacheReadBackTest {

  @Test
  public void storedValuesReadBackFromTheRoomStore() throws Exception {
    // Room refuses the main thread; the workers use the store from theirs.
    Executors.newSingleThreadExecutor().submit(() -> {
      KeyValueCache cache = KeyValueCache.INSTANCE;
      // Putting count a second time must replace the value but keep the creation time from the
      // first put.
      long created = cache.putInt("count", 1).getCreatedAt();
      cache.putInt("count", 2);
      cache.putString("name", "text");
      cache.putBoolean("flag", true);

      assertEquals(2, cache.getInt("count", 0));
      assertEquals(created, cache.getEntity("count").getCreatedAt());
      assertEquals("text", cache.getString("name"));
      assertTrue(cache.getBoolean("flag", false));
      // An absent key yields the default that was passed in, here false.
      assertFalse(cache.getBoolean("absent", false));
      assertTrue(cache.delete("name"));
      // After delete, reading the string gives an empty string rather than null.
      assertEquals("", cache.getString("name"));
      // Returning null makes the lambda a Callable, so any failed assertion surfaces through get()
      // as an ExecutionException.
      return null;
    }).get();
  }
}
