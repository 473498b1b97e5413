/*
 * Abstract binding base for one item layout. Its static inflate builds the concrete binding
 * through the data-binding runtime with the default component. Subclasses pass their mapped views
 * up through its constructor.
 */
package app.databinding.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

public abstract class ItemBaseBinding extends ViewDataBinding {

    @NonNull
    public static ItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast fails at runtime unless the binder mapper registered for this layout returns a
        // subclass of this type.
        return (ItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fv8, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView photoView, AppCompatTextView nameView) {
        super(bindingComponent, root, localFieldCount);
    }
}
