package app.ads.sdk.core.manager;

/** What happened to the ad SDK's config. */
public enum ConfigEvent {
    LOADED
}
