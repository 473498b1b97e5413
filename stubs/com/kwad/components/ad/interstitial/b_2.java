// Stands in for the Kuaishou ad SDK's own interstitial ad class (closed, not served), the one that the
// load manager serves and that KuaishouAdapter looks for on close: the stand-in interstitial.
package com.kwad.components.ad.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;

public class b_2 extends KsInterstitialAd {
}
