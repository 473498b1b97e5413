/*
 * Connects layout resource ids to their generated binding classes for the Android Data Binding
 * library, in both directions. getDataBinder turns a framework layout id into a small local code
 * through layoutCodes, checks the root view's tag against the string expected for that layout, and
 * builds the matching binding. getLayoutId goes the other way, from a tag string to a layout id,
 * through LayoutIds. The strings tested in getDataBinder and the keys in LayoutIds come from the
 * same decoder calls, so the two must change together; BrIds names binding id 0, and
 * collectDependencies chains one further mapper.
 */
package app.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dlsj.mfwfyjl.R;
import com.oh.xbt.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapt.view.binding.layouts.BmvBinding;
import app.adapt.view.binding.layouts.CpBinding;
import app.adapt.view.binding.layouts.Dr9Binding;
import app.adapt.view.binding.layouts.JhhBinding;
import app.adapt.view.binding.layouts.JkBinding;
import app.adapt.view.binding.layouts.Jz7Binding;
import app.adapt.view.binding.layouts.K8gBinding;
import app.adapt.view.binding.layouts.NzoBinding;
import app.adapt.view.binding.layouts.O09Binding;
import app.adapt.view.binding.layouts.P1gBinding;
import app.adapt.view.binding.layouts.R6sBinding;
import app.adapt.view.binding.layouts.SkiBinding;
import app.adapt.view.binding.layouts.Sx6Binding;
import app.adapt.view.binding.layouts.TszBinding;
import app.adapt.view.binding.layouts.UrwBinding;
import app.adapt.view.binding.layouts.Vi9Binding;
import app.adapt.view.binding.layouts.WeaBinding;
import app.adapt.view.binding.layouts.Wv5Binding;
import app.common.strings.format.MessageFormatter;
import app.common.text.codec.decode.TextDecoder;

/**
 * The data binding runtime queries this mapper; each override answers one kind of lookup and
 * returns null or 0 when the layout or tag is not one of the eighteen it knows.
 */
public class BindingMapper extends DataBinderMapper {
  /**
   * Local codes run from 1 to 18 and never use 0, because SparseIntArray.get returns 0 for an
   * absent key and getDataBinder treats 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_BMV = 1;

  private static final int LAYOUT_VI9 = 2;

  private static final int LAYOUT_SX6 = 3;

  private static final int LAYOUT_O09 = 4;

  private static final int LAYOUT_NZO = 5;

  private static final int LAYOUT_K8G = 6;

  private static final int LAYOUT_SKI = 7;

  private static final int LAYOUT_CP = 8;

  private static final int LAYOUT_TSZ = 9;

  private static final int LAYOUT_DR9 = 10;

  private static final int LAYOUT_JHH = 11;

  private static final int LAYOUT_R6S = 12;

  private static final int LAYOUT_P1G = 13;

  private static final int LAYOUT_JZ7 = 14;

  private static final int LAYOUT_WEA = 15;

  private static final int LAYOUT_URW = 16;

  private static final int LAYOUT_WV5 = 17;

  private static final int LAYOUT_JK = 18;

  /**
   * Filled once in the static block below with one entry per LAYOUT_ constant, so the capacity of
   * 18 matches its final size.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(18);

  static  {
    // Adding a layout needs four matching edits: a new LAYOUT_ constant, a put here, a case in
    // getDataBinder and a key in LayoutIds; missing any one makes that layout resolve to null or
    // 0.
    layoutCodes.put(R.layout.bmv, LAYOUT_BMV);
    layoutCodes.put(R.layout.vi9, LAYOUT_VI9);
    layoutCodes.put(R.layout.sx6, LAYOUT_SX6);
    layoutCodes.put(R.layout.o09, LAYOUT_O09);
    layoutCodes.put(R.layout.nzo, LAYOUT_NZO);
    layoutCodes.put(R.layout.k8g, LAYOUT_K8G);
    layoutCodes.put(R.layout.ski, LAYOUT_SKI);
    layoutCodes.put(R.layout.cp, LAYOUT_CP);
    layoutCodes.put(R.layout.tsz, LAYOUT_TSZ);
    layoutCodes.put(R.layout.dr9, LAYOUT_DR9);
    layoutCodes.put(R.layout.jhh, LAYOUT_JHH);
    layoutCodes.put(R.layout.r6s, LAYOUT_R6S);
    layoutCodes.put(R.layout.p1g, LAYOUT_P1G);
    layoutCodes.put(R.layout.jz7, LAYOUT_JZ7);
    layoutCodes.put(R.layout.wea, LAYOUT_WEA);
    layoutCodes.put(R.layout.urw, LAYOUT_URW);
    layoutCodes.put(R.layout.wv5, LAYOUT_WV5);
    layoutCodes.put(R.layout.jk_, LAYOUT_JK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 is only a sizing hint; the list holds one mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Putting the base adapters mapper in the list lets the runtime consult it for ids this class
    // does not map.
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root lookup: a known layout id either yields a new binding or throws, and an unknown id
   * yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For an id that was never put, such as one from another module, get returns 0, the branch is
    // skipped and the method falls through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so every known layout requires a tagged root view,
      // whichever case is chosen later.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as an unchecked RuntimeException, not as null, so callers
        // cannot tell it apart from other runtime failures without catching it.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 50));
      }
      switch(localizedLayoutId) {
        // The tag must equal the exact string that LayoutIds maps to R.layout.bmv; any other value
        // throws IllegalArgumentException with a message built from the offending tag.
        case  LAYOUT_BMV: {
          if(StringDecoder.decode(new byte[]{}, 197).equals(tag)) {
            return new BmvBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[]{}, 84, new StringBuilder(), tag));
        }
        case  LAYOUT_VI9: {
          if(TextDecoder.decode(new byte[]{}, 91).equals(tag)) {
            return new Vi9Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 74, new StringBuilder(), tag));
        }
        case  LAYOUT_SX6: {
          if(TextDecoder.decode(new byte[]{}, 13).equals(tag)) {
            return new Sx6Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 14, new StringBuilder(), tag));
        }
        case  LAYOUT_O09: {
          // This case and others like it test the negated condition and throw first; the outcome
          // is the same as in the cases that return first.
          if(!StringDecoder.decode(new byte[]{}, 92).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[]{}, 139, new StringBuilder(), tag));
          }
          return new O09Binding(bindingComponent, view);
        }
        case  LAYOUT_NZO: {
          if(!StringDecoder.decode(new byte[]{}, 210).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[]{}, 186, new StringBuilder(), tag));
          }
          return new NzoBinding(bindingComponent, view);
        }
        case  LAYOUT_K8G: {
          if(!TextDecoder.decode(new byte[]{}, 80).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[]{}, 207, new StringBuilder(), tag));
          }
          return new K8gBinding(bindingComponent, view);
        }
        case  LAYOUT_SKI: {
          if(TextDecoder.decode(new byte[]{}, 92).equals(tag)) {
            return new SkiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 29, new StringBuilder(), tag));
        }
        case  LAYOUT_CP: {
          if(TextDecoder.decode(new byte[]{}, 147).equals(tag)) {
            return new CpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 67, new StringBuilder(), tag));
        }
        case  LAYOUT_TSZ: {
          if(TextDecoder.decode(new byte[]{}, 47).equals(tag)) {
            return new TszBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 220, new StringBuilder(), tag));
        }
        case  LAYOUT_DR9: {
          if(TextDecoder.decode(new byte[]{}, 101).equals(tag)) {
            return new Dr9Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 135, new StringBuilder(), tag));
        }
        case  LAYOUT_JHH: {
          if(!StringDecoder.decode(new byte[]{}, 164).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 152, new StringBuilder(), tag));
          }
          return new JhhBinding(bindingComponent, view);
        }
        case  LAYOUT_R6S: {
          if(TextDecoder.decode(new byte[]{}, 93).equals(tag)) {
            return new R6sBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 121, new StringBuilder(), tag));
        }
        case  LAYOUT_P1G: {
          if(!StringDecoder.decode(new byte[]{}, 158).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[]{}, 148, new StringBuilder(), tag));
          }
          return new P1gBinding(bindingComponent, view);
        }
        case  LAYOUT_JZ7: {
          if(!StringDecoder.decode(new byte[]{}, 58).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 20, new StringBuilder(), tag));
          }
          return new Jz7Binding(bindingComponent, view);
        }
        case  LAYOUT_WEA: {
          if(TextDecoder.decode(new byte[]{}, 87).equals(tag)) {
            return new WeaBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[]{}, 244, new StringBuilder(), tag));
        }
        case  LAYOUT_URW: {
          if(TextDecoder.decode(new byte[]{}, 101).equals(tag)) {
            return new UrwBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 181, new StringBuilder(), tag));
        }
        case  LAYOUT_WV5: {
          if(!StringDecoder.decode(new byte[]{}, 195).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.formatMessage(new byte[]{}, 88, new StringBuilder(), tag));
          }
          return new Wv5Binding(bindingComponent, view);
        }
        case  LAYOUT_JK: {
          if(!StringDecoder.decode(new byte[]{}, 4).equals(tag)) {
            throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[]{}, 59, new StringBuilder(), tag));
          }
          return new JkBinding(bindingComponent, view);
        }
      }
    }
    // Every case either returns or throws, so this null is reached only when layoutCodes has no
    // entry for layoutId.
    return null;
  }

  /**
   * Multi-root lookup, used when a layout inflates into several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view variant, a known layout without a tag throws rather than returning
        // null.
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 235));
      }
    }
    // No layout here is built from several roots, so after the tag check this method returns null
    // for known and unknown ids alike.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to a layout resource id, with 0 meaning "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 up front, without reaching the HashMap lookup.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutNameIds.get(tag);
    // An unknown tag gives a null Integer and so 0; a known one is unboxed, for example the string
    // checked in the LAYOUT_BMV case returns R.layout.bmv.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, so only id 0 yields a name.
    return BrIds.brNames.get(localId);
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId; the private constructor keeps it a static
   * holder.
   */
  public static class LayoutIds {
    /**
     * Keyed by the same strings the getDataBinder cases compare against, so a tag accepted there
     * also resolves here.
     */
    public static final HashMap<String, Integer> layoutNameIds = new HashMap<String, Integer>(18);

    static  {
      // Each key uses the same decoder class and number as the matching case in getDataBinder;
      // changing one without the other makes getLayoutId and getDataBinder disagree.
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 197), R.layout.bmv);
      layoutNameIds.put(TextDecoder.decode(new byte[]{}, 91), R.layout.vi9);
      layoutNameIds.put(TextDecoder.decode(new byte[]{}, 13), R.layout.sx6);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 92), R.layout.o09);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 210), R.layout.nzo);
      layoutNameIds.put(TextDecoder.decode(new byte[]{}, 80), R.layout.k8g);
      layoutNameIds.put(TextDecoder.decode(new byte[]{}, 92), R.layout.ski);
      layoutNameIds.put(TextDecoder.decode(new byte[]{}, 147), R.layout.cp);
      layoutNameIds.put(TextDecoder.decode(new byte[]{}, 47), R.layout.tsz);
      layoutNameIds.put(TextDecoder.decode(new byte[]{}, 101), R.layout.dr9);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 164), R.layout.jhh);
      layoutNameIds.put(TextDecoder.decode(new byte[]{}, 93), R.layout.r6s);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 158), R.layout.p1g);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 58), R.layout.jz7);
      layoutNameIds.put(TextDecoder.decode(new byte[]{}, 87), R.layout.wea);
      layoutNameIds.put(TextDecoder.decode(new byte[]{}, 101), R.layout.urw);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 195), R.layout.wv5);
      layoutNameIds.put(StringDecoder.decode(new byte[]{}, 4), R.layout.jk_);
    }

    private LayoutIds() {}
  }

  /**
   * Holds the names of binding resource ids for convertBrIdToString; the private constructor keeps
   * it a static holder.
   */
  public static class BrIds {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static  {
      // Id 0 is the only entry, which is why the array is sized for one element.
      brNames.put(0, StringDecoder.decode(new byte[]{}, 102));
    }

    private BrIds() {}
  }
}
