/*
 * Decides whether a URL's host falls under any domain in either of two lists, the fixed avR array
 * or the entries iterated from d.Ea(). ca parses the URL and hands its host to dr and ds, which
 * both delegate each comparison to hostMatches. Empty input, unparsable URLs and URLs without a
 * host yield false.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;
import java.util.Locale;

/**
 * 域名匹配器
 */
public final class a_2 {

    public static boolean ca(String url) {

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            return dr(host) || ds(host);
        } catch (Exception ignored) {
            return false;
        }
    }

    private static final String[] avR = {
    };

    private static boolean dr(String host) {

        if (TextUtils.isEmpty(host)) {
            return false;
        }

        for (String blocked : avR) {
            if (hostMatches(host, blocked)) {
                return true;
            }
        }

        return false;
    }

    private static boolean ds(String host) {

        if (TextUtils.isEmpty(host)) {
            return false;
        }

        for (String remoteHost : d.Ea()) {
            if (hostMatches(host, remoteHost)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Case-insensitive match on label boundaries after trimming and dropping leading dots: domain
     * ".Example.com" becomes "example.com", which matches "example.com" and "a.example.com" but
     * not "badexample.com".
     */
    private static boolean hostMatches(String host, String domain) {
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        String d = domain.trim().toLowerCase(Locale.ROOT);
        while (d.startsWith(".")) {
            d = d.substring(1);
        }
        if (d.isEmpty()) {
            return false;
        }
        return h.equals(d) || h.endsWith("." + d);
    }
}
