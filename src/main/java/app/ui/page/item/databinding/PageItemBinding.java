/*
 * Concrete binding for layout x6u that has no variables and no observed fields. It only tracks
 * whether a rebind is pending: invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.ui.page.item.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PageItemBinding extends SimpleLayoutBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
	@Nullable
	private static final SparseIntArray INCLUDED_IDS = null;

	/**
	 * Starts at -1, which is non-zero and so counts as pending. The constructor sets it to 1
	 * anyway through invalidateAll.
	 */
	private long pendingFlags = -1L;

	public PageItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		// mapBindings with one slot collects the tagged frame view into bindings[0].
		this(component, view, ViewDataBinding.mapBindings(component, view, 1, INCLUDED_LAYOUTS, INCLUDED_IDS));
	}

	private PageItemBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0, (FrameLayout)bindings[0]);
		// Clears the frame's tag once it has been mapped, and setRootTag then links the root view
		// to this binding.
		this.frame.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.pendingFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.pendingFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.pendingFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are bound, so no change ever triggers a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		// Accepts every variable id and ignores the value.
		return true;
	}
}
