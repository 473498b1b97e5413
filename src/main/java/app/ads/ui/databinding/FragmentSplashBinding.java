/*
 * Binds the splash layout by hand: inflate builds the view tree, and the constructor looks up the
 * ad container and the close button by id. The data-binding hooks report no variables, no pending
 * work and no field changes, so no binding pass ever runs.
 */
package app.ads.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

/** The binding of SplashAdFragment's layout fragment_splash: the ad's container and the close button; it binds no variables. */
public class FragmentSplashBinding extends ViewDataBinding {
    @NonNull
    public final ViewGroup adContainer;

    @NonNull
    public final View closeButton;

    FragmentSplashBinding(@NonNull View root) {
        // No binding component and zero local fields, so onFieldChange has nothing to observe.
        super(null, root, 0);
        this.adContainer = root.findViewById(R.id.ad_container);
        this.closeButton = root.findViewById(R.id.close_button);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand afterwards, so a null parent with the
        // flag set just returns an unattached root.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentSplashBinding(root);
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
    }
}
