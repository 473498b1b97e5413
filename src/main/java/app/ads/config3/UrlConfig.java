/*
 * Holds the deep-link URL, a second URL and an open delay, each bound to a JSON name by @JsonName.
 */
package app.ads.config3;

import app.json.mapper.annotations.JsonName;

import app.crypto.strings.Base64DecryptKt;

public final class UrlConfig {
    @JsonName("deepLinkUrl")
    private final String deepLinkUrl;

    @JsonName("lotteUrl")
    private final String lotteUrl;

    @JsonName("openDelay")
    private final String openDelay;

    /**
     * The fields are final and are assigned only here. The two URLs start empty, and openDelay
     * starts from a decoded default string.
     */
    public UrlConfig() {
        deepLinkUrl = "";
        lotteUrl = "";
        openDelay = Base64DecryptKt.decryptBase64(new byte[]{}, 127);
    }

    public final String getDeepLinkUrl() {
        return this.deepLinkUrl;
    }

    public final String getLotteUrl() {
        return this.lotteUrl;
    }

    public final String getOpenDelay() {
        return this.openDelay;
    }
}
