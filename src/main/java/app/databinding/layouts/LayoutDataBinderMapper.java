/*
 * Resolves Android data-binding layout ids and root view tags to generated binding classes for
 * sixteen layouts. A layout resource id is first turned into a small internal code through
 * LAYOUT_CODE_BY_ID. The root view's tag is then checked against the string expected for that
 * code, and on a match the matching LayoutCodeNBinding is built. getLayoutId runs the reverse
 * path, from tag string to layout id, through LayoutIdMap, and convertBrIdToString reads
 * BrIdNames; the tag strings in LayoutIdMap must stay identical to those tested in getDataBinder.
 */
package app.databinding.layouts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dlsj.mfwfyjl.R;
import com.m.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.builder.TextBuilder;
import app.adapt.AppDataBinderMapper;
import app.databinding.layouts.bindings.LayoutCode1Binding;
import app.databinding.layouts.bindings.LayoutCode2Binding;
import app.databinding.layouts.bindings.LayoutCode3Binding;
import app.databinding.layouts.bindings.LayoutCode4Binding;
import app.databinding.layouts.bindings.LayoutCode5Binding;
import app.databinding.layouts.bindings.LayoutCode6Binding;
import app.databinding.layouts.bindings.LayoutCode7Binding;
import app.databinding.layouts.bindings.LayoutCode8Binding;
import app.databinding.layouts.bindings.LayoutCode9Binding;
import app.databinding.layouts.bindings.LayoutCode10Binding;
import app.databinding.layouts.bindings.LayoutCode11Binding;
import app.databinding.layouts.bindings.LayoutCode12Binding;
import app.databinding.layouts.bindings.LayoutCode13Binding;
import app.databinding.layouts.bindings.LayoutCode14Binding;
import app.databinding.layouts.bindings.LayoutCode15Binding;
import app.databinding.layouts.bindings.LayoutCode16Binding;

/**
 * A null from either getDataBinder overload means the layout is not handled by this mapper, and
 * collectDependencies supplies further mappers to combine with it.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as a layout it does not handle; the order of these declarations does not matter, only
   * that the values stay distinct and nonzero.
   */
  private static final int LAYOUT_CODE_6 = 6;

  private static final int LAYOUT_CODE_8 = 8;

  private static final int LAYOUT_CODE_7 = 7;

  private static final int LAYOUT_CODE_10 = 10;

  private static final int LAYOUT_CODE_11 = 11;

  private static final int LAYOUT_CODE_12 = 12;

  private static final int LAYOUT_CODE_16 = 16;

  private static final int LAYOUT_CODE_2 = 2;

  private static final int LAYOUT_CODE_13 = 13;

  private static final int LAYOUT_CODE_4 = 4;

  private static final int LAYOUT_CODE_15 = 15;

  private static final int LAYOUT_CODE_5 = 5;

  private static final int LAYOUT_CODE_3 = 3;

  private static final int LAYOUT_CODE_14 = 14;

  private static final int LAYOUT_CODE_9 = 9;

  private static final int LAYOUT_CODE_1 = 1;

  // Maps layout resource ids to the internal codes used by getDataBinder.
  private static final SparseIntArray LAYOUT_CODE_BY_ID = new SparseIntArray(16);

  static {
    // Each layout id must appear once, since a repeated put would overwrite the earlier code for
    // that id.
    LAYOUT_CODE_BY_ID.put(R.layout.tnl,LAYOUT_CODE_1);
    LAYOUT_CODE_BY_ID.put(R.layout.osz,LAYOUT_CODE_2);
    LAYOUT_CODE_BY_ID.put(R.layout.j51,LAYOUT_CODE_3);
    LAYOUT_CODE_BY_ID.put(R.layout.mtp,LAYOUT_CODE_4);
    LAYOUT_CODE_BY_ID.put(R.layout.kzf,LAYOUT_CODE_5);
    LAYOUT_CODE_BY_ID.put(R.layout.wrq,LAYOUT_CODE_6);
    LAYOUT_CODE_BY_ID.put(R.layout.eh7,LAYOUT_CODE_7);
    LAYOUT_CODE_BY_ID.put(R.layout.wx5,LAYOUT_CODE_8);
    LAYOUT_CODE_BY_ID.put(R.layout.urf,LAYOUT_CODE_9);
    LAYOUT_CODE_BY_ID.put(R.layout.lci,LAYOUT_CODE_10);
    LAYOUT_CODE_BY_ID.put(R.layout.wqz,LAYOUT_CODE_11);
    LAYOUT_CODE_BY_ID.put(R.layout.h1u,LAYOUT_CODE_12);
    LAYOUT_CODE_BY_ID.put(R.layout.zbd,LAYOUT_CODE_13);
    LAYOUT_CODE_BY_ID.put(R.layout.o9x,LAYOUT_CODE_14);
    LAYOUT_CODE_BY_ID.put(R.layout.y13,LAYOUT_CODE_15);
    LAYOUT_CODE_BY_ID.put(R.layout.sbu,LAYOUT_CODE_16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers are added; the initial capacity of 9 only sizes the backing array and does not
    // change the list's length.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    // Fully qualified because this class is itself named LayoutDataBinderMapper, so the bare name
    // would resolve to this class.
    result.add(new app.databinding.layout.LayoutDataBinderMapper());
    result.add(new AppDataBinderMapper());
    // Fully qualified because the bare name AppDataBinderMapper already refers to the one imported
    // from app.adapt.
    result.add(new app.ui.feature.main.mapper.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the six keys 0 to 5 filled in BrIdNames,
    // so an unknown id yields null rather than an exception.
    return BrIdNames.BR_ID_NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example R.layout.kzf gives 5 and reaches the LAYOUT_CODE_5 case; a layout id not in the
    // table gives 0 and goes straight to the final null.
    int localizedLayoutId = LAYOUT_CODE_BY_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched, so this throws before any case is tried.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 231));
      }
      // Each layout code only accepts the root tag generated for its layout.
      switch(localizedLayoutId) {
        case LAYOUT_CODE_1: {
          // equals is called on the expected String with the tag as the argument, so a tag of
          // another type, or a different string, falls through to the throw instead of raising
          // ClassCastException.
          if(StringDecoder.decodeString(new byte[]{}, 46).equals(tag)) {
            return new LayoutCode1Binding(bindingComponent, view);
          }
          // A known layout whose root tag differs is an error, not a null result; the offending
          // tag is passed to TextBuilder together with a fresh StringBuilder to build the message.
          throw new IllegalArgumentException(TextBuilder.formatMessage(new byte[]{}, 134, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_2: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 102).equals(tag)) {
            return new LayoutCode2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.formatMessage(new byte[]{}, 111, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_3: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 55).equals(tag)) {
            return new LayoutCode3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 75, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_4: {
          if(StringDecoder.decodeString(new byte[]{}, 2).equals(tag)) {
            return new LayoutCode4Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 87, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_5: {
          if(StringDecoder.decodeString(new byte[]{}, 10).equals(tag)) {
            return new LayoutCode5Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 97, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_6: {
          if(StringDecoder.decodeString(new byte[]{}, 249).equals(tag)) {
            return new LayoutCode6Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 20, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_7: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 7).equals(tag)) {
            return new LayoutCode7Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.formatMessage(new byte[]{}, 228, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_8: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 17).equals(tag)) {
            return new LayoutCode8Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.formatMessage(new byte[]{}, 234, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_9: {
          if(StringDecoder.decodeString(new byte[]{}, 22).equals(tag)) {
            return new LayoutCode9Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.formatMessage(new byte[]{}, 200, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_10: {
          if(StringDecoder.decodeString(new byte[]{}, 55).equals(tag)) {
            return new LayoutCode10Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 77, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_11: {
          if(StringDecoder.decodeString(new byte[]{}, 118).equals(tag)) {
            return new LayoutCode11Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 28, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_12: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 114).equals(tag)) {
            return new LayoutCode12Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 245, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_13: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 136).equals(tag)) {
            return new LayoutCode13Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 88, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_14: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 33).equals(tag)) {
            return new LayoutCode14Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.formatMessage(new byte[]{}, 245, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_15: {
          if(StringDecoder.decodeString(new byte[]{}, 237).equals(tag)) {
            return new LayoutCode15Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.formatMessage(new byte[]{}, 168, new StringBuilder(), tag));
        }
        case LAYOUT_CODE_16: {
          if(Base64DecryptKt.decryptBase64(new byte[]{}, 148).equals(tag)) {
            return new LayoutCode16Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 247, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layout ids absent from LAYOUT_CODE_BY_ID, since every code in that table
    // has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before indexing views[0], so a null or empty array returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODE_BY_ID.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other roots are never read.
      final Object tag = views[0].getTag();
      // Only a missing tag is reported; no multi-root layouts are bound here.
      if(tag == null) {
        throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[]{}, 90));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    // The null check comes before unboxing because unboxing a missing entry would throw
    // NullPointerException; 0 is the value for no layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Tag-to-layout table read by getLayoutId; Java initialises this nested class on the first
   * access to LAYOUT_IDS, not when the outer class loads.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(16);

    static {
      // Each key is the same call with the same arguments as the tag test in the matching
      // getDataBinder case. For example, decodeString(new byte[]{}, 46) pairs with R.layout.tnl
      // and code 1, so getLayoutId and getDataBinder agree. Keys must stay distinct, because a
      // duplicate would let the later put replace the earlier layout.
      LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{}, 46), R.layout.tnl);
      LAYOUT_IDS.put(Base64DecryptKt.decryptBase64(new byte[]{}, 102), R.layout.osz);
      LAYOUT_IDS.put(Base64DecryptKt.decryptBase64(new byte[]{}, 55), R.layout.j51);
      LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{}, 2), R.layout.mtp);
      LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{}, 10), R.layout.kzf);
      LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{}, 249), R.layout.wrq);
      LAYOUT_IDS.put(Base64DecryptKt.decryptBase64(new byte[]{}, 7), R.layout.eh7);
      LAYOUT_IDS.put(Base64DecryptKt.decryptBase64(new byte[]{}, 17), R.layout.wx5);
      LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{}, 22), R.layout.urf);
      LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{}, 55), R.layout.lci);
      LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{}, 118), R.layout.wqz);
      LAYOUT_IDS.put(Base64DecryptKt.decryptBase64(new byte[]{}, 114), R.layout.h1u);
      LAYOUT_IDS.put(Base64DecryptKt.decryptBase64(new byte[]{}, 136), R.layout.zbd);
      LAYOUT_IDS.put(Base64DecryptKt.decryptBase64(new byte[]{}, 33), R.layout.o9x);
      LAYOUT_IDS.put(StringDecoder.decodeString(new byte[]{}, 237), R.layout.y13);
      LAYOUT_IDS.put(Base64DecryptKt.decryptBase64(new byte[]{}, 148), R.layout.sbu);
    }

    /**
     * The private constructor keeps this holder from being instantiated; it only carries the
     * static map.
     */
    private LayoutIdMap() {
    }
  }

  /**
   * Holds the names returned by convertBrIdToString, keyed by the integer ids 0 to 5; like
   * LayoutIdMap, it fills on first use.
   */
  public static class BrIdNames {
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(6);

    static {
      BR_ID_NAMES.put(0, StringDecoder.decodeString(new byte[]{}, 151));
      BR_ID_NAMES.put(1, Base64DecryptKt.decryptBase64(new byte[]{}, 198));
      BR_ID_NAMES.put(2, Base64DecryptKt.decryptBase64(new byte[]{}, 93));
      BR_ID_NAMES.put(3, Base64DecryptKt.decryptBase64(new byte[]{}, 221));
      BR_ID_NAMES.put(4, Base64DecryptKt.decryptBase64(new byte[]{}, 11));
      BR_ID_NAMES.put(5, StringDecoder.decodeString(new byte[]{}, 183));
    }

    private BrIdNames() {
    }
  }

}
