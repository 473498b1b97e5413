/*
 * Acts as a data binding mapper that gathers eleven other mappers and resolves no bindings of its
 * own. collectDependencies lists the mappers the data binding runtime also consults,
 * convertBrIdToString reads the six-entry name table in FeatureBrIds, and getLayoutId reads the
 * empty FeatureLayoutIds map. Both getDataBinder overloads consult the shared flags table and
 * throw when a flagged layout's root view has no tag; otherwise they return null.
 */
package app.databinding.impl;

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
import app.bootstrap.setup.config.ConfigReader;
import app.crypto.strings.Base64DecryptKt;
import app.databinding.mapper2.AppBinderMapper;
import app.component.ui.binding.common.ComponentBinderMapper;
import app.component.ui.binding.list.DependencyMapperTwo;
import app.component.ui.binding.extra.DependencyMapperThree;
import app.screens.adapt.AppDataBinderMapper;
import app.screens.layouts.LayoutDataBinderMapper;

public class FeatureBinderMapper extends DataBinderMapper {
  /**
   * Empty at construction and never filled by code here, so flags.get returns the default 0 for
   * every layout id and neither getDataBinder overload throws.
   */
  public static final SparseIntArray flags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the eleven mappers added below.
    ArrayList<DataBinderMapper> deps = new ArrayList<>(11);
    deps.add(new DataBinderMapperImpl());
    deps.add(new AppBinderMapper());
    deps.add(new AppBinderMapperImpl());
    deps.add(new ComponentBinderMapper());
    deps.add(new DependencyMapperTwo());
    deps.add(new DependencyMapperThree());
    deps.add(new LayoutDataBinderMapper());
    deps.add(new AppDataBinderMapper());
    deps.add(new app.screens.pages.PagesBinderMapper());
    deps.add(new ConfigReader());
    deps.add(new app.bootstrap.setup.extras.ExtrasBinderMapper());
    return deps;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id outside 0 to 5.
    return FeatureBrIds.names.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int count = flags.get(layoutId);
    if (count > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 176));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read, which avoids an index error.
    if (views == null || views.length == 0) {
      return null;
    }
    int count = flags.get(layoutId);
    if (count > 0 && views[0].getTag() == null) {
      throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[]{}, 58));
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // A null key maps to 0, the same result an unknown key gets.
    if (key == null) {
      return 0;
    } else {
      // The map starts empty, so every lookup here currently falls through to 0.
      Integer val = FeatureLayoutIds.ids.get(key);
      return val != null ? val : 0;
    }
  }

  public static class FeatureBrIds {
    public static final SparseArray<String> names = new SparseArray<>(6);

    static {
      names.put(0, Base64DecryptKt.decryptBase64(new byte[]{}, 184));
      names.put(1, Base64DecryptKt.decryptBase64(new byte[]{}, 113));
      names.put(2, Base64DecryptKt.decryptBase64(new byte[]{}, 38));
      names.put(3, StringDecoder.decodeString(new byte[]{}, 122));
      names.put(4, Base64DecryptKt.decryptBase64(new byte[]{}, 148));
      names.put(5, Base64DecryptKt.decryptBase64(new byte[]{}, 190));
    }
  }

  public static class FeatureLayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap<>(0);
  }
}
