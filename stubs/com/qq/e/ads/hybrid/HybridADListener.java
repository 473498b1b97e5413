// Stands in for com.qq.e.ads.hybrid.HybridADListener of the GDT ad SDK (closed, not served): the listener
// of a hybrid (web) ad; told of an error.
package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

public interface HybridADListener {
    void onError(AdError error);
}
