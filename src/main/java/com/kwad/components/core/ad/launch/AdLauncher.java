/*
 * Builds a launch request through the fluent Builder, then launch takes the template's ad info,
 * looks up its H5 url and has the deep-link opener open it, returning the opener's result. A
 * static list holds the creative listeners that callers add and remove, and every caller of the
 * class shares it.
 */
package com.kwad.components.core.ad.launch;

import android.content.Context;

import com.kwad.components.core.webview.tachikoma.bridge.CreativeHandler;
import com.kwad.sdk.core.download.deeplink.DeepLinkOpener;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Opens an ad for the user: its landing page, in the app that handles the link. Holds the pages'
 * creative listeners.
 */
public final class AdLauncher {
    /**
     * Copy-on-write, so adding or removing while another thread iterates never throws. A listener
     * added twice is stored twice, and one remove drops one copy.
     */
    private static final List<CreativeHandler.CreativeListener> CREATIVE_LISTENERS = new CopyOnWriteArrayList<>();

    public static void addCreativeListener(CreativeHandler.CreativeListener listener) {
        CREATIVE_LISTENERS.add(listener);
    }

    public static void removeCreativeListener(CreativeHandler.CreativeListener listener) {
        CREATIVE_LISTENERS.remove(listener);
    }

    /** Opens the ad's landing page: 1 where it opened, 0 where nothing handles it, -1 on an error. */
    public static int launch(Builder builder) {
        // The builder's context goes to the opener. A builder that never had setAdTemplate called
        // passes a null template on to the helper.
        return DeepLinkOpener.openUrl(builder.context, AdInfoHelper.getH5UrlWithContext(AdTemplateHelper.getAdInfo(builder.adTemplate)));
    }

    /**
     * Collects the launch's settings. Each setter returns the same builder so calls chain, and the
     * finished builder is passed to launch.
     */
    public static final class Builder {
        /**
         * Fixed at construction. The other fields keep their defaults (null, 0, false) until their
         * setters run.
         */
        private final Context context;
        private AdTemplate adTemplate;
        private int launchType;
        private boolean forceLaunch;
        private boolean fromWebView;
        private boolean showConfirm;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public Builder setLaunchType(int launchType) {
            this.launchType = launchType;
            return this;
        }

        public Builder setForceLaunch(boolean forceLaunch) {
            this.forceLaunch = forceLaunch;
            return this;
        }

        public Builder setFromWebView(boolean fromWebView) {
            this.fromWebView = fromWebView;
            return this;
        }

        public Builder setShowConfirm(boolean showConfirm) {
            this.showConfirm = showConfirm;
            return this;
        }
    }
}
