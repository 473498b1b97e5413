// Stands in for com.qq.e.ads.hybrid.HybridADSetting of the GDT ad SDK (closed, not served): the settings
// of a hybrid (web) ad, handed on to the plugin's delegate; the app sets none of them.
package com.qq.e.ads.hybrid;

public class HybridADSetting {
}
