/*
 * Abstract data-binding base for the detail page layout. Its constructor takes the root, a card, a
 * seek bar and ten text views from a subclass, and hands the component, the root and the
 * local-field count up to ViewDataBinding. It declares no fields or methods of its own.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** The binding base of the detail page layout (frg), which DetailPageBindingImpl binds. */
public abstract class DetailPageBinding extends ViewDataBinding {
    public DetailPageBinding(Object bindingComponent, View root, int localFieldCount, CardView card,
            AppCompatSeekBar seekBar, AppCompatTextView text2, AppCompatTextView text9, AppCompatTextView text11,
            AppCompatTextView text10, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView text5,
            AppCompatTextView text7, AppCompatTextView text6, AppCompatTextView text12) {
        super(bindingComponent, root, localFieldCount);
    }
}
