/*
 * Gives typed access to the icon and title views of one tab's layout. The concrete binding passes
 * both views in once, and the final fields keep them for the binding's whole life.
 */
package app.ui.main.tabs.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.fsk: the icon and the title of one tab. */
public abstract class TabItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    protected TabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
