package app.ui.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common.databinding.LayoutBinding;
import app.ui.databinding.BannerItemBinding;
import app.ui.databinding.TripleTextBindingImpl;

import com.dlsj.mfwfyjl.R;

/** The data-binding mapper of the app.ui.common module: the toolbar screen's layout, the three-text page and the banner page. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.irr) return new TripleTextBindingImpl(view);
        if (layoutId == R.layout.wpl) return new BannerItemBinding(view);
        return layoutId == R.layout.activity_toolbar ? new LayoutBinding(view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
