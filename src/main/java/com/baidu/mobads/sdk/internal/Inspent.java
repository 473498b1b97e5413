/*
 * Takes ad data passed in as JSON, logs it, and keeps a few of its fields as the pending report
 * map in map1. tjEvent then adds the request id, type, config result and a zero value to that map,
 * stores it by request id, and sends it as an analytics event when a stored config flag equals 1.
 * tjShowEvent later finds the map by request id and dispatches a show report. emSong must run
 * before tjEvent for a request, since tjEvent does nothing while map1 is null.
 */
package com.baidu.mobads.sdk.internal;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.app.config.BaiduAdapter;
import com.app.config.ConfigStore;
import com.m.codec.NativeStringDecoder;

import java.util.HashMap;

import app.ads.core.AdManager;
import app.ads.sdk.AnalyticsCallbacks;
import app.bitmap.util.AppLog2;
import app.bitmap.util.ReportHelper;
import app.crypto.strings.StringDecoder;
import app.crypto.text.BuilderUtils;
import app.registry.ComponentHolder;
import ad.manager.core.AdRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {

  /**
   * Latest map built by emSong, or null when the last payload had neither key nor price; tjEvent
   * reads it.
   */
  public static HashMap map1;
  /**
   * Maps a request id to its report map; a later tjEvent with the same id replaces the earlier
   * entry.
   */
  private static HashMap<Integer, HashMap> common_maps = new HashMap<>();

  public static void emSong(JSONObject bus) {

    String HTAG = NativeStringDecoder.decodeString(new byte[]{}, 56);

    String result = HTAG + bus;

    String TAG = NativeStringDecoder.decodeString(new byte[]{}, 251);

    // With interval 4000, a 9000-character result is logged as chunks starting at 0, 4000 and
    // 8000, the last holding 1000 characters; each chunk's tag is built from TAG and its start
    // offset.
    int len = result.length();
    final int interval = 4000;
    // Split long output into chunks so logcat does not truncate it
    if(len > interval) {
      int start = 0;
      while(start < len) {
        int pos = start + interval;

        String subResult;
        if(pos < len){
          subResult = result.substring(start, pos);
          Log.i(BuilderUtils.appendText(new byte[]{}, 233, BuilderUtils.createBuilder(TAG), start), subResult);
        }
        else{
          subResult = result.substring(start, len);
          Log.i(BuilderUtils.appendTextKeyed(new byte[]{45}, 120, BuilderUtils.createBuilder(TAG), start), subResult);
        }
        start = pos;
      }
    } else {
      Log.i(StringDecoder.decrypt(new byte[]{}, 248), result);
    }


    //  保存上报数据
    HashMap map = new HashMap();

    String adtype = bus.optString(StringDecoder.decrypt(new byte[]{}, 13));
    String unit_id = bus.optString(StringDecoder.decrypt(new byte[]{}, 161));
    String key = bus.optString(StringDecoder.decrypt(new byte[]{}, 114));
    bus.optString(NativeStringDecoder.decodeString(new byte[]{}, 36));
    String price = bus.optString(StringDecoder.decrypt(new byte[]{}, 248));

    map.put(NativeStringDecoder.decodeString(new byte[]{}, 243), unit_id);
    map.put(StringDecoder.decrypt(new byte[]{}, 127), key);
    map.put(NativeStringDecoder.decodeString(new byte[]{}, 36), adtype);


    // Cleared first so that a payload with no key and no price leaves map1 null. A following
    // tjEvent then skips reporting instead of reusing the previous ad's map.
    map1 = null;
    if(TextUtils.isEmpty(key) && TextUtils.isEmpty(price)) {
      AppLog2.error(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 213) + map);
    }
    else {
      map1 = map;
    }
  }

  /**
   * Returns true only when the config value is non-empty, parses as JSON, has the checked field
   * and the integer read equals 1. An empty value, a missing field, any other number or a parse
   * error all give false.
   */
  private static boolean isReportData() {
    boolean isR = false;
    String ddddd = ConfigStore.getConfigValue(NativeStringDecoder.decodeString(new byte[]{}, 254));
    if(TextUtils.isEmpty(ddddd) == false) {
      try {
        JSONObject ennnn = new JSONObject(ddddd);

        if(ennnn.has(StringDecoder.decrypt(new byte[]{}, 152))) {
          int nnnn = ennnn.getInt(StringDecoder.decrypt(new byte[]{}, 183));
          AppLog2.debug2(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 85) + nnnn);
          if(nnnn == 1) {
            isR = true;
          }
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    else {
      AppLog2.debug2(BaiduAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 35));
    }
    return isR;
  }

  public static void tjEvent(AdRequest request, String config_res) {
    // The map object held in map1 is changed in place and stored. Because emSong always builds a
    // new map, a later call only replaces map1 and leaves maps already stored for earlier requests
    // unchanged.
    HashMap common_map = map1;

    if(common_map != null) {
      common_map.put(NativeStringDecoder.decodeString(new byte[]{}, 198), request.getId());
      common_map.put(StringDecoder.decrypt(new byte[]{}, 118), request.getType());
      common_map.put(NativeStringDecoder.decodeString(new byte[]{}, 229), config_res);
      common_map.put(NativeStringDecoder.decodeString(new byte[]{}, 77), 0);

      common_maps.put(request.getId(), common_map);

      // The map is stored for tjShowEvent whether or not this load event is sent; sending also
      // needs ComponentHolder.analytics to be non-null.
      if(isReportData()) {
        AnalyticsCallbacks cb = ComponentHolder.analytics;
        if(cb != null) {
          cb.event(AdManager.getInstance().getApplication(), NativeStringDecoder.decodeString(new byte[]{}, 157), common_map);
        }
      }
    }
  }

  public static void tjShowEvent(AdRequest request) {
    HashMap common_map = common_maps.get(request.getId());

    // only an ad whose load tjEvent recorded (the SDK reported it through emSong) has a show to report
    if(common_map != null)
    ReportHelper.dispatchReport(AdManager.getInstance().getApplication(), StringDecoder.decrypt(new byte[]{}, 227), common_map);
  }
}
