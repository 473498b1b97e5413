package ad.manager.core;

/**
 * Where an ad's open result comes from, as handed to {@link AdManager.ADParamCallback#onAdResult}:
 * the ad that was asked for, its fallback, or the ad host closing.
 */
public enum AdViewUtils {
    sourceMain,
    sourceFallback,
    CLOSED
}
