/*
 * Builds data-binding objects for one app layout and names the other binding mappers the app
 * relies on. LAYOUT_CODES turns the layout resource id into an internal code. getDataBinder uses
 * that code and the root view's tag to pick PageItemBinding, or throws if the tag is null or does
 * not match. getLayoutId and convertBrIdToString answer reverse lookups from the static tables in
 * LayoutIdMap and BrIdStrings. collectDependencies lists the further mappers to consult for
 * layouts not registered here.
 */
package app.network.usage.page;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;
import app.ui.page.item.databinding.PageItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
  /**
   * Internal codes must be positive, because SparseIntArray.get returns 0 for a key that is
   * missing.
   */
  private static final int LAYOUT_ID = 1;

  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(1);

  static {
    LAYOUT_CODES.put(R.layout.x6u, LAYOUT_ID);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedCode;
    // An unregistered layoutId gives 0 here, so the > 0 test skips it and the method returns null.
    localizedCode = LAYOUT_CODES.get(layoutId);
    if(localizedCode > 0) {
      final Object tag = view.getTag();
      // A tag is required before matching, and a null tag throws a RuntimeException whose message
      // is decoded at run time.
      if(tag == null) {
        String text = app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 194);
        throw new java.lang.RuntimeException(text);
      }
      switch(localizedCode) {
        case LAYOUT_ID:{
          // Only a tag equal to this decoded string yields a PageItemBinding. Any other tag falls
          // through to an IllegalArgumentException whose message is built from that tag.
          if(com.m.codec.NativeStringDecoder.decodeString(new byte[]{},17).equals(tag)) {
            return new PageItemBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          String prefix = app.crypto.text.BuilderUtils.TextBuilder.buildMessage(new byte[]{}, 25, builder, tag);
          throw new IllegalArgumentException(prefix);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int localizedCode;
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    localizedCode = LAYOUT_CODES.get(layoutId);
    // Only the first view's tag is checked. A registered layout with a non-null tag still reaches
    // the final return null.
    if(localizedCode > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        String text = app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 245);
        throw new java.lang.RuntimeException(text);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String name) {
    // A null name and an unknown name both give 0.
    if(name == null) {
      return 0;
    }
    Integer localizedCode = LayoutIdMap.LAYOUTS.get(name);
    return localizedCode != null?localizedCode:0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers are added in this order, within an initial capacity of 8.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(8);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new app.databinding.impl.FeatureBinderMapper());
    dependencies.add(new app.databinding.view.ViewBinderMapper());
    dependencies.add(new app.binding.base.BaseBinderMapper());
    dependencies.add(new app.databinding.mapper2.AppBinderMapper());
    dependencies.add(new app.core.binding.AppBinderMapperImpl());
    dependencies.add(new app.network.usage.GeneratedDataBinderMapper());
    return dependencies;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the single registered id 0.
    return BrIdStrings.NAMES.get(localId);
  }

  public static class BrIdStrings {
    public static final SparseArray<String> NAMES = new SparseArray<>(1);

    static {
      NAMES.put(0, com.m.codec.NativeStringDecoder.decodeString(new byte[]{},21));
    }

    private BrIdStrings() {}
  }

  public static class LayoutIdMap {
    /**
     * Maps one decoded layout name to R.layout.x6u, and getLayoutId reads it.
     */
    public static final HashMap<String, Integer> LAYOUTS = new HashMap<>(1);

    static {
      {
        LAYOUTS.put(com.m.codec.NativeStringDecoder.decodeString(new byte[]{},5),R.layout.x6u);
      }
    }

    private LayoutIdMap() {}
  }

}
