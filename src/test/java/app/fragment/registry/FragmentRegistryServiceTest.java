/*
 * Checks that FragmentRegistry resolves a service id to a page. The test puts a route under the
 * key "test" that maps the service's name to a RequestInfo for Fragment, then looks the fragment
 * up by the service's id. The @After method removes that key, so the static routes map does not
 * carry it into other tests.
 */
package app.fragment.registry;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import app.network.usage.PlaceholderService;
import app.request.RequestInfo;
import app.request.RequestRegistry;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentRegistryServiceTest {

  @After
  public void clear() {
    RequestRegistry.routes.remove("test");
  }

  @Test
  public void aRegisteredServiceIdOpensThePageRoutedUnderItsName() {
    PlaceholderService service = new PlaceholderService();
    RequestRegistry.initialize();
    RequestRegistry.routes.put("test", Collections.singletonMap(service.getName(),
        RequestInfo.build(2, Fragment.class, null, null, service.getName())));

    assertSame(Fragment.class, FragmentRegistry.INSTANCE.getFragment(service.getId()).getClass());
    // An id with no matching route gives null, not an exception.
    assertNull(FragmentRegistry.INSTANCE.getFragment("no-such-id"));
  }
}
