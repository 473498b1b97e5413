// Stands in for the Kuaishou ad SDK's template feed ad (closed, not served): its view is the plain "AD" block.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd extends KsStandIn {
    public View getFeedView(Context context) {
        return view(context);
    }
}
