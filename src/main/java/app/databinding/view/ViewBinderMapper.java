/*
 * Maps three layout resources to binding classes: each layout resource id gets a small local code,
 * and the code chooses which binding to build. Before building, the root view's tag must equal the
 * string expected for that layout. LayoutIds gives the reverse path, from a tag string to its
 * layout resource id. Four further mappers are named for the framework to consult.
 */
package app.databinding.view;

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
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;
import app.util.text.format.TextBuilder;
import app.core.binding.AppBinderMapperImpl;
import app.databinding.view.binding.ActionLogger;
import app.databinding.view.binding.AdConfig;
import app.databinding.view.binding.AdReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewBinderMapper extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds four new mapper instances.
    List<DataBinderMapper> result = new ArrayList<>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new FeatureBinderMapper());
    result.add(new AppBinderMapper());
    result.add(new AppBinderMapperImpl());
    return result;
  }

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean the
   * layout is not one of these three.
   */
  private static final int LAYOUT_AD_REPORTER = 1;

  private static final int LAYOUT_AD_CONFIG = 2;

  private static final int LAYOUT_ACTION_LOGGER = 3;

  /**
   * Filled once by the static block below; it maps a layout resource id to one of the codes 1 to
   * 3.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    layoutCodes.put(R.layout.ad_reporter, LAYOUT_AD_REPORTER);
    layoutCodes.put(R.layout.ad_config, LAYOUT_AD_CONFIG);
    layoutCodes.put(R.layout.action_logger, LAYOUT_ACTION_LOGGER);
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIds.names.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int codeId = layoutCodes.get(layoutId);
    if (codeId > 0) {
      // A registered layout must have a tagged root view; without a tag this throws before any
      // binding is built.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[] {  }, 238));
      }
      // For example, R.layout.ad_config looks up code 2, so the tag is compared against the string
      // expected for that layout and an AdConfig is returned on a match.
      switch(codeId) {
        case  LAYOUT_AD_REPORTER: {
          // equals is called on the decoded string with the tag as its argument, so a tag that is
          // not a String fails the match and reaches the exception.
          if (Base64DecryptKt.decryptBase64(new byte[] {  }, 252).equals(tag)) {
            return new AdReporter(component, view);
          }
          // The message is built with the mismatched tag appended.
          throw new IllegalArgumentException(TextBuilder.buildMismatchMessage(new byte[] {  }, 230, new StringBuilder(), tag));
        }
        case  LAYOUT_AD_CONFIG: {
          if (Base64DecryptKt.decryptBase64(new byte[] {  }, 155).equals(tag)) {
            return new AdConfig(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMismatchMessage(new byte[] {  }, 225, new StringBuilder(), tag));
        }
        case  LAYOUT_ACTION_LOGGER: {
          if (NativeStringDecoder.decodeString(new byte[] {  }, 214).equals(tag)) {
            return new ActionLogger(component, view);
          }
          throw new IllegalArgumentException(TextBuilder.buildMismatchMessageAlt(new byte[] {  }, 36, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when layoutId has no code in layoutCodes.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Same ordering as the other overload: view[0] is read only after the null and length checks,
    // and only a registered layout with an untagged first root throws.
    if(view == null || view.length == 0 || layoutCodes.get(layoutId) <= 0 || view[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[] {  }, 98));
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value as a null tag.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Binding resource ids to their names.
  public static class BrIds {
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      names.put(0, NativeStringDecoder.decodeString(new byte[] {  }, 204));
    }
  }

  // Layout tags to layout resource ids.
  public static class LayoutIds {
    /**
     * Each entry ties a tag string to one of the three layout resources that layoutCodes
     * registers.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);
    static {
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {  }, 182), R.layout.ad_reporter);
      layoutIds.put(NativeStringDecoder.decodeString(new byte[] {  }, 212), R.layout.ad_config);
      layoutIds.put(Base64DecryptKt.decryptBase64(new byte[] {  }, 56), R.layout.action_logger);
    }
  }
}
