// Stands in for the Kuaishou ad SDK's exposure-failure notice (closed, not served): the winning price
// that the app tells the network it lost to.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
}
