/*
 * Shows a TextDialogFragment for a result and checks that it displays its message in thirdText.
 * Clicking secondText must emit 1, complete the result, and remove the dialog.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TextDialogFragmentPageTest {

    @Test
    public void showsItsMessageAndTheSecondTextPicksTheNextPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextDialogFragment dialog = new TextDialogFragment("hint");
        // test() subscribes right away, so the observer holds whatever the dialog emits later.
        TestObserver<Integer> result = dialog.showForResult(activity.getSupportFragmentManager(), "").test();
        // Idling lets the fragment transaction run and create the binding that the next line
        // reads.
        ShadowLooper.idleMainLooper();

        assertEquals("hint", dialog.getBinding().thirdText.getText().toString());
        dialog.getBinding().secondText.performClick();
        ShadowLooper.idleMainLooper();

        // The click must emit exactly one value, 1, and then complete.
        result.assertValue(1).assertComplete();
        assertFalse(dialog.isAdded());
    }
}
