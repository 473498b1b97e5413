/*
 * Picks one entry at random from a JSON object that holds a list of entries and a parallel list of
 * integer weights, and returns that entry's two integer fields as a pair. Odds of each entry are
 * set by its share of the weight total. Failures of any kind end in the pair (-1, -1).
 */
package app.ad.view.widget.choice;

import android.util.Pair;

import com.oh.xbt.StringDecoder;

import java.util.Random;

import app.update.install.Logger;
import app.common.text.codec.decode.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonChoicePicker {

    public static Pair<Integer, Integer> parseWeightedChoice(String str) {
        JSONArray weights;
        Integer num;
        Integer num2;
        try {
            Logger.d(StringDecoder.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 131) + str);
            JSONObject json = new JSONObject(str);
            Logger.d(StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 155) + json);
            JSONArray items = json.optJSONArray(TextDecoder.decode(new byte[]{}, 238));
            weights = json.optJSONArray(TextDecoder.decode(new byte[]{}, 191));
            // A missing array comes back null, so its length call throws; that and a length
            // mismatch are both caught below and give (-1, -1).
            if (weights.length() != items.length()) {
                throw new Exception(TextDecoder.decode(new byte[]{70, 89, 103, 97, 56, 86, 110, 103, 70, 103, 87, 114, 73, 98, 87, 117, 65, 99, 85, 103, 88, 107, 116, 115, 75, 47, 83, 97, 97, 67, 74, 115, 113, 97, 70, 75, 48, 116, 47, 119, 10}, 254));
            } else if (items.length() == 0) {
                num = -1;
                num2 = -1;
            } else if (items.length() == 1) {
                // A single entry is returned without a random draw, so its weight only takes part
                // in the length check.
                JSONObject entry = items.getJSONObject(0);
                num = Integer.valueOf(entry.optInt(StringDecoder.decode(new byte[]{}, 53), -1));
                num2 = Integer.valueOf(entry.optInt(StringDecoder.decode(new byte[]{}, 220), -1));
            } else {
                int totalWeight = 0;
                for (int i = 0; i < weights.length(); i++) {
                    totalWeight += weights.getInt(i);
                }
                // The roll falls in [0, totalWeight); a zero or negative total makes nextInt
                // throw, which is caught and gives (-1, -1).
                int roll = new Random().nextInt(totalWeight);
                Logger.d(StringDecoder.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 168) + totalWeight);
                Logger.d(StringDecoder.decode(new byte[]{78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93, 126, 121, -103}, 40), StringDecoder.decode(new byte[]{87, -22, 123, -109, 18, -95, 90, 107, -60, 78, -32, -61, 109, -78, 96, -41, 109, -43}, 137) + roll);
                // Pick the first entry whose cumulative weight exceeds the roll
                int cumulative = 0;
                int index = 0;
                while (true) {
                    if (index >= weights.length()) {
                        num = -1;
                        num2 = -1;
                        break;
                    }
                    cumulative += weights.getInt(index);
                    // With weights [2, 3] the total is 5; rolls 0 and 1 stop at index 0
                    // (cumulative 2), rolls 2 to 4 stop at index 1 (cumulative 5), giving odds of
                    // 2/5 and 3/5.
                    if (roll < cumulative) {
                        JSONObject entry = items.getJSONObject(index);
                        // Each field defaults to -1 when the entry lacks it, so a pair may be half
                        // filled.
                        int first = entry.optInt(TextDecoder.decode(new byte[]{}, 157), -1);
                        int second = entry.optInt(StringDecoder.decode(new byte[]{}, 70), -1);
                        Logger.d(TextDecoder.decode(new byte[]{55, 73, 110, 56, 118, 57, 97, 99, 53, 122, 112, 47, 88, 104, 47, 104, 47, 57, 122, 98, 79, 119, 61, 61, 10}, 241), StringDecoder.decode(new byte[]{}, 116) + first);
                        Logger.d(StringDecoder.decode(new byte[]{-32, -123, -16, -77, -38, -112, -21, 54, 115, 82, 19, -19, -13, -48, -41, 55}, 135), TextDecoder.decode(new byte[]{}, 199) + second);
                        Logger.d(TextDecoder.decode(new byte[]{52, 73, 88, 119, 115, 57, 113, 81, 54, 122, 90, 122, 85, 104, 80, 116, 56, 57, 68, 88, 78, 119, 61, 61, 10}, 7), TextDecoder.decode(new byte[]{}, 87) + index);
                        Logger.d(TextDecoder.decode(new byte[]{48, 76, 88, 65, 103, 43, 113, 103, 50, 119, 90, 68, 89, 105, 80, 100, 119, 43, 68, 110, 66, 119, 61, 61, 10}, 239), StringDecoder.decode(new byte[]{}, 88) + weights.getInt(index));
                        num = Integer.valueOf(first);
                        num2 = Integer.valueOf(second);
                        break;
                    } else {
                        index++;
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(StringDecoder.decode(new byte[]{}, 118), TextDecoder.decode(new byte[]{}, 55) + e.getMessage(), e);
            // Both values are reset so the caller always gets a pair rather than an exception.
            num2 = -1;
            num = -1;
        }
        return new Pair<>(Integer.valueOf(num.intValue()), Integer.valueOf(num2.intValue()));
    }
}
