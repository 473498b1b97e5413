/*
 * Resolves host names for the OkHttp client. It first asks DirectIpManager for a configured IP for
 * the host and, if one is returned, resolves that literal and uses it; otherwise it falls back to
 * OkHttp's system resolver.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.ip.direct.DirectIpManager;
import com.m.codec.NativeStringDecoder;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;

import okhttp3.Dns;

/**
 * 该Dns优先取定向IP的Dns请求，没有则采用系统的Dns请求
 **/
public final class SystemFallbackDns implements Dns {

    private static final Dns SYSTEM = Dns.SYSTEM;

    @Override
    public final List<InetAddress> lookup(String host) throws UnknownHostException {
        String ip = DirectIpManager.getIpForHost(host);
        if (!TextUtils.isEmpty(ip)) {
            // An IP string that cannot be resolved throws UnknownHostException out of lookup
            // rather than falling back to the system resolver.
            List<InetAddress> lookup = Arrays.asList(InetAddress.getAllByName(ip));
            if (lookup != null && !lookup.isEmpty()) {
                Log2.d(NativeStringDecoder.decode(new byte[]{}, 63),
                        NativeStringDecoder.decode(new byte[]{}, 233) + lookup);
                return lookup;
            }
        } else {
            Log2.d(Base64DecryptKt.decode(new byte[]{}, 120),
                    NativeStringDecoder.decode(new byte[]{}, 89) + SYSTEM.lookup(host));
        }
        // Also reached when the direct IP resolves to an empty list; in the fallback branch the
        // system lookup runs once for the log message and again here.
        return SYSTEM.lookup(host);
    }
}
