package com.kwad.sdk.core.diskcache.store;

import static org.junit.Assert.assertNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SwitchService;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheDeleteTest {
  @SuppressWarnings("unchecked")
  @Test
  public void aDeletedCacheOpensAgainForTheNextLookup() throws Exception {
    // the SDK's host registers its context service; this program registers none
    Field services = ServiceProvider.class.getDeclaredField("SERVICES");
    services.setAccessible(true);
    SwitchService service = (SwitchService) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {SwitchService.class}, (proxy, method, args) -> RuntimeEnvironment.getApplication());
    ((Map<Class<?>, Object>) services.get(null)).put(SwitchService.class, service);
    try {
      DiskCache cache = DiskCache.getInstance();
      assertNull(cache.getFile("http://localhost/a"));
      cache.delete();
      assertNull(cache.getFile("http://localhost/a"));
    } finally {
      ((Map<Class<?>, Object>) services.get(null)).remove(SwitchService.class);
    }
  }
}
