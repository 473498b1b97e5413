/*
 * Lazily created singleton wrapping one OkHttpClient that uses 15-second connect, read and write
 * timeouts and bypasses any proxy. It offers two blocking helpers. post2 sends raw bytes with a
 * fixed media type and returns the Response, or null on failure. get2 returns the body text only
 * for 2xx status codes and an empty string otherwise. Both run on the calling thread and log
 * errors instead of throwing them.
 */
package app.network.http;

import com.oh.xbt.StringDecoder;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.common.codec.ByteStringDecoder;
import app.update.install.Logger;

public class HttpClient {

    public final static String TAG = StringDecoder.decode(new byte[]{}, 31);

    private OkHttpClient client;


    private HttpClient() {
        try {
            // If building fails, the exception is only printed and client stays null. Later calls
            // then fail inside their own try blocks and return null or an empty string.
            client = new OkHttpClient().newBuilder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static HttpClient instance;

    public static HttpClient getInstance() {

        // Created on the first call; every later call returns the same instance.
        if (instance == null) {
            instance = new HttpClient();
        }

        return instance;
    }

    public Response post2(String url, byte[] data) {

        Response response = null;
        try {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, 23));

            RequestBody requestBody = RequestBody.create(mediaType, data);

            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();

            // The caller receives the Response with its body unread and unclosed.
            response = client.newCall(request).execute();

        } catch (Throwable t) {
            t.printStackTrace();

            Logger.error(StringDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 195) + t);
        }

        return response;
    }

    public String get2(String url) {

        String content = "";

        try {


            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();

            Response response = client.newCall(request).execute();

            int code = response.code();

            // For example, 200 or 204 reads the body into content, while 301 or 404 leaves it
            // empty; the status line is logged in every case.
            if (code < 300 && code >= 200) {
                // string() reads the whole body into memory and closes it.
                content = response.body().string();

                Logger.debug(ByteStringDecoder.decode(new byte[]{}, 215),
                        ByteStringDecoder.decode(new byte[]{}, 49) + content);
            }
            Logger.debug(StringDecoder.decode(new byte[]{}, 128),
                    StringDecoder.decode(new byte[]{}, 98) +
                            code +
                            StringDecoder.decode(new byte[]{}, 163) +
                            response.message());
        } catch (Throwable t) {
            t.printStackTrace();
            Logger.error(StringDecoder.decode(new byte[]{}, 115), ByteStringDecoder.decode(new byte[]{}, 128) + t);
        }

        return content;
    }

}
