package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
<<<<<<< HEAD

import app.databinding.view.binding.ActionLogger;

import com.dlsj.mfwfyjl.R;

/** Binding of a banner page (R.layout.wpl): the image that the banner adapter shows; it takes no variables. */
public class BannerItemBinding extends ActionLogger {
=======
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binding of a banner item (R.layout.wpl): its image, the layout's root. */
public class BannerItemBinding extends ViewDataBinding {
>>>>>>> tools4
    @NonNull
    public final ImageView image;

    public BannerItemBinding(@NonNull View root) {
<<<<<<< HEAD
        super(null, root);
        this.image = root.findViewById(R.id.banner_item_image);
=======
        super(null, root, 0);
        image = (ImageView) root;
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
>>>>>>> tools4
    }
}
