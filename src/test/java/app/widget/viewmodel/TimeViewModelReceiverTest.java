/*
 * Checks TimeViewModel's time-receiver registration against the Robolectric application's receiver
 * list. Clearing the owning ViewModelStore must unregister the receiver, and registering twice
 * must still leave only one.
 */
package app.widget.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeViewModelReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ViewModelStore store = new ViewModelStore();
    /**
     * The view model comes from a provider on a local store, so store.clear() runs the view
     * model's clearing path.
     */
    private final TimeViewModel viewModel = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(TimeViewModel.class);

    @Test
    public void clearingTheViewModelUnregistersItsTimeReceiver() {
        // Counts are compared with a baseline because the application may already hold other
        // receivers.
        int before = shadowOf(app).getRegisteredReceivers().size();
        viewModel.registerTimeReceiver(app);

        store.clear();

        assertEquals(before, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void aSecondRegistrationKeepsOneTimeReceiver() {
        int before = shadowOf(app).getRegisteredReceivers().size();
        viewModel.registerTimeReceiver(app);

        // A second call with the same context must not add a second receiver, so the count is the
        // baseline plus one.
        viewModel.registerTimeReceiver(app);

        assertEquals(before + 1, shadowOf(app).getRegisteredReceivers().size());
    }
}
