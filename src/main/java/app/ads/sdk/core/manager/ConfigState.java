package app.ads.sdk.core.manager;

/** How a config event of the ad SDK ended. */
public enum ConfigState {
    SUCCESS
}
