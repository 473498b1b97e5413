package app.ads.sdk.core.model;

/** The ad SDK's config: its JSON text. */
public class AdConfig {
    private String configJson;

    public String getConfigJson() {
        return configJson;
    }
}
