/*
 * Checks that OkHttp clients from ApiClientFactory share one response cache. A local HttpServer
 * counts requests and answers every path with "ok" and Cache-Control max-age=600. The second
 * client fetches /channels, the first fetches /page, and the second then fetches /page. With a
 * shared cache the server sees two requests, not three.
 */
package app.net.http;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.cipher.AppContext;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class SharedResponseCacheTest {

    @Test
    public void aResponseOneClientCachedServesAnotherClient() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back from getAddress to build
        // the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().add("Cache-Control", "max-age=600");
            // A content length of 2 matches the two body bytes written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write(new byte[] {'o', 'k'});
            exchange.close();
        });
        server.start();
        try {
            AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            OkHttpClient first = ApiClientFactory.INSTANCE.createOkHttpClient(null);
            OkHttpClient second = ApiClientFactory.INSTANCE.createOkHttpClient(null);

            // The second client's first fetch is of a different path, so its later /page request
            // can only be answered from what the first client cached.
            fetch(second, base + "/channels");
            fetch(first, base + "/page");
            assertEquals("ok", fetch(second, base + "/page"));
            assertEquals("the second client reads the page from the one cache", 2, requests.get());
        } finally {
            server.stop(0);
        }
    }

    private static String fetch(OkHttpClient client, String url) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // Try-with-resources closes the response after its body has been read as a string.
            return response.body().string();
        }
    }
}
