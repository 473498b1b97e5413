/*
 * Shows an OverlayGuideDialog for one guide type on an AppCompat activity and checks that it shows
 * the title of that type. It then pauses and resumes the host, as when the user returns from a
 * system page, and checks that the dialog has removed itself. Both the type argument and the
 * expected title are produced by the same decoder the test imports.
 */
package app.ui.overlay.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dlsj.mfwfyjl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.util.text.codec.bytes.ByteStringDecoder;

/** The guide shows the texts of its type, and closes when its host comes back from a system page. */
@RunWith(RobolectricTestRunner.class)
public class OverlayGuideDialogPauseTest {

    @Test
    public void showsItsTextsAndClosesOnReturn() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, because creating an AppCompatActivity requires an
        // AppCompat theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        OverlayGuideDialog dialog = new OverlayGuideDialog();
        Bundle args = new Bundle();
        // The guide type travels in the arguments under the dialog's own key, and it picks the
        // texts the dialog shows.
        args.putString(OverlayGuideDialog.argumentKey, ByteStringDecoder.INSTANCE.decode(new byte[]{}, 93));
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "guide");
        // show commits asynchronously, so the main looper is idled before the views are read.
        ShadowLooper.idleMainLooper();

        // The title is compared with the decoder's output, not with a literal, so the test follows
        // whatever text that decoder returns.
        assertEquals(ByteStringDecoder.INSTANCE.decode(new byte[]{}, 188), dialog.viewHolder().titleView.getText().toString());
        assertTrue(dialog.isAdded());

        // A pause followed by a resume imitates leaving for a system page and coming back, and the
        // dialog is expected to dismiss itself on the return.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        controller.close();
    }
}
