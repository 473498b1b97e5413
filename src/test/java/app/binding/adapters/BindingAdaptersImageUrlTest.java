/*
 * Checks that BindingAdapters.loadImageFromUrl, given an empty URL, leaves the supplied
 * placeholder drawable on the ImageView.
 */
package app.binding.adapters;

import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingAdaptersImageUrlTest {

    @Test
    public void anImageWithoutAUrlShowsItsPlaceholder() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        Drawable placeholder = new ColorDrawable(0xff336699);

        // An empty string stands for a missing URL. assertSame needs this exact Drawable instance,
        // so a copy or a default image would fail.
        BindingAdapters.loadImageFromUrl(view, "", Boolean.TRUE, placeholder);

        assertSame(placeholder, view.getDrawable());
    }
}
