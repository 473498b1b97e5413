/*
 * Checks that RetryQueue accepts a log reported with null info and hands it back from nextRetry
 * with its URL and a retry count of one. The test puts a ConfigService proxy into
 * ServiceProvider's private static SERVICES map for the length of the test, and every method of
 * that proxy returns one JSON string enabling the queue with size 5, 3 retries and a 60-second
 * expiry.
 */
package com.kwad.sdk.core.adlog.retry;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetryQueueNoInfoTest {
  @SuppressWarnings("unchecked")
  @Test
  public void aLogQueuedWithoutInfoIsHandedBackForItsRetry() throws Exception {
    // the SDK's host registers its config service; this program registers none
    Field services = ServiceProvider.class.getDeclaredField("SERVICES");
    services.setAccessible(true);
    // Every proxy method returns the same string, so a config call declared with any other return
    // type would throw ClassCastException.
    ConfigService config = (ConfigService) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {ConfigService.class},
        (proxy, method, args) -> "{\"enabled\":true,\"maxQueueSize\":5,\"maxRetryCount\":3,\"expireSeconds\":60}");
    ((Map<Class<?>, Object>) services.get(null)).put(ConfigService.class, config);
    // The finally removes the proxy even when an assertion fails, so later tests in the same JVM
    // do not find it.
    try {
      RetryQueue queue = RetryQueue.getInstance();
      queue.report(null, "http://localhost/log", new JSONObject(), null, 0, "timeout");
      PendingAdLog retry = queue.nextRetry();
      assertEquals("http://localhost/log", retry.url);
      assertEquals(1, retry.retryCount);
    } finally {
      ((Map<Class<?>, Object>) services.get(null)).remove(ConfigService.class);
    }
  }
}
