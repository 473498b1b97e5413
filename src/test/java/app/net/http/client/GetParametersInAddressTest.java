/*
 * Starts a local HTTP server on a system-chosen port, sends one GET with the single parameter
 * page=7 through HttpClientManager's synchronous call, and checks both the status and how often
 * the parameter's name appears in the address the server received.
 */
package app.net.http.client;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class GetParametersInAddressTest {

    @Test
    public void aGetCarriesEachParameterOnce() throws Exception {
        AtomicReference<String> asked = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.set(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list";
            RequestResult result = HttpClientManager.getInstance().getSync(url, Collections.singletonMap("page", "7"));

            assertEquals(200, result.getStatusCode());
            // Splitting with limit -1 keeps trailing empty parts, so the part count minus one
            // counts the occurrences of "page". For example, "/list?page=7" splits into two parts,
            // which gives 1. The received address doubles as the failure message.
            assertEquals(asked.get(), 1, asked.get().split("page", -1).length - 1);
        } finally {
            server.stop(0);
        }
    }
}
