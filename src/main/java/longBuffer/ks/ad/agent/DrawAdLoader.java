package longBuffer.ks.ad.agent;

import android.app.Application;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

/** Starts the Kuaishou SDK once, with the app id that the network's config gives; no ad loads before. */
public class DrawAdLoader {
    public static boolean initialized;

    public static void init(Application application, String appId) {
        if (!initialized) {
            initialized = KsAdSDK.init(application, new SdkConfig.Builder().appId(appId).build());
        }
    }
}
