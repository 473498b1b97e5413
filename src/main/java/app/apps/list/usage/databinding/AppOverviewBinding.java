package app.apps.list.usage.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of the apps overview (R.layout.yt): the network status and the usage of today and of the month. */
public abstract class AppOverviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView offsetText;

    protected AppOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView statusText, TextView sizeText, TextView offsetText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.sizeText = sizeText;
        this.offsetText = offsetText;
    }
}
