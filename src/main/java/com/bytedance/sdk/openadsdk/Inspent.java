/*
 * Pulls ad details out of an event JSON by searching its text for marker strings, and caches one
 * record per ad name in a static list. It later reports the cached record whose name matches a
 * value in an ad request's extras. emdance fills the cache, so it must run before tjEvent or
 * tjShowEvent can find anything to report. Style labels come from adStyleMap, which setAdStyle
 * fills and getadStyle reads, so setAdStyle must be called before emdance for a style to resolve.
 * tjShowEvent also shrinks the cache once it holds more than 500 records.
 */
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

import com.ads.headline.LogTags;
import com.app.config.ConfigStore;
import app.crypto.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.core.AdManager;
import app.crypto.strings.Base64Decrypt;
import app.registry.ComponentHolder;
import app.bitmap.util.AppLog2;
import app.bitmap.util.ReportHelper;
import ad.manager.core.AdRequest;
import ads.splash.AdInfo2;
import ads.splash.AssetFileUtils;
import sdk.util.text.builder.TextBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so every caller in the process shares one cache and one style map.
 */
public class Inspent {

    /**
     * Records are added only by emdance, unique by adName, read by tjEvent and tjShowEvent, and
     * trimmed by tjShowEvent.
     */
    private static List<AdInfo2> htAdInfos = new ArrayList<>();
    /**
     * Keyed by the raw style text cut from the event JSON; a key with no entry gives null, and
     * that null is stored in the record as is.
     */
    public static HashMap<String ,String > adStyleMap = new HashMap<>();

    /**
     * The showevent argument is only written to the log along with the JSON text. Fields are read
     * either from a nested object or by cutting the JSON's string form between a marker and a
     * terminator.
     */
    public static void emdance(JSONObject jsonObject, String showevent) {
        AssetFileUtils.writeLongText(Base64Decrypt.decryptBase64(new byte[]{}, 148), TextBuilder.appendAndBuild(new byte[]{}, 183, new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 44)).append(jsonObject.toString()), showevent));
        // title and adid come from the nested object; optString gives an empty string when a key
        // is absent.
        JSONObject jsonadinfo = jsonObject.optJSONObject(Base64Decrypt.decryptBase64(new byte[]{}, 190));

        String title = jsonadinfo.optString(StringDecoder.decodeString(new byte[]{}, 194));
        String adid = jsonadinfo.optString(StringDecoder.decodeString(new byte[]{}, 136));

        String adstyle ="";
    // The raw style is found by one of two routes: the last occurrence of one marker, or else the
    // first occurrence of another.
    if (jsonObject.toString().lastIndexOf(Base64Decrypt.decryptBase64(new byte[]{}, 235)) != -1) {
        int index =        jsonObject.toString().lastIndexOf(Base64Decrypt.decryptBase64(new byte[]{}, 235));
            String adid2 = jsonObject.toString().substring(index + 4);
            try {
                                                 // Keeps the text from four characters past the
                                                 // marker start up to the terminator. If the
                                                 // terminator is missing, indexOf gives -1 and
                                                 // substring throws, so the catch logs the tail and
                                                 // adstyle stays empty.
                                                 adstyle = adid2.substring(0, adid2.indexOf(StringDecoder.decodeString(new byte[]{}, 250)));
                AssetFileUtils.writeLongText(StringDecoder.decodeString(new byte[]{}, 161), StringDecoder.decodeString(new byte[]{}, 97) + adstyle);

            } catch (Throwable throwable) {
                AssetFileUtils.writeLongText(LogTags.TAG, Base64Decrypt.decryptBase64(new byte[]{}, 46) + adid2);

            }
        }else {


 int index2 = jsonObject.toString().indexOf(StringDecoder.decodeString(new byte[]{}, 173));
            if (index2 != -1) {
                String adid2=  jsonObject.toString().substring(index2+7);
                try {
                    AssetFileUtils.writeLongText(StringDecoder.decodeString(new byte[]{}, 93), Base64Decrypt.decryptBase64(new byte[]{}, 35) + adid2);
                                                     // The fallback route takes exactly nine characters
                                                     // after the offset. A tail shorter than nine throws,
                                                     // and adstyle stays empty.
                                                     adstyle =         adid2.toString().substring(0,9);
                    AssetFileUtils.writeLongText(StringDecoder.decodeString(new byte[]{}, 94), StringDecoder.decodeString(new byte[]{}, 122) + adstyle);
                } catch (Throwable throwable) {
                    AssetFileUtils.writeLongText(LogTags.TAG, Base64Decrypt.decryptBase64(new byte[]{}, 109) + adid2);
                }
            }

        }





        // The creative id cut here is only logged and is not stored in the record.
        int ttcrive =  jsonObject.toString().indexOf(Base64Decrypt.decryptBase64(new byte[]{}, 185));

        if (ttcrive != -1) {
            String creiveadid2 = jsonObject.toString().substring(ttcrive + 12);
            String creiveadid3 = creiveadid2.substring(0, creiveadid2.indexOf(StringDecoder.decodeString(new byte[]{}, 145)));
            AssetFileUtils.writeLongText(StringDecoder.decodeString(new byte[]{}, 251), TextBuilder.prefixAndBuild(new byte[]{}, 226, new StringBuilder(), creiveadid3));



        }



        // afterjson stays null when its marker is absent, which leaves betype at its default of 8.
        String afterjson = null;
        int index = jsonObject.toString().indexOf(Base64Decrypt.decryptBase64(new byte[]{}, 19));
        if (index != -1) {
            String afterjson2 = jsonObject.toString().substring(index + 15);
            afterjson = afterjson2.substring(0, afterjson2.indexOf(StringDecoder.decodeString(new byte[]{}, 203)));
            AssetFileUtils.writeLongText(Base64Decrypt.decryptBase64(new byte[]{}, 202), TextBuilder.prefixAndBuild(new byte[]{}, 144, new StringBuilder(), afterjson));

        }

        String adid3 = "";
        int index1 = jsonObject.toString().indexOf(StringDecoder.decodeString(new byte[]{}, 155));
        // This id is cut only when the nested title is empty; otherwise adid3 stays empty.
        if (index1 != -1 &&TextUtils.isEmpty(title)) {
            String adidTail = jsonObject.toString().substring(index1 + 10);
            adid3 = adidTail.substring(0, adidTail.indexOf(StringDecoder.decodeString(new byte[]{}, 80)));
            AssetFileUtils.writeLongText(StringDecoder.decodeString(new byte[]{}, 218), TextBuilder.appendAndBuild(new byte[]{}, 145, new StringBuilder(), adid3));

        }
        // namead becomes the cache key, and without it nothing is cached.
        int index4 = jsonObject.toString().indexOf(StringDecoder.decodeString(new byte[]{}, 84));
        String namead ="";
        if (index4 != -1) {

            String namead2 = jsonObject.toString().substring(index4 + 14);
           namead = namead2.substring(0, namead2.indexOf(StringDecoder.decodeString(new byte[]{}, 163)));
            AssetFileUtils.writeLongText(StringDecoder.decodeString(new byte[]{}, 74), TextBuilder.appendAndBuild(new byte[]{}, 196, new StringBuilder(), namead));
        }
        // betype is 8 when afterjson is null or empty. It becomes 7, 6, 2 (for either of two
        // values) or 1 for specific matches, and 0 for any other non-empty value. For example, an
        // absent marker gives 8, while a present but unlisted value gives 0.
        int betype = 8;
        if (!TextUtils.isEmpty(afterjson)) {
            if (afterjson.equals(StringDecoder.decodeString(new byte[]{}, 56))){
                betype =7;
            }else if (afterjson.equals(StringDecoder.decodeString(new byte[]{}, 137))){
                betype =6;
            }else if (afterjson.equals(StringDecoder.decodeString(new byte[]{}, 198)) || afterjson.equals(Base64Decrypt.decryptBase64(new byte[]{}, 42)) ){
                betype =2;
            }else if (afterjson.equals(StringDecoder.decodeString(new byte[]{}, 17))){
                betype =1;
            }else {
                betype =0;
            }
        }


        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decodeString(new byte[]{}, 117),adid);
        hashMap.put(Base64Decrypt.decryptBase64(new byte[]{}, 189),adid3);
        hashMap.put(Base64Decrypt.decryptBase64(new byte[]{}, 39),title);
        hashMap.put(StringDecoder.decodeString(new byte[]{}, 241),getadStyle(adstyle));
        hashMap.put(StringDecoder.decodeString(new byte[]{}, 137),betype);
        hashMap.put(Base64Decrypt.decryptBase64(new byte[]{}, 158),"" + adstyle);
        hashMap.put(StringDecoder.decodeString(new byte[]{}, 200),namead);


        String adstyle2 = null;
        // Returns before the cache is touched, so events without a name are dropped after being
        // logged.
        if (TextUtils.isEmpty(namead)) {
            AppLog2.info(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 132));
            return;
        }
        // An empty cache skips the duplicate scan; both branches build the same record.
        if (htAdInfos.size() == 0) {
            //添加
            AdInfo2 adInfo2 = new AdInfo2();
            adInfo2.adId = adid;
            adInfo2.adId2 = adid3;
            adInfo2.title = title;
            adstyle2 = getadStyle(adstyle);
            adInfo2.adStyle = adstyle2;
            adInfo2.beType = betype+"";
            // styleKey keeps the raw style text, while adStyle holds its mapped label, which may
            // be null.
            adInfo2.styleKey = TextBuilder.concat(new StringBuilder(), adstyle, "");
            adInfo2.adName =  namead;
            htAdInfos.add(adInfo2);

        }else{

            // entries already stored under the same name are not added again
            boolean isexsit = false;
            // Only names are compared, so a later event with the same name but different ids never
            // replaces the first record.
            for (int i = 0; i < htAdInfos.size(); i++) {
                if(htAdInfos.get(i).adName.equals(namead)) {
                    isexsit = true;
                }
            }
            if(!isexsit) {
                //添加
                AdInfo2 adInfo2 = new AdInfo2();

                adInfo2.adId = adid;
                adInfo2.adId2 = adid3;
                adInfo2.title = title;
                adstyle2 = getadStyle(adstyle);
                adInfo2.adStyle = adstyle2;
                adInfo2.beType = betype + "";
                adInfo2.styleKey = TextBuilder.concat(new StringBuilder(), adstyle, "");
                adInfo2.adName = namead;
                htAdInfos.add(adInfo2);

            }
        }

    }
    /**
     * Sends the cached fields plus the caller's ecpm as an analytics event when the request extras
     * carry a value equal to a cached record's adName.
     */
    public static void tjEvent(AdRequest adRequest, String ecpm) {
        HashMap hashMap = new HashMap();
        try {
        for (int i = 0; i < htAdInfos.size(); i++) {

        AdInfo2 adInfo2 =         htAdInfos.get(i);
        if (adInfo2 == null) {
            continue;
        }
        // The extras value is checked for null before equals is called, and the match is exact and
        // case-sensitive.
        if (adRequest.getExtras() != null&&adRequest.getExtras().get(StringDecoder.decodeString(new byte[]{}, 66))!=null&& adRequest.getExtras().get(Base64Decrypt.decryptBase64(new byte[]{}, 174)).equals(adInfo2.adName) ) {
            hashMap.put(StringDecoder.decodeString(new byte[]{}, 27), adInfo2.adId);

            hashMap.put(StringDecoder.decodeString(new byte[]{}, 200), adInfo2.adId2);
            hashMap.put(StringDecoder.decodeString(new byte[]{}, 180), adInfo2.title);
            hashMap.put(Base64Decrypt.decryptBase64(new byte[]{}, 188), adInfo2.adStyle);
            hashMap.put(Base64Decrypt.decryptBase64(new byte[]{}, 112), adInfo2.beType);
            hashMap.put(Base64Decrypt.decryptBase64(new byte[]{}, 144), adInfo2.styleKey);
            hashMap.put(StringDecoder.decodeString(new byte[]{}, 187), ecpm);
            hashMap.put(Base64Decrypt.decryptBase64(new byte[]{}, 101), adInfo2.adName);
        }
            // runs for every stored entry, not only for the matching one
            if (isReportData()) {

                if (ComponentHolder.analytics != null) {

                    // An empty map means no record has matched so far, so nothing is sent for
                    // entries before the first match.
                    if (hashMap.size() != 0) {
                        AppLog2.info(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 222) + hashMap);
                        ComponentHolder.analytics.event(AdManager.getInstance().getApplication(), Base64Decrypt.decryptBase64(new byte[]{}, 194), hashMap);

                    }

                }
            }

        }
             }catch (Exception e){
                // Any exception ends the loop, including one from the analytics call, and is only
                // printed.
                e.printStackTrace();
            }

    }
    /**
     * Works like tjEvent, but takes the price from the request and dispatches through ReportHelper
     * once per matching record. Returns the map of the last match.
     */
    public static HashMap tjShowEvent(AdRequest adRequest) {
        HashMap hashMap = new HashMap();
        try {
        for (int i = 0; i < htAdInfos.size(); i++) {
                AdInfo2 adInfo2 =
                        htAdInfos.get(i);
                if (adInfo2 !=  null && adRequest.getExtras() !=  null && adRequest.getExtras().get(StringDecoder.decodeString(new byte[]{}, 116)) != null && adRequest.getExtras().get(Base64Decrypt.decryptBase64(new byte[]{}, 177)).equals(adInfo2.adName)) {
                    hashMap.put(StringDecoder.decodeString(new byte[]{}, 174), adInfo2.adId);

                    hashMap.put(StringDecoder.decodeString(new byte[]{}, 137), adInfo2.adId2);
                    hashMap.put(Base64Decrypt.decryptBase64(new byte[]{}, 109), adInfo2.title);
                    hashMap.put(Base64Decrypt.decryptBase64(new byte[]{}, 114), adInfo2.adStyle);
                    hashMap.put(StringDecoder.decodeString(new byte[]{}, 1), adInfo2.beType);
                    hashMap.put(Base64Decrypt.decryptBase64(new byte[]{}, 126), adInfo2.styleKey);
                    hashMap.put(StringDecoder.decodeString(new byte[]{}, 160), adRequest.getPrice());
                    hashMap.put(StringDecoder.decodeString(new byte[]{}, 28), adInfo2.adName);

                    ReportHelper.dispatchReport(AdManager.getInstance().getApplication(), StringDecoder.decodeString(new byte[]{}, 109), hashMap);


                }
        }
        AppLog2.info(LogTags.TAG, Base64Decrypt.decryptBase64(new byte[]{}, 155) + htAdInfos.size());
        // The bound is re-evaluated as the list shrinks. A 501-entry list stops after 125
        // removals, when i is 125 and 376/3 is 125, leaving 376 entries.
        if(htAdInfos.size()>500){
            for (int i = 0; i < htAdInfos.size()/3; i++) {
                htAdInfos.remove(i);
            }
            AppLog2.info(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 144) + htAdInfos.size());
        }
            } catch (Exception e) {
                e.printStackTrace();
            }

        // Returns an empty map when nothing matched, or when an exception was caught before the
        // first match.
        return hashMap;
    }
    /**
     * Logs the map size, the key, the whole map and whether the key is present, then returns the
     * label, or null when the key has no entry.
     */
    private static String getadStyle(String adstyle) {
        AppLog2.info(StringDecoder.decodeString(new byte[]{}, 64), StringDecoder.decodeString(new byte[]{}, 223) + adStyleMap.size());
        AppLog2.info(Base64Decrypt.decryptBase64(new byte[]{}, 251), TextBuilder.prefixAndBuild(new byte[]{}, 193, new StringBuilder(), adstyle));
        AppLog2.info(Base64Decrypt.decryptBase64(new byte[]{}, 17), StringDecoder.decodeString(new byte[]{}, 33) + adStyleMap);
        AppLog2.info(StringDecoder.decodeString(new byte[]{}, 185), StringDecoder.decodeString(new byte[]{}, 127) + adStyleMap.containsKey(adstyle));
        return adStyleMap.get(adstyle);
    }
    /**
     * Returns true only when the config string parses as JSON, has the checked key, and its
     * integer value equals 1. An empty config, a parse failure or any other value gives false.
     */
    private static boolean isReportData() {
        String reportinfo = ConfigStore.getConfigValue(StringDecoder.decodeString(new byte[]{}, 20));
        if (!TextUtils.isEmpty(reportinfo)) {
            try {
                JSONObject json = new JSONObject(reportinfo);
                if (json.has(Base64Decrypt.decryptBase64(new byte[]{}, 248))) {
                    int showPvEvent = json.getInt(StringDecoder.decodeString(new byte[]{}, 11));
                    AppLog2.debug2(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 162) + showPvEvent);
                    return showPvEvent == 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AppLog2.debug2(LogTags.TAG, StringDecoder.decodeString(new byte[]{}, 195));
        }
        return false;
    }


    /**
     * A later call with the same styleKey overwrites the label. Records already cached keep the
     * label they were built with.
     */
    public static void setAdStyle(String styleKey, String adStyle) {
        AppLog2.info(StringDecoder.decodeString(new byte[]{}, 241), TextBuilder.prefixAndBuild(new byte[]{}, 227, new StringBuilder(), styleKey));
        adStyleMap.put(styleKey, adStyle);
    }

}
