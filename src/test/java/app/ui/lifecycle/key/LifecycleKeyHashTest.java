/*
 * Checks that two keys made by separate ContextFactory instances for the same context compare
 * equal with matching hash codes, so a HashSet lookup with the second finds the first.
 */
package app.ui.lifecycle.key;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import app.core.factory.ContextFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LifecycleKeyHashTest {

  @Test
  public void aKeyGoesIntoAHashSetAndAnEqualKeyFindsIt() {
    Context context = RuntimeEnvironment.getApplication();
    Set<Object> keys = new HashSet<>();
    keys.add(new ContextFactory().create(context));

    // contains fails if equals or hashCode differs between the two keys, even when both are built
    // from the same context.
    assertTrue(keys.contains(new ContextFactory().create(context)));
  }
}
