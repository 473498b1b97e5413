/*
 * Parses a JSON config holding two parallel arrays, one of entry objects and one of integer
 * weights, and picks one entry at random with probability proportional to its weight. The chosen
 * entry's two integer fields are returned as a Pair. Empty arrays, parse errors, mismatched
 * lengths and missing fields all fall back to -1 for both values, because every exception is
 * caught and logged and the defaults are returned.
 */
package app.ads.config2;

import android.util.Pair;

import com.m.codec.NativeStringDecoder;

import java.util.Random;

import app.bitmap.util.AppLog2;
import app.crypto.strings.codec.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeightedPicker {
  public static Pair<Integer,Integer> pickWeighted(String configInfo) {
    // Both values start at -1, which is the result whenever no entry is chosen or a step below
    // throws.
    int adPlat=-1;
    int adId=-1;
    try
    {
      AppLog2.debug2(Base64Decryptor.decryptBase64(new byte[]{}, 167), Base64Decryptor.decryptBase64(new byte[]{}, 253) + configInfo);

      JSONObject adTryConfig = new JSONObject(configInfo);

      AppLog2.debug2(Base64Decryptor.decryptBase64(new byte[]{}, 107), NativeStringDecoder.decodeString(new byte[]{}, 108) + adTryConfig);
      JSONArray adPlatIds = adTryConfig.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 19));
      JSONArray weights = adTryConfig.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 184));

      // Weight i belongs to entry i, so the arrays must have the same length; a mismatch throws,
      // the catch block logs it, and the result is (-1, -1).
      if (weights.length()!=adPlatIds.length())
      {
        throw new Exception(Base64Decryptor.decryptBase64(new byte[]{53, 88, 106, 113, 65, 97, 107, 81, 53, 118, 86, 98, 48, 85, 86, 101, 56, 84, 88, 81, 114, 114, 117, 99, 50, 119, 82, 113, 109, 78, 75, 99, 87, 86, 71, 54, 73, 105, 56, 65, 10}, 96));
      }

      // An empty array returns the -1 defaults without drawing a random number.
      if (adPlatIds.length()==0)
      {
        return new Pair<>(adPlat, adId);
      } else if (adPlatIds.length()==1)
      {
        // A single entry is returned outright, whatever its weight, so no random draw is made.
        JSONObject adPlatInfo = adPlatIds.getJSONObject(0);
        // optInt falls back to -1 when the key is missing or its value cannot be read as an int.
        adPlat = adPlatInfo.optInt(NativeStringDecoder.decodeString(new byte[]{}, 26), -1);
        adId = adPlatInfo.optInt(NativeStringDecoder.decodeString(new byte[]{}, 223), -1);
        return new Pair<>(adPlat, adId);
      }
      // Pick one entry with a probability proportional to its weight
      int totalWeight = 0;
      // The weights are summed to set the draw range; for example, weights [1, 3, 6] give a total
      // of 10.
      for (int i=0;i<weights.length();i++)
      {
        totalWeight+=weights.getInt(i);
      }
      Random rnd = new Random();
      // nextInt returns a value in [0, totalWeight); a total of zero or less makes it throw, and
      // the catch block turns that into (-1, -1).
      int rndValue = rnd.nextInt(totalWeight);
      AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{}, 170), NativeStringDecoder.decodeString(new byte[]{}, 145)+totalWeight);
      AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{-116, -23, -100, -33, -74, -4, -121, 90, 31, 62, 127, -127, -97, -68, -69, 91}, 161), Base64Decryptor.decryptBase64(new byte[]{57, 85, 106, 90, 77, 98, 65, 68, 43, 77, 108, 109, 55, 69, 74, 104, 122, 120, 68, 67, 100, 99, 57, 51, 10}, 34) + rndValue);
      // prev is the running sum of weights, and the first index where rndValue < prev wins. With
      // weights [1, 3, 6] the sums are 1, 4, 10, so draw 0 picks index 0, draws 1 to 3 pick index
      // 1 and draws 4 to 9 pick index 2, which is 10%, 30% and 60%. A zero weight leaves the sum
      // unchanged, so that entry is never picked.
      int prev=0;
      for (int i=0;i<weights.length();i++)
      {
        prev+=weights.getInt(i);
        if (rndValue<prev)
        {
          JSONObject adPlatInfo = adPlatIds.getJSONObject(i);
          adPlat = adPlatInfo.optInt(NativeStringDecoder.decodeString(new byte[]{}, 26), -1);
          adId = adPlatInfo.optInt(NativeStringDecoder.decodeString(new byte[]{}, 223), -1);
          AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{126, 27, 110, 45, 68, 14, 117, -88, -19, -52, -115, 115, 109, 78, 73, -87}, 22), NativeStringDecoder.decodeString(new byte[]{-41, 70, -7, 16, -96, 51, -60, -14, 66, -56, 90, 68, 44, 30, 92, -15, 81}, 73) + adPlat);
          AppLog2.debug2(NativeStringDecoder.decodeString(new byte[]{-24, -115, -8, -69, -46, -104, -29, 62, 123, 90, 27, -27, -5, -40, -33, 63}, 107), Base64Decryptor.decryptBase64(new byte[]{}, 121) + adId);
          AppLog2.debug2(Base64Decryptor.decryptBase64(new byte[]{90, 65, 70, 48, 78, 49, 52, 85, 98, 55, 76, 51, 49, 112, 100, 112, 100, 49, 82, 84, 115, 119, 61, 61, 10}, 13), NativeStringDecoder.decodeString(new byte[]{}, 144) + i);
          AppLog2.debug2(Base64Decryptor.decryptBase64(new byte[]{118, 78, 109, 115, 55, 52, 98, 77, 116, 50, 111, 118, 68, 107, 43, 120, 114, 52, 121, 76, 97, 119, 61, 61, 10}, 233), NativeStringDecoder.decodeString(new byte[]{}, 159) + weights.getInt(i));
          // Stops at the first matching index so that later entries cannot overwrite the choice.
          break;
        }

      }
    } catch (Exception e)
    {
      // Any failure from parsing, a missing array or the checks above ends here, and the method
      // still returns a Pair.
      AppLog2.debugWithThrowable(NativeStringDecoder.decodeString(new byte[]{}, 17), Base64Decryptor.decryptBase64(new byte[]{}, 130)+ e.getMessage(), e);
    }

    return new Pair<>(adPlat, adId);
  }
}
