/*
 * Abstract binding base for the tile item layout. Its static inflate asks the data-binding
 * runtime, with the default component, to build the concrete binding. Subclasses pass their mapped
 * views up through its constructor.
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

public abstract class ItemTileBaseBinding extends ViewDataBinding {

    @NonNull
    public static ItemTileBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast fails at runtime unless the binder mapper registered for this layout returns a
        // subclass of this type.
        return (ItemTileBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nds, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public ItemTileBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView photoView, AppCompatTextView nameView) {
        super(bindingComponent, root, localFieldCount);
    }
}
