/*
 * Inflates layout okl through DataBindingUtil and checks that the binding it returns is a
 * FeedItemBinding whose fields point at the inflated views themselves.
 */
package app.databinding.mapper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding.feed.FeedItemBinding;

import com.dlsj.mfwfyjl.R;

@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {
    @Test
    public void feedItemLayoutInflatesToItsBindingWithItsViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null parent with attach set to false makes the binding's root the layout's top view,
        // which is then compared with rootLayout.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.okl, null, false);
        assertTrue(binding instanceof FeedItemBinding);
        FeedItemBinding item = (FeedItemBinding) binding;
        assertSame(binding.getRoot(), item.rootLayout);
        // listView must be the very view found by id scp under the root, checked by identity
        // rather than equality.
        assertSame(item.rootLayout.findViewById(R.id.scp), item.listView);
        assertNotNull(item.listView);
    }
}
