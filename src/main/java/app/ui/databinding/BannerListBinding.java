/*
 * Binds a layout whose LinearLayout root holds an image, a banner, a frame, a recycler view and
 * two text views, passing them to BannerBindingBase. The public constructor maps the inflated tree
 * into a seven-slot array (slot 0 the root, slots 1 to 6 from the id table), and the private
 * constructor casts each slot. The dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

public class BannerListBinding extends BannerBindingBase {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  // view id -> index in the mapped bindings array
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each index must match a cast in the private constructor; for example the view with id
    // R.id.btf lands in slot 5 and is cast to Banner.
    sViewsWithIds.put(R.id.v3g, 1);
    sViewsWithIds.put(R.id.ox5, 2);
    sViewsWithIds.put(R.id.xrs, 3);
    sViewsWithIds.put(R.id.f04, 4);
    sViewsWithIds.put(R.id.btf, 5);
    sViewsWithIds.put(R.id.r5h, 6);
  }
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public BannerListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 must exceed the largest index in sViewsWithIds (6), or that view has no slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private BannerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means no observable fields are tracked, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.youth.banner.Banner) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root so it can later be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
