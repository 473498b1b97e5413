/*
 * Handles the HTTP response for a buy-channel lookup started by BuyChannelRequest and turns it
 * into a channel value that goes back through the request's adapter. The body is logged and then
 * parsed as JSON. A real value comes out only when the code is 200 and a field is non-empty and
 * still non-empty after StringCodec.decode. Every other outcome, including a parse failure,
 * reports an empty string through setBuyChannel.
 */
package com.obrotix;

import android.text.TextUtils;

import com.m.codec.NativeStringDecoder;

import app.net.http.client.ApiClient;
import app.net.http.client.RequestResult;
import app.bitmap.util.AppLog2;
import app.bitmap.util.StringCodec;
import app.text.builder.util.BuilderUtils;
import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public class BuyChannelCallback implements ApiClient.ResultCallback {
    /**
     * The request that created this callback; its adapter and channel are the target for the
     * result.
     */
    public final BuyChannelRequest outer;
    /**
     * Used only to build the response log line.
     */
    public final String requestUrl;

    public BuyChannelCallback(BuyChannelRequest request, String url) {
        outer = request;
        requestUrl = url;
    }

    @Override
    public void onRequestFinish(RequestResult result) {
        // A null or empty body skips parsing entirely, because TextUtils.isEmpty treats both
        // alike, and ends with an empty buy channel.
        String body = result.getBody();
        StringBuilder builder = new StringBuilder()
                .append(Base64DecryptKt.decryptBase64(new byte[]{}, 109)).append(requestUrl);
        String responseLog = BuilderUtils.finishWithString(new byte[]{}, 10, builder, body);
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 205), responseLog);
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject jo = new JSONObject(body);
                // optInt returns 0 when the key is missing or not numeric, so such a body takes
                // the non-200 branch.
                int code = jo.optInt(NativeStringDecoder.decode(new byte[]{}, 59));
                String buyChannel;
                if (code == 200) {
                    // optString returns "" when the key is missing, which the empty check below
                    // handles.
                    String encoded = jo.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 58));
                    AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 210),
                            NativeStringDecoder.decode(new byte[]{}, 35) + encoded);
                    if (TextUtils.isEmpty(encoded)) {
                        AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 94),
                                NativeStringDecoder.decode(new byte[]{}, 177));
                        buyChannel = "";
                    } else {
                        // The decoded text can itself be empty, so it is checked a second time.
                        buyChannel = StringCodec.decode(encoded);
                        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 197),
                                NativeStringDecoder.decode(new byte[]{}, 206) + buyChannel);
                        if (TextUtils.isEmpty(buyChannel)) {
                            AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 67),
                                    NativeStringDecoder.decode(new byte[]{}, 180));
                            buyChannel = "";
                        }
                    }
                } else {
                    AppLog2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 245),
                            Base64DecryptKt.decryptBase64(new byte[]{}, 103) + code);
                    buyChannel = "";
                }
                // The success path reports and returns, so the empty fallback at the end of the
                // method is not also sent.
                BuyChannelRequest o = outer;
                o.adapter.setBuyChannel(o.channel, buyChannel);
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                AppLog2.error(Base64DecryptKt.decryptBase64(new byte[]{}, 13),
                        NativeStringDecoder.decode(new byte[]{}, 36) + throwable.getMessage());
            }
        } else {
            AppLog2.debug(NativeStringDecoder.decode(new byte[]{}, 235),
                    Base64DecryptKt.decryptBase64(new byte[]{}, 193));
        }
        // Reached on an empty body or after an exception; the adapter is still called, with an
        // empty value.
        BuyChannelRequest o = outer;
        o.adapter.setBuyChannel(o.channel, "");
    }
}
