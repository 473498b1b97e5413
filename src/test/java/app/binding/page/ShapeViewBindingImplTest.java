/*
 * Inflates the data-bound layout into a ShapeViewBindingImpl and binds a TimeViewModel to it. It
 * checks that the title first shows the model's current time, then follows a new value set on that
 * LiveData.
 */
package app.binding.page;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.widget.viewmodel.TimeViewModel;

import com.dlsj.mfwfyjl.R;

@RunWith(RobolectricTestRunner.class)
public class ShapeViewBindingImplTest {
    @Test
    public void pageShowsTheTimeOfItsDataAndFollowsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShapeViewBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.wmo, null, false);
        // Without a lifecycle owner the binding does not observe LiveData, so the later setValue
        // would never reach the title.
        binding.setLifecycleOwner(activity);
        TimeViewModel data = new TimeViewModel();
        binding.setData(data);
        binding.executePendingBindings();
        assertEquals(data.getTime().getValue(), binding.titleView.getText().toString());

        // setValue schedules a rebinding. Idling the looper and calling executePendingBindings
        // apply it now instead of on a later frame.
        data.getTime().setValue("10:45");
        ShadowLooper.idleMainLooper();
        binding.executePendingBindings();
        assertEquals("10:45", binding.titleView.getText().toString());
    }
}
