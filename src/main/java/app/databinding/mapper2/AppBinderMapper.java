/*
 * Acts as a data binding mapper that defers to two other mappers and resolves no bindings itself.
 * convertBrIdToString reads the one-entry AppBrIds table, and getLayoutId reads the empty
 * AppLayoutIds map. Both getDataBinder overloads throw only when the shared flags table marks a
 * layout and its root view lacks a tag; otherwise they return null.
 */
package app.databinding.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.m.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.binding.AppBinderMapperImpl;

public class AppBinderMapper extends DataBinderMapper {
  /**
   * Never filled here, so every lookup yields 0 and the tag checks never fire.
   */
  public static final SparseIntArray flags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> deps = new ArrayList<>(2);
    deps.add(new DataBinderMapperImpl());
    deps.add(new AppBinderMapperImpl());
    return deps;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 has an entry; any other id yields null.
    return AppBrIds.names.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int count = flags.get(layoutId);
    if (count > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 130));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below against null or empty input.
    if (views == null || views.length == 0) {
      return null;
    }
    int count = flags.get(layoutId);
    if (count > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 193));
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // Null keys and unknown keys both resolve to layout id 0.
    if (key == null) {
      return 0;
    } else {
      Integer val = AppLayoutIds.ids.get(key);
      return val != null ? val : 0;
    }
  }

  public static class AppBrIds {
    public static final SparseArray<String> names = new SparseArray<>(1);

    static {
      names.put(0, StringDecoder.decodeString(new byte[]{}, 245));
    }
  }

  public static class AppLayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap<>(0);
  }
}
