/*
 * Exercises the DiskCache singleton against a local HTTP server: a URL the server answers with 200
 * is downloaded into the cache and found by getFile, a 404 URL is neither cached nor found,
 * invalidate drops an entry, and delete leaves the cache usable for the next lookup. Each test
 * runs with a SwitchService proxy in ServiceProvider's private SERVICES map, put in before and
 * taken out after, and every method of that proxy returns the test application.
 */
package com.kwad.sdk.core.diskcache.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.network.http.AdHttpDownloader;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SwitchService;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheEvictionTest {
  @SuppressWarnings("unchecked")
  private static Map<Class<?>, Object> services() throws Exception {
    // The field is private and static, so it is made accessible and read with get(null).
    Field services = ServiceProvider.class.getDeclaredField("SERVICES");
    services.setAccessible(true);
    return (Map<Class<?>, Object>) services.get(null);
  }

  // the SDK's host registers its context service; this program registers none
  @Before
  public void registerContextService() throws Exception {
    services().put(SwitchService.class, Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {SwitchService.class}, (proxy, method, args) -> RuntimeEnvironment.getApplication()));
  }

  @After
  public void removeContextService() throws Exception {
    services().remove(SwitchService.class);
  }

  @Test
  public void aDownloadedEntryIsCachedAndAnInvalidatedOneLeavesTheCache() throws Exception {
    // Port 0 lets the system pick a free port, read back later through getAddress; a backlog of 0
    // takes the system default.
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = "video".getBytes();
      // Only /a gets 200; every other path gets 404 with the same body, which is why the /b URL
      // fails.
      exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/a") ? 200 : 404, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    try {
      String url = "http://localhost:" + server.getAddress().getPort() + "/a";
      DiskCache cache = DiskCache.getInstance();
      // True for the 200 URL, and its file then exists on disk.
      assertTrue(cache.cacheWithCallback(url, new AdHttpDownloader.DownloadResult()));
      assertTrue(cache.getFile(url).exists());
      assertFalse(cache.cacheWithCallback(url.replace("/a", "/b"), new AdHttpDownloader.DownloadResult()));
      assertNull(cache.getFile(url.replace("/a", "/b")));
      cache.invalidate(url);
      assertNull(cache.getFile(url));
    } finally {
      // stop(0) closes the server at once without waiting for open exchanges.
      server.stop(0);
    }
  }

  @Test
  public void aDeletedCacheOpensAgainForTheNextLookup() {
    DiskCache cache = DiskCache.getInstance();
    // The first lookup opens the cache; after delete the same lookup must reopen it and still
    // answer null rather than fail.
    assertNull(cache.getFile("http://localhost/a"));
    cache.delete();
    assertNull(cache.getFile("http://localhost/a"));
  }
}
