package app.ui.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.crypto.strings.StringDecoder;

import com.m.codec.NativeStringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DevicePageBatteryLevelTest {

    @Test
    public void theBatteryRowShowsTheLevelThatTheDeviceReports() {
        // an activity context, as a device gives: the page reads its display's refresh rate
        System.setProperty("robolectric.createActivityContexts", "true");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create().start().resume();
        // the battery's sticky broadcast, under the action and extras that the page reads
        controller.get().sendStickyBroadcast(new Intent(StringDecoder.decode(new byte[]{}, 134))
                .putExtra(StringDecoder.decode(new byte[]{}, 140), 42)
                .putExtra(NativeStringDecoder.decode(new byte[]{}, 160), 50));
        AdInfo2 page = new AdInfo2();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        RecyclerView rows = page.binding.downloadList;
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(84, page.getViewModel().getCards().getValue().get(1).getProgress());
        // the CPU rows draw, one a core, though their colour is a hidden string (a token under the decoder stand-in)
        RecyclerView cpuRows = page.binding.alignedTextList;
        cpuRows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        cpuRows.layout(0, 0, 1080, 4000);
        assertTrue(cpuRows.getAdapter().getItemCount() > 0);
        assertEquals(cpuRows.getAdapter().getItemCount(), cpuRows.getChildCount());
        controller.close();
        System.clearProperty("robolectric.createActivityContexts");
    }
}
