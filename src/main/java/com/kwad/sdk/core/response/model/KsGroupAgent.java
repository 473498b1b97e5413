/*
 * Parses an ad response and caches a per-placement map of reporting fields, which two reporting
 * methods later enrich and send. setAdType records a type per placement key, afterToJson2 builds
 * the map for that key, tjEvent adds a show type and sends it to analytics only when a remote
 * config switch is on, and tjShowEvent adds a show count and dispatches it without that check. All
 * state lives in static maps shared across calls, so setAdType must run before afterToJson2 for
 * the type to be captured.
 */
package com.kwad.sdk.core.response.model;

import android.text.TextUtils;

import com.brabevia.kuaishou.KuaishouAdapter;
import com.app.config.ConfigStore;
import app.crypto.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import longBuffer.log.core.util.Logger2;

import app.ads.core.AdManager;
import app.registry.ComponentHolder;
import app.bitmap.util.AppLog2;
import app.bitmap.util.ReportHelper;
import ad.manager.core.AdRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

public class KsGroupAgent {
    /**
     * Holds one reporting map per placement key; a new parse for the same key replaces the earlier
     * map, and the reporting methods mutate the stored map in place.
     */
    public static HashMap<String,HashMap> hashMaps = new HashMap<>();

    private static List<Object> ksAdInfos = new ArrayList<>();

    /**
     * Filled only by setAdType and read when a response is parsed, so later changes do not reach
     * maps already cached.
     */
    public static HashMap<String, String> adTypeMap = new HashMap<>();

    /**
     * 解析广告数据，并按广告位缓存上报字段
     */
    public static void afterToJson2(JSONObject adInfo) {
        // optString returns an empty string when the key is absent, so a response without it is
        // cached under the empty key.
        String placementKey = adInfo.optString(StringDecoder.decodeString(new byte[]{}, 64));
        String adData = adInfo.optString(StringDecoder.decodeString(new byte[]{}, 77));
        Logger2.print(decryptBase64(new byte[]{}, 53), StringDecoder.decodeString(new byte[]{}, 33) + adInfo);
        try {
            JSONArray dataArray = new JSONArray(adData);

            JSONObject data = null;
            // Picks the first array element whose JSON text contains a decoded marker, and
            // resetting data to null after each miss means a response with no matching element
            // leaves data null.
            for (int i = 0; i < dataArray.length(); i++) {
                data = dataArray.getJSONObject(i);
                if (data.toString().contains(decryptBase64(new byte[]{}, 86))) {
                    break;
                }
                data = null;
            }

            if (data == null) {
                return;
            }

            // get throws when the key is missing and the cast throws when the value is not an
            // object; either way the outer catch ends the method and nothing is cached.
            JSONObject adJson = (JSONObject) data.get(StringDecoder.decodeString(new byte[]{}, 96));
            JSONObject material = (JSONObject) data.get(decryptBase64(new byte[]{}, 71));

            String extInfo = null;
            try {
                extInfo = adJson.optString(decryptBase64(new byte[]{}, 135), "");
            } catch (Throwable t) {
                t.printStackTrace();
            }

            String description = null;
            try {
                description = adJson.optString(decryptBase64(new byte[]{}, 229), "");
            } catch (Throwable t) {
                t.printStackTrace();
            }

            String materialUrl = material.optString(decryptBase64(new byte[]{}, 102), null);

            String downLodUrl = material.optString(decryptBase64(new byte[]{}, 238), null);
            String clickUrl = material.optString(StringDecoder.decodeString(new byte[]{}, 218), null);

            String startAppPage = adInfo.optString(decryptBase64(new byte[]{}, 103));
            String downloadUrl = adInfo.optString(decryptBase64(new byte[]{}, 59));
            String deepLinkUrl = adInfo.optString(StringDecoder.decodeString(new byte[]{}, 22));
            String jumpUrl = adInfo.optString(decryptBase64(new byte[]{}, 211));

            String webUrl = null;
            String h5Url = null;
            String adId = null;
            try {
                webUrl = adJson.get(StringDecoder.decodeString(new byte[]{}, 6)).toString();

            } catch (Throwable t) {
                t.printStackTrace();
            }
            try {
                h5Url = adJson.get(StringDecoder.decodeString(new byte[]{}, 228)).toString();
            } catch (Throwable t) {
                t.printStackTrace();
            }

            try {
                // get throws on a missing key, so adId then stays null and is stored as null.
                adId = adJson.get(StringDecoder.decodeString(new byte[]{}, 207)).toString();
                AppLog2.debug2(decryptBase64(new byte[]{}, 49), StringDecoder.decodeString(new byte[]{}, 254) + adId);
            } catch (Throwable t) {
                t.printStackTrace();
            }


            // The flag is a status code: empty extInfo gives 1; otherwise an empty downLodUrl
            // gives 2 even when materialUrl is also empty, an empty materialUrl alone gives 7, and
            // 0 means all three were present.
            int flag = 0;
            if (TextUtils.isEmpty(extInfo)) {
                flag = 1;
            } else {
                if (TextUtils.isEmpty(materialUrl)) {
                    flag = 7;
                }
                if (TextUtils.isEmpty(downLodUrl)) {
                    flag = 2;
                }
            }

            HashMap<String, Object> adDataMap = new HashMap<>();
            adDataMap.put(decryptBase64(new byte[]{}, 62), extInfo);
            adDataMap.put(decryptBase64(new byte[]{}, 66), adId);
            adDataMap.put(decryptBase64(new byte[]{}, 254), description);
            // The type is read at parse time, so a placement with no prior setAdType call stores
            // null.
            adDataMap.put(StringDecoder.decodeString(new byte[]{}, 159), getAdType(placementKey));
            adDataMap.put(decryptBase64(new byte[]{}, 43), flag);
            adDataMap.put(decryptBase64(new byte[]{}, 93), placementKey);
            hashMaps.put(placementKey, adDataMap);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static String getAdType(String placementKey) {

        return adTypeMap.get(placementKey);
    }

    /**
     * Returns true only when a remote config value parses as JSON, contains one decoded key, and
     * holds the int 1 under a second decoded key; an empty config, a parse error or a failed int
     * read all give false.
     */
    private static boolean isReportData() {
        String adDebugConfigData = ConfigStore.getConfigValue(decryptBase64(new byte[]{}, 235));

        if (!TextUtils.isEmpty(adDebugConfigData)) {

            try {
                JSONObject adDebug = new JSONObject(adDebugConfigData);

                if (adDebug.has(decryptBase64(new byte[]{}, 116))) {
                    int realNameType = adDebug.getInt(decryptBase64(new byte[]{}, 141));

                    AppLog2.info(KuaishouAdapter.TAG, decryptBase64(new byte[]{}, 63) + realNameType);
                    if (realNameType == 1) {
                        return true;
                    } else {
                        return false;
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AppLog2.info(KuaishouAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 115));
        }
        return false;
    }

    public static void setAdType(String placementKey, String adType) {
        adTypeMap.put(placementKey, adType);
    }

    /**
     * eventName is used as the placement key for the cache lookup, and nothing is sent when no map
     * was cached for it.
     */
    public static void tjEvent(String eventName, String showType, int ecpm) {

        if (isReportData()) {

            HashMap hashMap = hashMaps.get(eventName);

            if (hashMap != null) {
                // Writes into the cached map, so the show type also travels with a later
                // tjShowEvent report for the same placement.
                hashMap.put(StringDecoder.decodeString(new byte[]{}, 169), showType);
                // The event is skipped while no analytics component has been registered.
                if (ComponentHolder.analytics != null && hashMap.size()!= 0) {
                    AppLog2.debug2(KuaishouAdapter.TAG, decryptBase64(new byte[]{}, 143) + hashMap);
                    ComponentHolder.analytics.event(AdManager.getInstance().getApplication(), decryptBase64(new byte[]{}, 173), hashMap);
                }
            }
        }

    }

    /**
     * Unlike tjEvent, this sends whenever a map is cached for the placement, regardless of
     * isReportData.
     */
    public static void tjShowEvent(AdRequest adInfo) {

        HashMap tjData = hashMaps.get(adInfo.getPlacementId());

        if (tjData != null) {

            Integer showCount = adInfo.getShowCount();
            tjData.put(decryptBase64(new byte[]{}, 157), showCount);
            AppLog2.debug2(KuaishouAdapter.TAG, decryptBase64(new byte[]{}, 255) + tjData);
            ReportHelper.dispatchReport(AdManager.getInstance().getApplication(), StringDecoder.decodeString(new byte[]{}, 13), tjData);
        }

    }


}
