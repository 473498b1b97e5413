/*
 * Routes data binding lookups for five layouts: a layout resource id is turned into a small
 * constant through LAYOUT_IDS, the view's tag is compared with the tag string expected for that
 * layout, and the matching binding class is built. LayoutIdMap gives the reverse lookup from tag
 * string to layout id, BrIdMap names binding variable ids, and collectDependencies lists further
 * mappers. The tag checks in getDataBinder and the keys of LayoutIdMap call the same decoder with
 * the same argument for each layout, so the two must be changed together.
 */
package app.ui.feature.main.mapper;

import com.dlsj.mfwfyjl.R;
import com.m.codec.StringDecoder;

import app.crypto.errors.ErrorMessageDecoder;
import app.crypto.strings.Base64DecryptKt;
import app.ui.feature.main.mapper.bindings.CardBinding;
import app.ui.feature.main.mapper.bindings.HeaderBinding;
import app.ui.feature.main.mapper.bindings.ListItemBinding;
import app.binding.mapper3.bind.CleanBinding;
import app.ui.feature.main.mapper.bindings.ToolbarBinding;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {

  /**
   * The constants are positive because SparseIntArray.get returns 0 for an unknown key, which
   * getDataBinder reads as a layout it does not handle.
   */
  private static final int LAYOUT_ACCOUNTHEADER = 1;

  private static final int LAYOUT_ACCOUNTITEM = 2;

  private static final int LAYOUT_ACCOUNTTOOLBAR = 3;

  private static final int LAYOUT_ITEMDATE = 4;

  private static final int LAYOUT_NUMBERITEM = 5;

  public static final android.util.SparseIntArray LAYOUT_IDS
      = new android.util.SparseIntArray(5);

  static {
    LAYOUT_IDS.put(R.layout.nxf, LAYOUT_ACCOUNTHEADER);
    LAYOUT_IDS.put(R.layout.pny, LAYOUT_ACCOUNTITEM);
    LAYOUT_IDS.put(R.layout.nxb, LAYOUT_ACCOUNTTOOLBAR);
    LAYOUT_IDS.put(R.layout.j75, LAYOUT_ITEMDATE);
    LAYOUT_IDS.put(R.layout.fog, LAYOUT_NUMBERITEM);
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // A layout id not listed in LAYOUT_IDS yields 0, skips the whole branch and makes the method
    // return null.
    int id = LAYOUT_IDS.get(layoutId);
    if(id > 0) {
      Object tag = view.getTag();
      // A view without a tag cannot be checked against its layout, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[]{}, 245));
      }
      switch(id) {
        case LAYOUT_ACCOUNTHEADER: {
          // The tag must equal the string registered for this layout in LayoutIdMap; on a mismatch
          // the exception message is built from the tag actually found.
          if(!StringDecoder.decodeString(new byte[]{}, 180).equals(tag)) {
            throw new IllegalArgumentException(ErrorMessageDecoder.buildMessage(new byte[]{}, 137, new StringBuilder(), tag));
          }
          return new HeaderBinding(component, view);
        }
        case LAYOUT_ACCOUNTITEM: {
          if(!Base64DecryptKt.decryptBase64(new byte[]{}, 213).equals(tag)) {
            throw new IllegalArgumentException(ErrorMessageDecoder.buildMessage(new byte[]{}, 194, new StringBuilder(), tag));
          }
          return new ListItemBinding(component, view);
        }
        case LAYOUT_ACCOUNTTOOLBAR: {
          if(!StringDecoder.decodeString(new byte[]{}, 66).equals(tag)) {
            throw new IllegalArgumentException(ErrorMessageDecoder.formatMessage(new byte[]{}, 128, new StringBuilder(), tag));
          }
          return new ToolbarBinding(component, view);
        }
        case LAYOUT_ITEMDATE: {
          if(!StringDecoder.decodeString(new byte[]{}, 177).equals(tag)) {
            throw new IllegalArgumentException(ErrorMessageDecoder.buildMessage(new byte[]{}, 138, new StringBuilder(), tag));
          }
          // Unlike the other cases, CleanBinding is built from the view alone, without the binding
          // component.
          return new CleanBinding(view);
        }
        case LAYOUT_NUMBERITEM: {
          if(!StringDecoder.decodeString(new byte[]{}, 89).equals(tag)) {
            throw new IllegalArgumentException(ErrorMessageDecoder.buildMessage(new byte[]{}, 127, new StringBuilder(), tag));
          }
          return new CardBinding(component, view);
        }
      }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // A null or empty views array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = LAYOUT_IDS.get(layoutId);
    // Only a missing tag on the first view is reported; a tagged view still falls through to null,
    // as no case here builds a binding from several views.
    if(id > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 133));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for an unknown tag, matching the 0 that LAYOUT_IDS.get yields for unknown ids.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_NAME_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0, the only entry in BR_NAMES.
    return BrIdMap.BR_NAMES.get(id);
  }

  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 7 only sizes the backing array; six mappers are added.
    java.util.ArrayList<androidx.databinding.DataBinderMapper> mappers
        = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(7);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new app.databinding.impl.FeatureBinderMapper());
        mappers.add(new app.databinding.view.ViewBinderMapper());
        mappers.add(new app.binding.base.BaseBinderMapper());
        mappers.add(new app.databinding.mapper2.AppBinderMapper());
        mappers.add(new app.core.binding.AppBinderMapperImpl());
    return mappers;
  }

  public static class BrIdMap {
    public static final android.util.SparseArray<String> BR_NAMES
        = new android.util.SparseArray<String>(1);
  static {
      BR_NAMES.put(0, StringDecoder.decodeString(new byte[]{}, 183));
  }}

  /**
   * Reverse of LAYOUT_IDS: each key is the same tag string that getDataBinder expects for that
   * layout, obtained with the same decoder and argument.
   */
  public static class LayoutIdMap {
    public static final java.util.HashMap<String, Integer> LAYOUT_NAME_IDS
        = new java.util.HashMap<String, Integer>(5);
    static {
      LAYOUT_NAME_IDS.put(StringDecoder.decodeString(new byte[]{}, 180), R.layout.nxf);
      LAYOUT_NAME_IDS.put(Base64DecryptKt.decryptBase64(new byte[]{}, 213), R.layout.pny);
      LAYOUT_NAME_IDS.put(StringDecoder.decodeString(new byte[]{}, 66), R.layout.nxb);
      LAYOUT_NAME_IDS.put(StringDecoder.decodeString(new byte[]{}, 177), R.layout.j75);
      LAYOUT_NAME_IDS.put(StringDecoder.decodeString(new byte[]{}, 89), R.layout.fog);
    }}
}
