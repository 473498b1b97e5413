/*
 * Abstract data binding for layout x6u that exposes a single FrameLayout, which PageItemBinding
 * fills in. The static factories follow the same pattern as the iix binding. The overloads without
 * a component use DataBindingUtil.getDefaultComponent(), and each one casts the result of
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind to this type.
 */
package app.ui.page.item.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

public abstract class SimpleLayoutBinding extends ViewDataBinding {
	@NonNull
	public final FrameLayout frame;

	public SimpleLayoutBinding(Object component, View root, int version, FrameLayout frame) {
		super(component, root, version);
		this.frame = frame;

	}

	@NonNull
	public static SimpleLayoutBinding inflateDefault(@NonNull LayoutInflater inflater) {
		// The default component is passed on, and the view is inflated with no parent and not
		// attached.
		return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static SimpleLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast depends on the mapper for x6u returning a subclass of this type, such as
		// PageItemBinding when the tag matches.
		return (SimpleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.x6u, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static SimpleLayoutBinding inflateLegacy(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes a null parent and attachToRoot false, so the inflated root stays detached.
		return (SimpleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.x6u, null, false, component);
	}

	public static SimpleLayoutBinding bindView(@NonNull View view) {
		return bindLegacy(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SimpleLayoutBinding bindLegacy(@NonNull View view, @Nullable Object component) {
		// Binds an already inflated view. The mapper must accept that view's tag, or it throws.
		return (SimpleLayoutBinding) ViewDataBinding.bind(component, view, R.layout.x6u);
	}

	@NonNull
	public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Same as inflateWithComponent, but with the default component filled in.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
