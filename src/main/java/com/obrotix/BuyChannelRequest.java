/*
 * Builds and sends the buy-channel lookup as a Runnable, so it runs on whichever thread executes
 * it; SolarEngineAdapter posts it to ThreadPoolManager. The URL is a fixed part from
 * DeviceInfo.encryptData with the encoded account appended. The parameters carry the Android ID
 * value, the install ID and the channel. BuyChannelCallback receives the response together with
 * this request, so it can report back to the adapter.
 */
package com.obrotix;

import com.welbetra.DeviceInfo;
import com.m.codec.NativeStringDecoder;

import java.util.HashMap;

import app.sdk.base.core.http.HttpManager;
import app.bitmap.util.AppLog2;
import app.bitmap.util.StringCodec;
import app.crypto.strings.Base64DecryptKt;

public class BuyChannelRequest implements Runnable {
    /**
     * Receives the result through setBuyChannel once the callback has parsed the response.
     */
    public final SolarEngineAdapter adapter;
    public final String account;
    public final String channel;

    public BuyChannelRequest(SolarEngineAdapter adapter, String account, String channel) {
        this.adapter = adapter;
        this.account = account;
        this.channel = channel;
    }

    @Override
    public void run() {
        String requestUrl = DeviceInfo.encryptData(Base64DecryptKt.decryptBase64(new byte[]{}, 21),
                NativeStringDecoder.decode(new byte[]{}, 83)) + StringCodec.encode(account);
        // The values are put as they are read, and HashMap accepts null values, so a missing ID is
        // sent as a null entry.
        HashMap map = new HashMap<>();
        String androidIdValue = DeviceInfo.getAndroidIdValue();
        map.put(Base64DecryptKt.decryptBase64(new byte[]{}, 227), androidIdValue);
        String installId = DeviceInfo.getInstallId();
        map.put(NativeStringDecoder.decode(new byte[]{}, 155), installId);
        String channelValue = channel;
        map.put(NativeStringDecoder.decode(new byte[]{}, 195), channelValue);
        String paramsLog = NativeStringDecoder.decode(new byte[]{}, 202) + map;
        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 172), paramsLog);
        // The callback gets this request so it can reach adapter and channel later; the URL is
        // passed only for its log.
        BuyChannelCallback ro = new BuyChannelCallback(this, requestUrl);
        // HttpManager calls back into BuyChannelCallback.onRequestFinish when the request
        // completes.
        HttpManager.getInstance().request(requestUrl, null, map, ro, NativeStringDecoder.decode(new byte[]{}, 102));
    }
}
