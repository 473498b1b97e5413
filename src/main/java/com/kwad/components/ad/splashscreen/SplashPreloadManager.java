package com.kwad.components.ad.splashscreen;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The splash ads preloaded ahead of their show. */
public final class SplashPreloadManager {

    /** One preloaded splash material: when it was cached, when it expires, its id and material type. */
    @KsJson
    public static class PreLoadItem extends BaseJsonModel {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
        public int materialType;
    }
}
