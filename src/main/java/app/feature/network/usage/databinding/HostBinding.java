package app.feature.network.usage.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of the apps page (R.layout.ztw): the containers of its overview and its list. */
public abstract class HostBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout overviewContainer;

    @NonNull
    public final FrameLayout listContainer;

    protected HostBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout overviewContainer, FrameLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overviewContainer = overviewContainer;
        this.listContainer = listContainer;
    }
}
