/*
 * Answers data-binding lookups from static tables and names five other mappers for the binding
 * framework to consult as well. The layout-code and tag tables here hold no entries, so both
 * getDataBinder overloads return null and getLayoutId returns 0.
 */
package app.databinding.main.generated.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.crypto.strings.Base64DecryptKt;
import app.databinding.impl.FeatureBinderMapper;
import app.databinding.mapper2.AppBinderMapper;
import com.m.codec.NativeStringDecoder;
import app.core.binding.AppBinderMapperImpl;
import app.databinding.view.ViewBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds new mapper instances.
    List<DataBinderMapper> result = new ArrayList<>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new FeatureBinderMapper());
    result.add(new ViewBinderMapper());
    result.add(new AppBinderMapper());
    result.add(new AppBinderMapperImpl());
    return result;
  }

  /**
   * A layout id missing from this table reads as 0, which both binder methods treat as
   * unregistered.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(0);

  @Override
  public String convertBrIdToString(int id) {
    return BrIds.names.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int codeId = layoutCodes.get(layoutId);
    if (codeId > 0) {
      // The tag is only read for a registered layout; a tagless root for such a layout is rejected
      // with an exception.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[] {  }, 120));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Conditions run left to right, so view[0] is only touched once the array is non-null and
    // non-empty. The exception is reached only for a registered layout whose first root view has
    // no tag.
    if(view == null || view.length == 0 || layoutCodes.get(layoutId) <= 0 || view[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException(NativeStringDecoder.decodeString(new byte[] {  }, 151));
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.codes.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Binding resource ids to their names.
  public static class BrIds {
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      // Only binding id 0 has a name; convertBrIdToString returns null for any other id.
      names.put(0, NativeStringDecoder.decodeString(new byte[] {  }, 30));
    }
  }

  // Layout tags to layout resource ids.
  public static class LayoutIds {
    public static final HashMap<String, Integer> codes = new HashMap<String, Integer>(0);
  }
}
