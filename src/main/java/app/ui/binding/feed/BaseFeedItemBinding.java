/*
 * Abstract data binding base for the R.layout.okl layout. inflate hands the layout to
 * ViewDataBinding.inflateInternal with the default binding component and casts the result.
 * Subclasses pass the views found in the layout to the constructor, and only four of them are kept
 * as public fields.
 */
package app.ui.binding.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.mfwfyjl.R;

public abstract class BaseFeedItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public static BaseFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast works only if the binding created for R.layout.okl extends this class.
        // Otherwise a ClassCastException is thrown here.
        return (BaseFeedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.okl, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    public BaseFeedItemBinding(Object o, View root, int localFieldCount,
                               TextView titleView, LinearLayout contentLayout, ConstraintLayout rootLayout,
                               TextView summaryView, RecyclerView listView, TextView titleView2, TextView summaryView2, ImageView hq) {
        // The other views passed in, rootLayout, titleView2, summaryView2 and hq, are accepted but
        // not stored.
        super(o, root, localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.summaryView = summaryView;
        this.listView = listView;
    }
}
