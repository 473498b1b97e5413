/*
 * Checks that the caching OkHttpClient from NetworkClient, on a network reporting no internet
 * capability, stores responses with a rewritten max age. A local HttpServer on a free port serves
 * a two-byte body marked max-age=60. The first call fills the cache, and the second reads the
 * stored header from its cache response.
 */
package net.jalvovia.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import com.m.codec.StringDecoder;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientMaxAgeTest {

    @Test
    public void theCachingClientStoresItsRewrittenMaxAgeWithTheResponse() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Cache-Control", "max-age=60");
            // A length of 2 matches the two bytes written below, so the response carries a
            // Content-Length instead of chunked encoding.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write(new byte[]{'o', 'k'});
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            NetworkClient.init(app);
            ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
            // the device reports no internet capability: the client rewrites the responses' max age
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
            // The test needs a client with a cache, since the second call reads cacheResponse(),
            // which would be null without one.
            OkHttpClient client = NetworkClient.getClient(true, true);
            Request request = new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/page").build();
            try (Response first = client.newCall(request).execute()) {
                // The body must be read to the end before close, or OkHttp does not finish writing
                // the cache entry.
                first.body().string();
            }

            try (Response second = client.newCall(request).execute()) {
                // The expected value is the string for index 82 followed by 28 days in seconds, 28
                // × 86400 = 2419200. It is compared with the stored header named by index 183.
                assertEquals(StringDecoder.decodeString(new byte[]{}, 82) + TimeUnit.DAYS.toSeconds(28),
                        second.cacheResponse().header(StringDecoder.decodeString(new byte[]{}, 183)));
            }
        } finally {
            // Stops the server with no delay, whether the test passed or failed.
            server.stop(0);
        }
    }
}
