/*
 * Maps layout resource IDs to data binding classes. LAYOUT_ID_TO_CODE turns a layout ID into a
 * private positive code, and getDataBinder uses that code to check the root view's tag before it
 * builds Q80Binding or VpxBinding. collectDependencies supplies two further mappers. BrIds and
 * LayoutIds are lookup tables that run the other way, from binding IDs to names and from tag names
 * back to layout IDs.
 */
package app.core.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.builder.TextBuilder;

/**
 * 所有的databinding生成的绑定映射类
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Codes must stay above zero, because SparseIntArray.get returns 0 for a missing key and the
   * binder methods read 0 as an unknown layout.
   */
  private static final int LAYOUT_Q80 = 1;

  private static final int LAYOUT_VPX = 2;

  /**
   * Filled once in the static block below. The SparseArray is sized for the two layouts this
   * mapper owns.
   */
  private static final SparseIntArray LAYOUT_ID_TO_CODE = new SparseIntArray(2);

  static {
    LAYOUT_ID_TO_CODE.put(com.dlsj.mfwfyjl.R.layout.q80, LAYOUT_Q80);
    LAYOUT_ID_TO_CODE.put(com.dlsj.mfwfyjl.R.layout.vpx, LAYOUT_VPX);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.core.binding.AppBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any ID other than 0 to 3.
    return BrIds.BR_ID_NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout gives 0, so the method skips the whole block and returns null.
    int localizedLayoutId = LAYOUT_ID_TO_CODE.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to a layout, so this fails with an exception instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[]{}, 81));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_Q80: {
          // The expected tag comes from the same call that builds the q80 key in LayoutIds, so
          // getLayoutId and this check agree on one string.
          if(!Base64DecryptKt.decryptBase64(new byte[]{}, 45).equals(tag)) {
            throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 188, new StringBuilder(), tag));
          }
          return new app.core.common.databinding.Q80Binding(bindingComponent, view);
        }
        case  LAYOUT_VPX: {
          // Same check as above, using the key that LayoutIds stores for vpx.
          if(!Base64DecryptKt.decryptBase64(new byte[]{}, 174).equals(tag)) {
            throw new IllegalArgumentException(TextBuilder.buildTagMessage(new byte[]{}, 121, new StringBuilder(), tag));
          }
          return new app.core.common.databinding.VpxBinding(bindingComponent, view);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_TO_CODE.get(layoutId);
    // For a known layout the only effect is the exception on a null tag. In every other case the
    // method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[]{}, 177));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown name.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.NAME_TO_LAYOUT_ID.get(tag);
    // The Integer is unboxed only after the null check, so a missing name returns 0 and not a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds four names for the binding IDs 0 to 3, filled once when the class loads.
   */
  public static class BrIds {
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(4);

    static {
      BR_ID_NAMES.put(0, Base64DecryptKt.decryptBase64(new byte[]{}, 218));
      BR_ID_NAMES.put(1, Base64DecryptKt.decryptBase64(new byte[]{}, 230));
      BR_ID_NAMES.put(2, NativeStringDecoder.decodeString(new byte[]{}, 116));
      BR_ID_NAMES.put(3, NativeStringDecoder.decodeString(new byte[]{}, 126));
    }

    // no instance
    private BrIds() {
    }
  }

  /**
   * The reverse of LAYOUT_ID_TO_CODE's keys: tag name to layout resource ID. Its keys match the
   * tags that getDataBinder checks.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> NAME_TO_LAYOUT_ID = new HashMap<String, Integer>(2);

    static {
      NAME_TO_LAYOUT_ID.put(Base64DecryptKt.decryptBase64(new byte[]{}, 45), com.dlsj.mfwfyjl.R.layout.q80);
      NAME_TO_LAYOUT_ID.put(Base64DecryptKt.decryptBase64(new byte[]{}, 174), com.dlsj.mfwfyjl.R.layout.vpx);
    }

    // no instance
    private LayoutIds() {
    }
  }
}
