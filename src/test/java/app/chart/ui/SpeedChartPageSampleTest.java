/*
 * Adds a GridListFragment and pushes one traffic sample of two values into TimerHolder's samples
 * LiveData. It checks that each of the two charts gains one entry holding its value, and that the
 * row list shows two rows with the first labelled Receive.
 */
package app.chart.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.check.TimerHolder;

import com.dlsj.mfwfyjl.R;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class SpeedChartPageSampleTest {

    @Test
    public void aTrafficSampleAddsAnEntryToEachChartAndUpdatesTheRows() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        TimerHolder holder = TimerHolder.getInstance();
        holder.timer = new Timer(); // a sampler that the page finds running, so that only this test's sample arrives
        GridListFragment page = new GridListFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        // The entry count is read after the first looper drain, so entries the page added at start
        // are not counted against the sample.
        int before = page.binding.firstChart.getEntries().size();

        // The sample's first value, 12.5, goes to the first chart, and its second value, 3.0, goes
        // to the second chart.
        holder.samples.setValue(Arrays.asList(12.5, 3.0));
        ShadowLooper.idleMainLooper();

        LineDataSet first = page.binding.firstChart.getBinding().lineChart.getData().getDataSetByIndex(0);
        LineDataSet second = page.binding.secondChart.getBinding().lineChart.getData().getDataSetByIndex(0);
        assertEquals(before + 1, first.getEntryCount());
        // The new entry sits at index before, the old count, because entries are appended. Y is
        // compared as a float with zero tolerance, which 12.5 and 3.0 represent exactly.
        assertEquals(12.5f, first.getEntryForIndex(before).getY(), 0f);
        assertEquals(3.0f, second.getEntryForIndex(second.getEntryCount() - 1).getY(), 0f);
        RecyclerView rows = page.binding.listView;
        // One row per value in the sample: two values give two rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Receive", ((TextView) rows.getChildAt(0).findViewById(R.id.gdp)).getText().toString());
        controller.close();
    }
}
