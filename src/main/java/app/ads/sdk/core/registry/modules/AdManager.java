package app.ads.sdk.core.registry.modules;

/** The ad SDK's manager module of the module table (app.registry.Ad.loadMode), held by ComponentHolder. */
public interface AdManager extends app.ads.sdk.AdManager {
}
