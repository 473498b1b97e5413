package app.ads.sdk.core.registry.modules;

/** A module of the ad SDK's module table (app.registry.Ad.loadMode), held by ComponentHolder. */
public interface NavigationState {
}
