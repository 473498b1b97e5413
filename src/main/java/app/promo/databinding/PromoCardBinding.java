/*
 * Holds the views of the promo card layout, looked up once when the binding is built: an
 * animation, the title, description, icon, media container, close view and logo. inflate is the
 * way in from outside the package, because the constructor is package-private. It inflates the
 * layout and wraps the root, and getRoot returns that root.
 */
package app.promo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dlsj.mfwfyjl.R;

/** The view binding of PromoCardView's layout okp: the native ad views that its renderer fills, and its animation. */
public class PromoCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView descView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ViewGroup mediaContainer;

    @NonNull
    public final View closeView;

    @NonNull
    public final ImageView logoView;

    /**
     * Each view is found by its id under the root; a field keeps whatever findViewById returns.
     */
    PromoCardBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.lottie = rootView.findViewById(R.id.lottie);
        this.title = rootView.findViewById(R.id.title);
        this.descView = rootView.findViewById(R.id.desc_view);
        this.iconView = rootView.findViewById(R.id.icon_view);
        this.mediaContainer = rootView.findViewById(R.id.media_container);
        this.closeView = rootView.findViewById(R.id.close_view);
        this.logoView = rootView.findViewById(R.id.logo_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the inflated layout root, never the parent it may have been added to.
        return rootView;
    }

    @NonNull
    public static PromoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params, while
        // leaving the adding to the next line.
        View root = inflater.inflate(R.layout.okp, parent, false);
        // The root is added only when both hold: inflate(inflater, list, true) adds it to list,
        // while inflate(inflater, null, true) leaves it unattached.
        if (attachToParent && parent != null) parent.addView(root);
        return new PromoCardBinding(root);
    }
}
