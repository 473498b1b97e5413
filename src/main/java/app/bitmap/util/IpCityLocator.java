/*
 * Looks up the device's IP, city and country through an asynchronous HTTP request, stores the
 * parsed values in PrefsStore, and hands them back through plain getters. requestCity first reads
 * one stored value and only sends the request when that value is empty. The getters never send a
 * request. They return an empty string until something has been stored, except getCountryCode,
 * which falls back to the system locale.
 */
package app.bitmap.util;

import android.text.TextUtils;

import com.m.codec.NativeStringDecoder;

import java.util.Locale;

import org.json.JSONObject;

import app.crypto.strings.Base64DecryptKt;
import app.net.http.client.ApiClient;
import app.net.http.client.HttpClientManager;
import app.net.http.client.RequestResult;

public class IpCityLocator {
    public static String TAG = "NetIpCityUtils";
    private static IpCityLocator ipCityUtils;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards, with
     * no synchronization around the null check.
     */
    public static IpCityLocator getInstance() {
        if (ipCityUtils == null) {
            ipCityUtils = new IpCityLocator();
        }
        return ipCityUtils;
    }

    public String getCountryCode() {
        String countryCode = PrefsStore.getString2(NativeStringDecoder.decodeString(new byte[]{}, 73), "");
        // Falls back to the default locale's country when nothing is stored; that value can itself
        // be empty when the locale has no region, so callers may still get an empty string.
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = Locale.getDefault().getCountry();
        }
        return countryCode;
    }

    public String getCity() {
        return PrefsStore.getString2(NativeStringDecoder.decodeString(new byte[]{}, 173), "");
    }

    public String getIp() {
        return PrefsStore.getString2(Base64DecryptKt.decryptBase64(new byte[]{}, 82), "");
    }

    public void requestCity() {
        String city = PrefsStore.getString2(NativeStringDecoder.decodeString(new byte[]{}, 202), "");
        // Only a missing or empty stored value starts the network lookup.
        if (TextUtils.isEmpty(city)) {
            HttpClientManager clientManager = HttpClientManager.getInstance();
            ApiClient.ResultCallback callback = new ApiClient.ResultCallback() {
                @Override
                public void onRequestFinish(RequestResult result) {
                    String body = result.getBody();
                    // When the body is empty, the method only logs and writes nothing to
                    // PrefsStore.
                    if (!TextUtils.isEmpty(body)) {
                        try {
                            JSONObject object = new JSONObject(body);
                            // optString gives an empty string for a key the response lacks, so a
                            // partial response still leads to all three writes, with empty values
                            // for the missing fields.
                            String city = object.optString(NativeStringDecoder.decodeString(new byte[]{}, 79));
                            String ip = object.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 102));
                            String country = object.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 137));
                            PrefsStore.putString3(Base64DecryptKt.decryptBase64(new byte[]{}, 109), ip);
                            PrefsStore.putString3(Base64DecryptKt.decryptBase64(new byte[]{}, 184), city);
                            PrefsStore.putString3(Base64DecryptKt.decryptBase64(new byte[]{}, 79), country);
                            AppLog2.debug(TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 212) + ip
                                    + Base64DecryptKt.decryptBase64(new byte[]{}, 236) + city
                                    + Base64DecryptKt.decryptBase64(new byte[]{}, 220) + country);
                        } catch (Exception e) {
                            // Malformed JSON is caught here before any put call runs, so a parse
                            // failure writes nothing.
                            e.printStackTrace();
                            AppLog2.debug(TAG, NativeStringDecoder.decodeString(new byte[]{}, 89) + e.getMessage());
                        }
                    } else {
                        AppLog2.debug2(TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 238));
                    }
                }
            };
            // The callback runs when the request finishes; this method returns at once without
            // waiting for it.
            clientManager.getAsync(Base64DecryptKt.decryptBase64(new byte[]{}, 196), null, callback,
                    NativeStringDecoder.decodeString(new byte[]{}, 13));
        }
    }

}
