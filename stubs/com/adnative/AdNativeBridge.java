// Stands in for AdNativeBridge, the Java binding of the closed native ad engine that the ad core
// (ad/manager/core) calls (placements, their configuration, load and show bookkeeping, reports);
// the engine and its native library are not served. Here, once the engine is initialised and
// AdManager2 has loaded an adapter, a placement that the app asks for is configured: loading it
// builds its ad record from what the call gives (placement, index, bounds; the placement's name stands
// for its ad type and the record's id for the network's ad unit id, which the engine's own
// configuration would give), naming the network that the engine's placement list
// (assets/adnative/networks: placement and network, a tab between) gives the placement, else, for a
// placement "type@network", that loaded adapter's network for that type, else the first loaded
// adapter's network, and hands it to AdManager2.loadAd as the engine does: an adapter whose load fails
// at once hands the placement on to the next loaded adapter (one that the placement list names serves
// only the placements listed for it), and each network's SDK is started (its
// adapter's loadAdSource) before its first load; requestAdInfo answers that record in the JSON shape
// that AdManager2.parseAdList reads. Ready, valid and limit answers follow these records; reports are
// kept here, not sent. No ad text, no payment.
package com.adnative;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ad.manager.core.AdManager2;
import ad.manager.core.AdParams;
import ad.manager.core.AdRequest;
import ad.manager.core.BaseAd;

public final class AdNativeBridge {

    private static boolean initialized;
    private static int lastId;
    // placement -> the id of its current ad record in AdManager2's table
    private static final Map<String, Integer> records = new HashMap<>();
    // placement -> the network of its current ad record
    private static final Map<String, String> networks = new HashMap<>();
    // the networks whose SDKs have been started
    private static final Set<String> started = new HashSet<>();
    // what the app reported (clicks, opens, shows, parameters, events), kept instead of sent
    public static final List<String> reports = new ArrayList<>();

    private AdNativeBridge() {
    }

    public static void initNative() {
        initialized = true;
    }

    // The network of the first adapter that AdManager2 has loaded; null when it has none.
    private static String network() {
        List<BaseAd> sources = AdManager2.getInstance().getAdSources();
        return sources.isEmpty() ? null : sources.get(0).getName();
    }

    // The engine's placement list: placement -> the network that serves it.
    private static Map<String, String> placementList() {
        Map<String, String> list = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                AdManager2.getInstance().getApplication().getAssets().open("adnative/networks")))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.split("\t");
                if (fields.length == 2) {
                    list.put(fields[0], fields[1]);
                }
            }
        } catch (IOException e) {
            // no placement list: the placement's own name decides
        }
        return list;
    }

    // The network that the engine's placement list names for the placement; else a placement
    // "type@network" is configured for that loaded adapter's network, any other for the first one.
    private static String network(String placement) {
        if (placementList().containsKey(placement)) {
            return placementList().get(placement);
        }
        int at = placement.lastIndexOf('@');
        if (at >= 0 && AdManager2.getInstance().findAdSource(placement.substring(at + 1)) != null) {
            return placement.substring(at + 1);
        }
        return network();
    }

    // The ad type of a placement: its name, without the network that it names.
    private static String type(String placement) {
        int at = placement.lastIndexOf('@');
        return at >= 0 && AdManager2.getInstance().findAdSource(placement.substring(at + 1)) != null
                ? placement.substring(0, at) : placement;
    }

    private static AdRequest record(String placement) {
        Integer id = records.get(placement);
        return id == null ? null : AdManager2.getInstance().getAdById(id);
    }

    // The placement's ad record as JSON, under the id that it has in AdManager2's table.
    private static JSONObject record(String placement, int id, int index, int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put(AdRequest.KEY_ID, String.valueOf(id));
            json.put(AdRequest.KEY_PLACEMENT, placement);
            json.put(AdRequest.KEY_TYPE, type(placement));
            json.put(AdRequest.KEY_NETWORK, networks.containsKey(placement) ? networks.get(placement) : network(placement));
            json.put(AdRequest.KEY_PLACEMENT_ID, String.valueOf(id));
            json.put(AdRequest.KEY_POSITION, String.valueOf(index));
            json.put("x", String.valueOf(x));
            json.put("y", String.valueOf(y));
            json.put("width", String.valueOf(width));
            json.put(AdRequest.KEY_HEIGHT, String.valueOf(height));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    // Builds a new record of the placement and hands it to AdManager2, which has its adapter load it;
    // the placement's network first, then the other loaded adapters in turn, while the load fails at once.
    private static int load(String placement) {
        List<BaseAd> sources = new ArrayList<>(AdManager2.getInstance().getAdSources());
        BaseAd named = AdManager2.getInstance().findAdSource(network(placement));
        if (named != null && sources.remove(named)) {
            sources.add(0, named);
        }
        for (BaseAd source : sources) {
            if (source != named && placementList().containsValue(source.getName())) {
                continue; // a network that the placement list names serves only the placements listed for it
            }
            if (started.add(source.getName())) {
                HashMap<String, String> params = new HashMap<>();
                params.put(AdRequest.KEY_NETWORK, source.getName());
                source.loadAdSource(new AdParams(params));
            }
            networks.put(placement, source.getName());
            records.put(placement, ++lastId);
            AdManager2.getInstance().loadAd(record(placement, lastId, 0, 0, 0, 0, 0).toString());
            AdRequest request = record(placement);
            if (request == null || request.getStatus() != AdRequest.STATE_FAILED) {
                break;
            }
        }
        return lastId;
    }

    // The ad record (JSON) for a placement at the given bounds; empty when there is none.
    public static String requestAdInfo(String placement, int x, int y, int width, int height, int index) {
        if (!isValidPlacement(placement)) {
            return "";
        }
        int id = record(placement) != null ? records.get(placement) : load(placement);
        return record(placement, id, index, x, y, width, height).toString();
    }

    // The engine's obfuscated name of requestAdInfo.
    public static String SyXHQHE(String placement, int x, int y, int width, int height, int index) {
        return requestAdInfo(placement, x, y, width, height, index);
    }

    public static String requestAdInfoByJson(String json) {
        return "";
    }

    public static String getFallbackJson(String placement) {
        return "";
    }

    // The configured key of a placement; empty when the placement is unknown.
    public static String resolveKey(String placement) {
        return isValidPlacement(placement) ? placement : "";
    }

    public static String transformKey(String key) {
        return resolveKey(key);
    }

    // The engine's obfuscated name of transformKey.
    public static String QgEmvOOmoTYGAHo(String key) {
        return transformKey(key);
    }

    public static String buildKey(String placement) {
        return resolveKey(placement);
    }

    public static boolean isValidPlacement(String placement) {
        return initialized && placement != null && !placement.isEmpty() && network() != null;
    }

    // Ready once the placement's record has been loaded by its adapter.
    public static boolean isReady(String placement) {
        AdRequest request = record(placement);
        return request != null && request.isLoaded();
    }

    public static boolean isAvailable(String placement) {
        return isReady(placement);
    }

    public static boolean isAdLimited(String placement) {
        return !isValidPlacement(placement);
    }

    public static boolean isOpenInLevel(String placement, int level) {
        return isReady(placement);
    }

    public static boolean canAutoOpen() {
        return initialized;
    }

    public static boolean checkUrl(String url) {
        return false;
    }

    // 0: the placement's record is loading; -1: the placement is not configured.
    public static int loadAdResult(String placement) {
        if (!isValidPlacement(placement)) {
            return -1;
        }
        load(placement);
        return 0;
    }

    public static int loadAdWithParams(String placement, int mode, int timeout) {
        return loadAdResult(placement);
    }

    public static void loadAllAds() {
        for (String placement : new ArrayList<>(records.keySet())) {
            loadAdResult(placement);
        }
    }

    public static void closeAd(String placement) {
        records.remove(placement);
    }

    public static void setBannerState(int state) {
        reports.add("banner " + state);
    }

    public static void markShown() {
        reports.add("shown");
    }

    public static void reportClick(int adId) {
        reports.add("click " + adId);
    }

    public static void reportOpen(int adId, int result) {
        reports.add("open " + adId + " " + result);
    }

    public static boolean reportParams(String placement, String json) {
        reports.add("params " + placement + " " + json);
        return isValidPlacement(placement);
    }

    public static void logEvent(String event) {
        reports.add("event " + event);
    }

    public static void showInterstitialAd(String channelId, int width, int height) {
        reports.add("interstitial " + channelId);
    }

    public static void showFullScreenAd(String channelId) {
        reports.add("fullscreen " + channelId);
    }
}
