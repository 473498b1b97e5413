package app.ads.config3;

import app.json.mapper.annotations.Ad;

import app.crypto.strings.Base64DecryptKt;

public final class UrlConfig {
    @Ad("deepLinkUrl")
    private final String deepLinkUrl;

    @Ad("lotteUrl")
    private final String lotteUrl;

    @Ad("openDelay")
    private final String openDelay;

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
