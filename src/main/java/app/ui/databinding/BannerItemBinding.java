package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.databinding.view.binding.ActionLogger;

import com.dlsj.mfwfyjl.R;

/** Binding of a banner page (R.layout.wpl): the image that the banner adapter shows; it takes no variables. */
public class BannerItemBinding extends ActionLogger {
    @NonNull
    public final ImageView image;

    public BannerItemBinding(@NonNull View root) {
        super(null, root);
        this.image = root.findViewById(R.id.banner_item_image);
    }
}
