/*
 * Holds the three views of an app row, which a subclass's constructor supplies along with the root
 * and the local field count for the data-binding base.
 */
package app.apps.list.usage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of an app row (R.layout.vc_): its icon, label and data usage. */
public abstract class AppItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView size;

    /**
     * The views arrive already found, so this class does no lookup of its own.
     */
    protected AppItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label, TextView size) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.size = size;
    }
}
