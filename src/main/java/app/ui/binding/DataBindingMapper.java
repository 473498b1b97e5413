/*
 * Maps layout resource ids to the generated binding classes for four layouts and answers the data
 * binding framework's lookups for this module. getDataBinder turns a layout id into a local code
 * through layoutIds, checks the root view's tag, then builds the matching Impl. getLayoutId and
 * convertBrIdToString read the two nested static tables. collectDependencies lists the other
 * mappers that are consulted alongside this one.
 */
package app.ui.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.util.TextBuilder;
import app.ui.binding.layout.ChartPageBindingImpl;
import app.ui.binding.layout.DetailPageBindingImpl;
import app.ui.binding.layout.ProgressPageBindingImpl;
import app.ui.binding.layout.RecyclerPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBindingMapper extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not one of these four.
   */
  private static final int LAYOUT_FRGDETAIL = 1;

  private static final int LAYOUT_FRGRECYCLER = 2;

  private static final int LAYOUT_FRGPROGRESS = 3;

  private static final int LAYOUT_FRGCHART = 4;

  /**
   * Keys are layout resource ids and values are the local codes above. The map is filled once in
   * the static block and read by getDataBinder.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.frg, LAYOUT_FRGDETAIL);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.qmc, LAYOUT_FRGRECYCLER);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.uf5, LAYOUT_FRGPROGRESS);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.rdh, LAYOUT_FRGCHART);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId yields 0, which skips the whole block and reaches the null return,
    // so another mapper can handle that layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag. A null tag means the view was not inflated with its layout
      // tag, so the method throws instead of binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[] {}, 184));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRGDETAIL: {
          // Each case compares the tag with the expected string for its layout. A match builds the
          // Impl, and any other tag throws IllegalArgumentException with the tag built into the
          // message. Example: R.layout.qmc maps to 2, so only the second case runs.
          if(NativeStringDecoder.decodeString(new byte[] {}, 31).equals(tag)) {
            return new DetailPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildWithTag(new byte[] {}, 26, new StringBuilder(), tag));
        }
        case  LAYOUT_FRGRECYCLER: {
          if(NativeStringDecoder.decodeString(new byte[] {}, 27).equals(tag)) {
            return new RecyclerPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildWithTag(new byte[] {}, 57, new StringBuilder(), tag));
        }
        case  LAYOUT_FRGPROGRESS: {
          if(NativeStringDecoder.decodeString(new byte[] {}, 231).equals(tag)) {
            return new ProgressPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.concatWithTag(new byte[] {}, 204, new StringBuilder(), tag));
        }
        case  LAYOUT_FRGCHART: {
          if(NativeStringDecoder.decodeString(new byte[] {}, 25).equals(tag)) {
            return new ChartPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildWithTag(new byte[] {}, 172, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. After that check every path reaches the null return,
      // so this overload builds no binding for any of the four layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[] {}, 6));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, and a known tag gives its layout resource id from
    // LayoutIdMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id yields null from SparseArray.get.
    return BrIdMap.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds five mappers, which matches the initial capacity. The framework consults them
    // in addition to this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.databinding.impl.FeatureBinderMapper());
    result.add(new app.databinding.view.ViewBinderMapper());
    result.add(new app.databinding.mapper2.AppBinderMapper());
    result.add(new app.core.binding.AppBinderMapperImpl());
    return result;
  }

  public static class BrIdMap {
    /**
     * The array holds one entry, the name for binding id 0, which is set in the static block
     * below.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, Base64DecryptKt.decryptBase64(new byte[] {}, 89));
    }
  }

  public static class LayoutIdMap {
    /**
     * Reverse lookup for getLayoutId: keys are tag strings, and values are the same four layout
     * resource ids that key layoutIds.
     */
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(4);

    static {
      layoutIdByName.put(NativeStringDecoder.decodeString(new byte[] {}, 145), com.dlsj.mfwfyjl.R.layout.frg);
      layoutIdByName.put(NativeStringDecoder.decodeString(new byte[] {}, 24), com.dlsj.mfwfyjl.R.layout.qmc);
      layoutIdByName.put(Base64DecryptKt.decryptBase64(new byte[] {}, 46), com.dlsj.mfwfyjl.R.layout.uf5);
      layoutIdByName.put(Base64DecryptKt.decryptBase64(new byte[] {}, 20), com.dlsj.mfwfyjl.R.layout.rdh);
    }
  }
}
