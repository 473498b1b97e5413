/*
 * Resolves Android data binding requests for eighteen layouts. getDataBinder first turns a layout
 * resource id into a local constant from 1 to 18 through layoutIds. It then checks the root view's
 * tag against an expected string and builds the matching binding class, throwing if the tag is
 * absent or differs. getLayoutId goes the other way, from a tag string to a resource id, through
 * LayoutIdLookup, and convertBrIdToString reads names from BrIdLookup. All tables are filled in
 * static initializers, so lookups need no setup call and the tables are only read afterwards.
 */
package app.databinding.generated.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.m.codec.StringDecoder;
import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.BuilderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids and layout tags to their generated view bindings.
 */
public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * The eighteen local layout constants take the distinct values 1 to 18, so none equals 0.
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder relies on that 0 to
   * recognize an unknown layout.
   */
  private static final int LAYOUT_6 = 6;

  private static final int LAYOUT_8 = 8;

  private static final int LAYOUT_7 = 7;

  private static final int LAYOUT_10 = 10;

  private static final int LAYOUT_18 = 18;

  private static final int LAYOUT_11 = 11;

  private static final int LAYOUT_12 = 12;

  private static final int LAYOUT_16 = 16;

  private static final int LAYOUT_2 = 2;

  private static final int LAYOUT_13 = 13;

  private static final int LAYOUT_4 = 4;

  private static final int LAYOUT_15 = 15;

  private static final int LAYOUT_17 = 17;

  private static final int LAYOUT_5 = 5;

  private static final int LAYOUT_3 = 3;

  private static final int LAYOUT_14 = 14;

  private static final int LAYOUT_9 = 9;

  private static final int LAYOUT_1 = 1;

  /**
   * Keys are layout resource ids and values are the local constants. The initial capacity of 18
   * matches the number of entries put below, so the array does not grow during class
   * initialization.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(18);

  static {
    // Each put pairs one layout resource with one local constant, and the switch in getDataBinder
    // has a case for every constant set here. Adding a layout needs both a put and a case; with
    // only the put, the lookup would reach the switch and fall through to return null.
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.ht5, LAYOUT_1);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.nzs, LAYOUT_2);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.sc3, LAYOUT_3);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.lmp, LAYOUT_4);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.gw0, LAYOUT_5);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.vvn, LAYOUT_6);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.nqi, LAYOUT_7);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.n3t, LAYOUT_8);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.pvf, LAYOUT_9);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.ax8, LAYOUT_10);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.qwi, LAYOUT_11);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.xq5, LAYOUT_12);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.mec, LAYOUT_13);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.tar, LAYOUT_14);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.xss, LAYOUT_15);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.sez, LAYOUT_16);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.ikg, LAYOUT_17);
    layoutIds.put(com.dlsj.mfwfyjl.R.layout.pyb, LAYOUT_18);
  }

  /**
   * Supplies the other mappers the framework can consult for layouts this one does not know; here
   * that is only the base adapters mapper from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 is only a sizing hint; one mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reads the single-entry BrIdLookup table, so id 0 yields its stored name and any other id
   * yields null, as SparseArray.get does for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brIdNames.get(localId);
  }

  /**
   * Returns null when the layout id is not one of the eighteen, so the caller can fall back to the
   * dependency mappers. For a known id it either returns a new binding for that view or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss returns 0, which the check below treats as a layout this mapper does not handle.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared against an expected string for each layout before a binding is built,
      // so a view whose tag does not match is rejected rather than bound.
      Object tag = view.getTag();
      // A null tag gets its own RuntimeException before the switch. Without this check it would
      // only reach the per-case mismatch path, since equals(null) is false.
      if(tag == null) {
        String message = StringDecoder.decodeString(new byte[]{}, 7);
        throw new RuntimeException(message);
      }
      // Every constant from 1 to 18 has a case here, and each case either throws or returns.
      // Control reaches the final return only for an unknown layout id.
      switch(localizedLayoutId) {
        // Each case follows the same pattern. The expected string is the receiver of equals, so a
        // tag of any non-String type fails the match. On mismatch a message is built from the tag
        // into a fresh StringBuilder and thrown as IllegalArgumentException; otherwise the binding
        // for this layout is constructed from the component and view.
        case  LAYOUT_1: {
          /** {@link com.dlsj.mfwfyjl.R.layout#ht5} */
          if (!Base64DecryptKt.decryptBase64(new byte[]{}, 180).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildMessage(new byte[]{}, 5, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.Ht5BindingImpl(component, view);
        }
        case  LAYOUT_2: {
          /** {@link com.dlsj.mfwfyjl.R.layout#nzs} */
          if (!Base64DecryptKt.decryptBase64(new byte[]{}, 74).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildDetail(new byte[]{}, 239, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.NzsBindingImpl(component, view);
        }
        case  LAYOUT_3: {
          /** {@link com.dlsj.mfwfyjl.R.layout#sc3} */
          if (!Base64DecryptKt.decryptBase64(new byte[]{}, 244).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildDetail(new byte[]{}, 229, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.Sc3BindingImpl(component, view);
        }
        // This case takes its expected tag from StringDecoder rather than Base64DecryptKt; the
        // check and the throw work as in the cases above.
        case  LAYOUT_4: {
          /** {@link com.dlsj.mfwfyjl.R.layout#lmp} */
          if (!StringDecoder.decodeString(new byte[]{}, 249).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildMessage(new byte[]{}, 240, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.LmpBindingImpl(component, view);
        }
        case  LAYOUT_5: {
          /** {@link com.dlsj.mfwfyjl.R.layout#gw0} */
          if (!StringDecoder.decodeString(new byte[]{}, 153).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildDetail(new byte[]{}, 143, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.Gw0BindingImpl(component, view);
        }
        case  LAYOUT_6: {
          /** {@link com.dlsj.mfwfyjl.R.layout#vvn} */
          if (!StringDecoder.decodeString(new byte[]{}, 81).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildMessage(new byte[]{}, 104, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.VvnBindingImpl(component, view);
        }
        case  LAYOUT_7: {
          /** {@link com.dlsj.mfwfyjl.R.layout#nqi} */
          if (!Base64DecryptKt.decryptBase64(new byte[]{}, 218).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildDetail(new byte[]{}, 150, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.NqiBindingImpl(component, view);
        }
        case  LAYOUT_8: {
          /** {@link com.dlsj.mfwfyjl.R.layout#n3t} */
          if (!StringDecoder.decodeString(new byte[]{}, 186).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildDetail(new byte[]{}, 136, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.N3tBindingImpl(component, view);
        }
        case  LAYOUT_9: {
          /** {@link com.dlsj.mfwfyjl.R.layout#pvf} */
          if (!StringDecoder.decodeString(new byte[]{}, 40).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildDetail(new byte[]{}, 172, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.PvfBindingImpl(component, view);
        }
        case  LAYOUT_10: {
          /** {@link com.dlsj.mfwfyjl.R.layout#ax8} */
          if (!StringDecoder.decodeString(new byte[]{}, 158).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildMessage(new byte[]{}, 22, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.Ax8BindingImpl(component, view);
        }
        case  LAYOUT_11: {
          /** {@link com.dlsj.mfwfyjl.R.layout#qwi} */
          if (!StringDecoder.decodeString(new byte[]{}, 147).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildMessage(new byte[]{}, 184, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.QwiBindingImpl(component, view);
        }
        case  LAYOUT_12: {
          /** {@link com.dlsj.mfwfyjl.R.layout#xq5} */
          if (!StringDecoder.decodeString(new byte[]{}, 154).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildMessage(new byte[]{}, 179, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.Xq5BindingImpl(component, view);
        }
        case  LAYOUT_13: {
          /** {@link com.dlsj.mfwfyjl.R.layout#mec} */
          if (!Base64DecryptKt.decryptBase64(new byte[]{}, 114).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildDetail(new byte[]{}, 247, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.MecBindingImpl(component, view);
        }
        case  LAYOUT_14: {
          /** {@link com.dlsj.mfwfyjl.R.layout#tar} */
          if (!StringDecoder.decodeString(new byte[]{}, 73).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildMessage(new byte[]{}, 142, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.TarBindingImpl(component, view);
        }
        case  LAYOUT_15: {
          /** {@link com.dlsj.mfwfyjl.R.layout#xss} */
          if (!StringDecoder.decodeString(new byte[]{}, 1).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildDetail(new byte[]{}, 37, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.XssBindingImpl(component, view);
        }
        case  LAYOUT_16: {
          /** {@link com.dlsj.mfwfyjl.R.layout#sez} */
          if (!StringDecoder.decodeString(new byte[]{}, 62).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildDetail(new byte[]{}, 211, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.SezBindingImpl(component, view);
        }
        case  LAYOUT_17: {
          /** {@link com.dlsj.mfwfyjl.R.layout#ikg} */
          if (!Base64DecryptKt.decryptBase64(new byte[]{}, 130).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildMessage(new byte[]{}, 108, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.IkgBindingImpl(component, view);
        }
        // The last case; together with the put for pyb above, it completes the one-to-one pairing
        // between layoutIds entries and switch cases.
        case  LAYOUT_18: {
          /** {@link com.dlsj.mfwfyjl.R.layout#pyb} */
          if (!Base64DecryptKt.decryptBase64(new byte[]{}, 133).equals(tag)) {
            StringBuilder builder = new StringBuilder();
            String message = BuilderUtils.TextBuilder.buildDetail(new byte[]{}, 38, builder, tag);
            throw new IllegalArgumentException(message);
          } return new app.databinding.generated.mapper.binding.PybBindingImpl(component, view);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId, telling the caller this mapper does
    // not handle that layout.
    return null;
  }

  /**
   * Handles a layout whose content arrives as several root views in an array; only the first
   * view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same rule as in the single-view overload applies: 0 means the layout is unknown here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout with a null tag this throws. In every other case the method returns
      // null, because no path in it constructs a binding.
      Object tag = views[0].getTag();
      if(tag == null) {
        String message = Base64DecryptKt.decryptBase64(new byte[]{}, 44);
        throw new RuntimeException(message);
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to a layout resource id. The result is 0 both for a null tag and for a
   * tag not in the table, so callers cannot tell those two apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    // A missing key yields a null Integer, and checking it before unboxing avoids a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-layout table that getLayoutId reads. As a nested static class, its
   * initializer runs on first use rather than when AppDataBinderMapper loads.
   */
  public static class LayoutIdLookup {

    /**
     * Keys are strings produced by the decoder calls below and values are layout resource ids. If
     * two calls produced the same string, the later put would replace the earlier entry, and one
     * layout could no longer be reached by tag.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(18);

    static {
      // Entries are put in the same layout order as layoutIds, one for each of the eighteen layout
      // resources.
      layoutIdsByName.put(Base64DecryptKt.decryptBase64(new byte[]{}, 4), com.dlsj.mfwfyjl.R.layout.ht5);
      layoutIdsByName.put(Base64DecryptKt.decryptBase64(new byte[]{}, 90), com.dlsj.mfwfyjl.R.layout.nzs);
      layoutIdsByName.put(Base64DecryptKt.decryptBase64(new byte[]{}, 244), com.dlsj.mfwfyjl.R.layout.sc3);
      layoutIdsByName.put(StringDecoder.decodeString(new byte[]{}, 249), com.dlsj.mfwfyjl.R.layout.lmp);
      layoutIdsByName.put(StringDecoder.decodeString(new byte[]{}, 3), com.dlsj.mfwfyjl.R.layout.gw0);
      layoutIdsByName.put(StringDecoder.decodeString(new byte[]{}, 81), com.dlsj.mfwfyjl.R.layout.vvn);
      layoutIdsByName.put(Base64DecryptKt.decryptBase64(new byte[]{}, 218), com.dlsj.mfwfyjl.R.layout.nqi);
      layoutIdsByName.put(StringDecoder.decodeString(new byte[]{}, 79), com.dlsj.mfwfyjl.R.layout.n3t);
      layoutIdsByName.put(Base64DecryptKt.decryptBase64(new byte[]{}, 253), com.dlsj.mfwfyjl.R.layout.pvf);
      layoutIdsByName.put(StringDecoder.decodeString(new byte[]{}, 136), com.dlsj.mfwfyjl.R.layout.ax8);
      layoutIdsByName.put(Base64DecryptKt.decryptBase64(new byte[]{}, 96), com.dlsj.mfwfyjl.R.layout.qwi);
      layoutIdsByName.put(Base64DecryptKt.decryptBase64(new byte[]{}, 75), com.dlsj.mfwfyjl.R.layout.xq5);
      layoutIdsByName.put(Base64DecryptKt.decryptBase64(new byte[]{}, 114), com.dlsj.mfwfyjl.R.layout.mec);
      layoutIdsByName.put(StringDecoder.decodeString(new byte[]{}, 73), com.dlsj.mfwfyjl.R.layout.tar);
      layoutIdsByName.put(StringDecoder.decodeString(new byte[]{}, 1), com.dlsj.mfwfyjl.R.layout.xss);
      layoutIdsByName.put(StringDecoder.decodeString(new byte[]{}, 62), com.dlsj.mfwfyjl.R.layout.sez);
      layoutIdsByName.put(Base64DecryptKt.decryptBase64(new byte[]{}, 130), com.dlsj.mfwfyjl.R.layout.ikg);
      layoutIdsByName.put(Base64DecryptKt.decryptBase64(new byte[]{}, 214), com.dlsj.mfwfyjl.R.layout.pyb);
    }

    /**
     * The private constructor prevents instances; the class is used only through its static table.
     */
    private LayoutIdLookup() {
    }
  }

  /**
   * Holds the names returned by convertBrIdToString and, like LayoutIdLookup, is initialized on
   * first use.
   */
  public static class BrIdLookup {

    /**
     * Capacity 1 matches the single entry put below.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so every other binding id maps to null.
      brIdNames.put(0, StringDecoder.decodeString(new byte[]{}, 49));
    }

    /**
     * Private so the class serves only as a static holder.
     */
    private BrIdLookup() {
    }
  }
}
