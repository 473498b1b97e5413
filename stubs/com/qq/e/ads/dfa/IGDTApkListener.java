// Stands in for com.qq.e.ads.dfa.IGDTApkListener of the GDT ad SDK (closed, not served): the listener of
// the apk manager, handed to the plugin's delegate; the app calls none of its members.
package com.qq.e.ads.dfa;

public interface IGDTApkListener {
}
