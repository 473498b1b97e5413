/*
 * Checks WeightedPicker.pickWeighted on JSON configs built by a helper. Weights apply to entries
 * by position, an entry with weight 0 is not picked, and a weight list whose length differs from
 * the entry list gives (-1, -1). The returned pair holds the picked entry's two values: its
 * platform number and that number times ten.
 */
package app.ads.config2;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.m.codec.NativeStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeightedPickerTest {

    /**
     * Each entry stores plat and plat * 10 under two decoded keys, and the entry array and weight
     * array go under two more decoded keys. For plats 1, 2, 3 the second values are 10, 20, 30.
     */
    private static String config(int[] weights, int... plats) throws Exception {
        JSONArray entries = new JSONArray();
        for (int plat : plats) {
            entries.put(new JSONObject()
                    .put(NativeStringDecoder.decodeString(new byte[]{}, 26), plat)
                    .put(NativeStringDecoder.decodeString(new byte[]{}, 223), plat * 10));
        }
        JSONArray weightList = new JSONArray();
        for (int weight : weights) {
            weightList.put(weight);
        }
        return new JSONObject()
                .put(NativeStringDecoder.decodeString(new byte[]{}, 19), entries)
                .put(NativeStringDecoder.decodeString(new byte[]{}, 184), weightList).toString();
    }

    @Test
    public void picksOnlyEntriesWithWeight() throws Exception {
        // With weights 0, 3, 0 only the second entry (plat 2, value 20) has weight. The pick is
        // repeated 20 times so a result that varied between calls would be caught.
        for (int i = 0; i < 20; i++) {
            Pair<Integer, Integer> picked = WeightedPicker.pickWeighted(config(new int[]{0, 3, 0}, 1, 2, 3));
            assertEquals(2, (int) picked.first);
            assertEquals(20, (int) picked.second);
        }
    }

    @Test
    public void weightsThatDoNotMatchTheEntriesPickNothing() throws Exception {
        // One weight for two entries is a length mismatch, answered with -1 in both halves of the
        // pair.
        Pair<Integer, Integer> picked = WeightedPicker.pickWeighted(config(new int[]{1}, 1, 2));
        assertEquals(-1, (int) picked.first);
        assertEquals(-1, (int) picked.second);
    }
}
