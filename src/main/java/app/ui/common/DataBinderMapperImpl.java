package app.ui.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.mapper3.bind.CleanBinding;
import app.core.binding.layout.screen.LoadingBindingImpl;
import app.ui.common.databinding.LayoutBinding;
import app.ui.databinding.BannerItemBinding;
import app.ui.databinding.BannerListBinding;
import app.ui.databinding.DualTextBindingImpl;
import app.ui.databinding.MotionListBindingImpl;
import app.ui.databinding.SpeedChartBindingImpl;
import app.ui.databinding.TextPairBinding;
import app.ui.databinding.TripleTextBindingImpl;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

/** The data-binding mapper of the app.ui.common module: the toolbar screen's layout, the three-text page, the Wi-Fi home with its banner items and two-text rows, the page-load screen, the network-monitor and speed-chart pages and the clean summary. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.irr) return new TripleTextBindingImpl(view);
        if (layoutId == R.layout.wpl) return new BannerItemBinding(view);
        if (layoutId == R.layout.rl8) return new BannerListBinding(component, view);
        if (layoutId == R.layout.fkn) return new TextPairBinding(component, view);
        if (layoutId == R.layout.w75) return new LoadingBindingImpl(view);
        if (layoutId == R.layout.awd) return new SpeedChartBindingImpl(view);
        if (layoutId == R.layout.j75) return new CleanBinding(view);
        if (layoutId == R.layout.ndb) return new MotionListBindingImpl(view);
        if (layoutId == R.layout.x13) return new DualTextBindingImpl(view);
        return layoutId == R.layout.activity_toolbar ? new LayoutBinding(view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // the two-text row's tag, as the chart module's mapper (app.ui.chart.core.page.AdEvent) keys it
        if ("layout/x13_0".equals(tag)) return R.layout.x13; // the monitor page's rows, which no other mapper names
        return NativeStringDecoder.decodeString(new byte[]{}, 36).equals(tag) ? R.layout.fkn : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
