// Stands in for the Kuaishou ad SDK's draw (full-screen feed video) ad (closed, not served): an ad with empty fields.
package com.kwad.sdk.api;

public class KsDrawAd extends KsStandIn {
}
