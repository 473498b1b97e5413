// Stands in for AdNativeBridge, the Java binding of the closed native ad engine that the ad core
// (ad/manager/core) calls (placements, their configuration, load and show bookkeeping, reports);
// the engine and its native library are not served. No placement is configured here: keys resolve
// to nothing, no placement is valid or ready, requests return no ad, and reports go nowhere.
package com.adnative;

public final class AdNativeBridge {

    private AdNativeBridge() {
    }

    public static void initNative() {
    }

    // The ad record (JSON) for a placement at the given bounds; empty when there is none.
    public static String requestAdInfo(String placement, int x, int y, int width, int height, int index) {
        return "";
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
        return "";
    }

    public static String transformKey(String key) {
        return "";
    }

    // The engine's obfuscated name of transformKey.
    public static String QgEmvOOmoTYGAHo(String key) {
        return transformKey(key);
    }

    public static String buildKey(String placement) {
        return "";
    }

    public static boolean isValidPlacement(String placement) {
        return false;
    }

    public static boolean isReady(String placement) {
        return false;
    }

    public static boolean isAvailable(String placement) {
        return false;
    }

    public static boolean isAdLimited(String placement) {
        return false;
    }

    public static boolean isOpenInLevel(String placement, int level) {
        return false;
    }

    public static boolean canAutoOpen() {
        return false;
    }

    public static boolean checkUrl(String url) {
        return false;
    }

    // -1: the placement is not configured.
    public static int loadAdResult(String placement) {
        return -1;
    }

    public static int loadAdWithParams(String placement, int mode, int timeout) {
        return -1;
    }

    public static void loadAllAds() {
    }

    public static void closeAd(String placement) {
    }

    public static void setBannerState(int state) {
    }

    public static void markShown() {
    }

    public static void reportClick(int adId) {
    }

    public static void reportOpen(int adId, int result) {
    }

    public static boolean reportParams(String placement, String json) {
        return false;
    }

    public static void logEvent(String event) {
    }

    public static void showInterstitialAd(String channelId, int width, int height) {
    }

    public static void showFullScreenAd(String channelId) {
    }
}
