// Stands in for the Kuaishou ad SDK's self-rendered ad (closed, not served): an ad with empty fields.
package com.kwad.sdk.api;

public class KsNativeAd extends KsStandIn {
}
