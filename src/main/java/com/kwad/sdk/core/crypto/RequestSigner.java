/*
 * Computes a request signature and stores it in the given map. The string to sign is the URL path,
 * a separator, the sorted query parameters and the body, joined by TextBuilder. signWithDfp then
 * passes that string to KWEGIDDFP.doSign together with the app Context. A missing Context, an
 * empty input, a null result or any Throwable gives an empty signature, and putSignature stores it
 * in the map even then.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SwitchService;
import com.m.codec.NativeStringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

import shield.strings.concat.impl.TextBuilder;
import app.crypto.strings.Base64DecryptKt;

/**
 * 请求签名
 */
public final class RequestSigner {
    private static String buildSignString(String url, String body) {
        Uri parsedUri = Uri.parse(url);

        // 签名原串由 Path、排序后的 query 参数串及 body 组成
        StringBuilder signPrefix = new StringBuilder();

        String path = parsedUri.getPath();
        // getQuery returns the decoded query, or null when the URL has none.
        String queries = parsedUri.getQuery();

        signPrefix.append(path)
                .append(NativeStringDecoder.decode(new byte[]{-16}, 115))
                .append(sortQueryParams(queries));

        return TextBuilder.join(new byte[]{0}, 171, signPrefix, body);
    }

    public static void putSignature(String url, Map<String, String> headers, String body) {
        String signString = buildSignString(url, body);
        String signature = signWithDfp(signString);

        // The entry is written even when signWithDfp returned an empty string.
        headers.put(Base64DecryptKt.decrypt(new byte[]{}, 215), signature);
    }

    /**
     * 对 url query 参数进行排序
     *
     * @param query url query 参数
     * @return 排序后的参数串
     */
    private static String sortQueryParams(String query) {
        if (TextUtils.isEmpty(query)) {
            // A null query becomes "", so no "null" text ends up in the signed string.
            return emptyIfNull(query);
        }

        String[] splits = query.split(NativeStringDecoder.decode(new byte[]{-10}, 170));
        // Sorting uses natural String order, so the order of parameters in the URL does not change
        // the signature.
        java.util.Arrays.sort(splits);
        return TextUtils.join(Base64DecryptKt.decrypt(new byte[]{}, 72), splits);
    }

    /**
     * 使用 DFP 进行签名
     *
     * @param str 待签名字符串
     * @return 签名，失败时为空串
     */
    private static String signWithDfp(String str) {
        Context context = ServiceProvider.get(SwitchService.class).getContext();
        // Returns early without calling doSign; the caller still stores the empty result.
        if (context == null || TextUtils.isEmpty(str)) {
            return "";
        }

        try {
            String signature = KWEGIDDFP.doSign(context, str);
            // A null signature is turned into "" so the map never receives a null value.
            return signature == null ? "" : signature;
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
            return "";
        }
    }

    /**
     * 如果输入为 null, 则返回空字符串，否则返回原值
     *
     * @param s 输入字符串
     * @return 输入参数是 null 就返回 ""，否则返回原值
     */
    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }
}
