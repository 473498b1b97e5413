package ads.splash;

import com.ads.headline.LogTags;

import app.bitmap.util.AppLog2;

/** Starts the Pangle SDK once, for the app id that the adapter's config or splash gives. */
public class AdInitializer {
    private static AdInitializer instance;
    public String appId;

    public static synchronized AdInitializer getInstance() {
        if (instance == null) {
            instance = new AdInitializer();
        }
        return instance;
    }

    public void initSdk(String appId) {
        if (this.appId == null && appId != null && !appId.isEmpty()) {
            this.appId = appId;
            AppLog2.info(LogTags.TAG, "init " + appId);
        }
    }
}
