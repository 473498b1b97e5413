/*
 * Shows a SizeSummaryFragment for 5,000,000,000 out of 64,000,000,000 through showForResult, then
 * checks its percentage text and the value its clean button emits. The expected text places the
 * number 99 between two decoded strings. The click must deliver exactly one value, 1, to the
 * subscriber.
 */
package app.net.model;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.m.codec.NativeStringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SizeSummaryPercentCapTest {

    @Test
    public void theSummaryCapsItsPercentageAt99AndItsButtonPicksTheCleanPage() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // 5e9 of 64e9 is about 7.8 percent, yet the expected number in the text is 99.
        SizeSummaryFragment summary = new SizeSummaryFragment(5_000_000_000L, 64_000_000_000L);
        List<Integer> picked = new ArrayList<>();
        // Each emitted value is collected in a list so the click's result can be compared as a
        // whole.
        summary.showForResult(controller.get().getSupportFragmentManager(), "summary").subscribe(picked::add);
        ShadowLooper.idleMainLooper();

        assertEquals(NativeStringDecoder.decodeString(new byte[]{}, 236) + 99 + NativeStringDecoder.decode(new byte[]{}, 12),
                summary.binding.percentText.getText().toString());
        summary.binding.cleanButton.performClick();
        // No looper idle follows the click, so the emission has to happen during performClick
        // itself.
        assertEquals(List.of(1), picked);
        controller.close();
    }
}
