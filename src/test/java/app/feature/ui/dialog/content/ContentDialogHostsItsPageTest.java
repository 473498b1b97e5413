/*
 * Shows ContentDialog with and without a title argument. It checks that the dialog hosts a
 * ContentTextFragment whose second child shows the title, that dismissing removes the dialog, and
 * that without arguments every text in the page is empty.
 */
package app.feature.ui.dialog.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.page.common.detail.factory.ContentTextFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ContentDialogHostsItsPageTest {

    @Test
    public void theDialogShowsItsTitleAndHostsTheFactorysPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContentDialog dialog = ContentDialog.newInstance();
        Bundle args = new Bundle();
        // Terms is stored under the key the decoder returns, which is the argument the page is
        // expected to show.
        args.putString(ByteStringDecoder.INSTANCE.decode(new byte[]{}, 58), "Terms");
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), ContentDialog.TAG);
        // Idling commits the show transaction and the dialog's own child transaction that adds the
        // page.
        ShadowLooper.idleMainLooper();

        Fragment page = dialog.getChildFragmentManager().getFragments().get(0);
        assertTrue(page instanceof ContentTextFragment);
        // The page's root is a LinearLayout whose child at index 1 holds the title.
        assertEquals("Terms", ((TextView) ((LinearLayout) page.requireView()).getChildAt(1)).getText().toString());
        dialog.dismiss();
        ShadowLooper.idleMainLooper();
        // After the dismiss is processed, the dialog is no longer added to the manager.
        assertFalse("dismissed, it is gone", dialog.isAdded());
    }

    @Test
    public void withoutArgumentsThePageShowsNoNullText() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContentDialog dialog = ContentDialog.newInstance();
        dialog.show(host.getSupportFragmentManager(), ContentDialog.TAG);
        ShadowLooper.idleMainLooper();

        LinearLayout page = (LinearLayout) dialog.getChildFragmentManager().getFragments().get(0).requireView();
        // Each child is cast to TextView, so every child of the page is expected to be one, and
        // each shows an empty string rather than null text.
        for (int i = 0; i < page.getChildCount(); i++) {
            assertEquals("", ((TextView) page.getChildAt(i)).getText().toString());
        }
    }
}
