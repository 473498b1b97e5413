// Stands in for com.qq.e.ads.dfa.GDTApk of the GDT ad SDK (closed, not served): an apk that the SDK
// downloaded, handed back to the apk manager to install; the app reads none of its members.
package com.qq.e.ads.dfa;

public class GDTApk {
}
