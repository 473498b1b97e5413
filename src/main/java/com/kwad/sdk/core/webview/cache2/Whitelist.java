/*
 * Holds a fixed list of strings, filled once when the class loads, and answers exact membership
 * queries against it.
 */
package com.kwad.sdk.core.webview.cache2;

import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

import java.util.ArrayList;
import java.util.List;

public final class Whitelist {
    /**
     * Filled only in the static block; no method adds or removes entries afterwards.
     */
    private static final List<String> whitelist = new ArrayList<>();

    static {
        whitelist.add(zXgq.oooO0O0o(new byte[]{}, 13));
        whitelist.add(zXgq.oooO0O0o(new byte[]{}, 248));
        whitelist.add(zXgq.oooO0O0o(new byte[]{}, 211));
        whitelist.add(oooO0O0o.oooO0O0o(new byte[]{}, 157));
        whitelist.add(oooO0O0o.oooO0O0o(new byte[]{}, 130));
        whitelist.add(zXgq.oooO0O0o(new byte[]{}, 56));
        whitelist.add(zXgq.oooO0O0o(new byte[]{}, 115));
        whitelist.add(zXgq.oooO0O0o(new byte[]{}, 227));
        whitelist.add(zXgq.oooO0O0o(new byte[]{}, 70));
        whitelist.add(oooO0O0o.oooO0O0o(new byte[]{}, 101));
        whitelist.add(zXgq.oooO0O0o(new byte[]{}, 142));
        whitelist.add(zXgq.oooO0O0o(new byte[]{}, 114));
        whitelist.add(oooO0O0o.oooO0O0o(new byte[]{}, 86));
        whitelist.add(zXgq.oooO0O0o(new byte[]{}, 234));
        whitelist.add(zXgq.oooO0O0o(new byte[]{}, 196));
    }

    /**
     * List.contains compares with equals, so matching is exact and case-sensitive, using a linear
     * scan over the fifteen entries.
     */
    public static boolean isInWhitelist(String value) {
        return whitelist.contains(value);
    }
}
