/*
 * Maps layout resource IDs to the binding classes for two item layouts, and answers the data
 * binding runtime's lookups of binding-variable names and layout names. A layout ID is first
 * turned into a small local constant through codeToLayout. The view's tag is then compared with an
 * expected decoded string before the matching binding is constructed. Unregistered layouts yield
 * null. getLayoutId and convertBrIdToString read the two nested static tables, each filled once
 * when its nested class is initialized.
 */
package app.tabs.registry;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;
import static app.crypto.text.TextBuilder.buildMessage;
import static com.m.codec.NativeStringDecoder.decodeString;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.banner.registry.binding.FskItemBinding;
import app.ui.banner.registry.binding.YnfItemBinding;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ID_YOU = 1;
  private static final int LAYOUT_ID_FSK = 2;
  /**
   * Keyed by layout resource ID. A missing key reads as 0, which is why both getDataBinder methods
   * test for a positive value.
   */
  private static final SparseIntArray codeToLayout;

  static {
    codeToLayout = new SparseIntArray(2);
    codeToLayout.put(R.layout.you, LAYOUT_ID_YOU);
    codeToLayout.put(R.layout.fsk, LAYOUT_ID_FSK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Only the library's base-adapters mapper is listed as a dependency alongside this one.
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutCode) {
    // Example: R.layout.fsk maps to 2 and selects the LAYOUT_ID_FSK case, while an unregistered ID
    // maps to 0 and falls through to return null.
    int localizedLayoutId = codeToLayout.get(layoutCode);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so it is an error rather than
      // a null result.
      if (tag == null) {
        throw new RuntimeException(decryptBase64(new byte[]{}, 229));
      }
      switch(localizedLayoutId) {
        case LAYOUT_ID_YOU: { {
          // The tag must equal the expected string exactly. Any other tag throws, and the message
          // is built with the tag itself appended.
          if (decryptBase64(new byte[]{}, 189).equals(tag)) {
            return new YnfItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(buildMessage(new byte[]{}, 89, new StringBuilder(), tag));
        }
        }
        case LAYOUT_ID_FSK: { {
          if (decryptBase64(new byte[]{}, 254).equals(tag)) {
            return new FskItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(buildMessage(new byte[]{}, 112, new StringBuilder(), tag));
        }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutCode) {
    // Null or empty arrays return before the table lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = codeToLayout.get(layoutCode);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(decryptBase64(new byte[]{}, 175));
      }
      // This switch has no cases, so a registered code ends at return null, but only after the tag
      // check. An untagged first view therefore still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown names both yield 0. The boxed result is unboxed only after the null check,
    // so a missing name cannot cause a NullPointerException.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.idsByLayoutName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any ID other than the five registered keys 0 to 4.
    return BrIdNames.namesById.get(localId);
  }

/**
 * Names for binding-variable IDs 0 through 4, stored sparsely so convertBrIdToString is a single
 * lookup.
 */
public static class BrIdNames {
    public static final SparseArray<String> namesById;
    static {
        namesById = new SparseArray<>(5);
        namesById.put(0, decryptBase64(new byte[]{}, 123));
        // This entry is produced by NativeStringDecoder, while the other four come from
        // decryptBase64.
        namesById.put(1, NativeStringDecoder.decodeString(new byte[]{}, 218));
        namesById.put(2, decryptBase64(new byte[]{}, 126));
        namesById.put(3, decryptBase64(new byte[]{}, 59));
        namesById.put(4, decryptBase64(new byte[]{}, 115));
    }

    /**
     * The private constructor keeps the class from being instantiated. Only its static table is
     * used.
     */
    private BrIdNames() {
    }
}

    public static class LayoutIds {

        public static final HashMap<String, Integer> idsByLayoutName;

        static {
            // Two entries, one for each layout that codeToLayout registers, mapping a name back to
            // its layout resource ID.
            HashMap<String, Integer> map = new HashMap<String, Integer>(2);
            map.put(decodeString(new byte[]{}, 18),  R.layout.you);
            map.put(decodeString(new byte[]{}, 66),  R.layout.fsk);
            idsByLayoutName = map;
        }

        private LayoutIds() {

        }

    }
}
