/*
 * Inflates the content page layout and looks up its header, container, loading, error and message
 * views once, in the private constructor, so callers read them as fields. Calling inflate is the
 * only way to get an instance.
 */
package app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dlsj.mfwfyjl.R;

/** View binding of the content page (R.layout.fragment): its header, content container, loading, error and message views. */
public final class FragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View headerView;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final View loadingView;
    @NonNull
    public final View errorView;
    @NonNull
    public final TextView messageText;

    private FragmentBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.headerView = rootView.findViewById(R.id.header_view);
        this.contentContainer = rootView.findViewById(R.id.content_container);
        this.loadingView = rootView.findViewById(R.id.loading_view);
        this.errorView = rootView.findViewById(R.id.error_view);
        this.messageText = rootView.findViewById(R.id.message_text);
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the inflated layout root, not the parent, even when the root was attached.
        return rootView;
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and is added to the parent by hand afterwards,
        // only when asked and when a parent exists. Passing attachToParent with a null parent
        // returns an unattached view.
        View root = inflater.inflate(R.layout.fragment, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentBinding(root);
    }
}
