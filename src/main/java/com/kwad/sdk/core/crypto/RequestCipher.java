/*
 * Implements RequestSecurityHandler for network requests. Signing is handed to RequestSigner.
 * Request text is compressed, AES-encrypted with key 0 from KeyProvider and Base64-encoded, and
 * responses go through the same steps in reverse. Both encrypt and getResponseData return their
 * input unchanged when an exception is thrown, and addHeaders writes two headers, one of which
 * carries the appTag.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SwitchService;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.KeyProvider;
import com.m.codec.NativeStringDecoder;

import java.util.Map;

import app.crypto.strings.Base64DecryptKt;

public final class RequestCipher implements RequestSecurityHandler {
    /**
     * Cached lazily. An empty result from a missing Context is not stored, so the next call tries
     * again.
     */
    private static String appTag;

    /**
     * 返回 appTag：包名与 {@link AppUtils#getAppSuffix} 的结果拼接而成，首次计算后缓存
     *
     * @return appTag，无 Context 时为空串
     */
    private static String getAppTag() {
        if (!TextUtils.isEmpty(appTag)) {
            return appTag;
        }
        Context context = ServiceProvider.get(SwitchService.class).getContext();
        if (context == null) {
            return "";
        }
        String appSuffix = AppUtils.getAppSuffix(context);
        appTag = context.getPackageName() + appSuffix;
        return appTag;
    }

    @Override
    public final void addSignature(String url, Map<String, String> params, String body) {
        RequestSigner.putSignature(url, params, body);
    }

    @Override
    public final String encrypt(String source) {
        try {
            // 步骤 1: KEY 及 原始数据准备
            byte[] keyData = KeyProvider.getKey(0).getBytes(Base64DecryptKt.decrypt(new byte[]{}, 220)); // 获取密钥数据
            // getBytes() uses the platform default charset, while getResponseData decodes with a
            // named charset.
            byte[] sourceData = CryptoUtils.compress(source.getBytes()); // 编码并压缩

            // 步骤 2: 使用 KEY 加密数据
            byte[] encryptedData = CryptoUtils.encryptAes(keyData, sourceData);

            // 步骤 3: 编码加密后的数据，并转为字符串
            byte[] encodedData = Base64Codec.getEncoder().encode(encryptedData);
            return new String(encodedData, Base64DecryptKt.decrypt(new byte[]{}, 166));
        } catch (Exception e) {
            // Falls back to sending the plain source text. An AES failure does not reach this
            // handler, because encryptAes returns an empty array instead of throwing.
            return source;
        }
    }

    @Override
    public final void addHeaders(@NonNull Map<String, String> headers) {
        headers.put(Base64DecryptKt.decrypt(new byte[]{}, 135), getAppTag());
        headers.put(NativeStringDecoder.decode(new byte[]{}, 254),
                NativeStringDecoder.decode(new byte[]{}, 49));
    }

    @Override
    public final String getResponseData(String encryptedData) {
        try {
            // 步骤 1: KEY 及 原始数据准备
            String key = KeyProvider.getKey(0);
            // The input goes through the reverse of encrypt's order: Base64 decode, then AES
            // decrypt, then GZIP decompress.
            byte[] cipherData = Base64Codec.getDecoder().decode(encryptedData.getBytes());

            // 步骤 2: 使用 KEY 解密数据
            byte[] decrypted = CryptoUtils.decryptAes(key, cipherData);

            // 步骤 3: 解压并转码
            byte[] decompressedData = CryptoUtils.decompress(decrypted);
            return new String(decompressedData, NativeStringDecoder.decode(new byte[]{}, 52));
        } catch (Exception e) {
            // On any failure the raw response text is returned as if it were already plain.
            return encryptedData;
        }
    }
}
