/*
 * Connects the data binding library to this module's layouts. getDataBinder turns a layout
 * resource id into a code from layoutCodes, checks that the root view's tag equals the expected
 * string for that code, and then builds the matching binding or throws. getLayoutId goes the other
 * way, from a tag string to a layout id through LayoutIds, and convertBrIdToString looks up BR
 * names in IdNames. collectDependencies adds the base adapters mapper so the framework consults it
 * as well.
 */
package app.adapt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.adapt.layout.LayoutOneBinding;
import app.databinding.view.binding.ActionLogger;
import app.crypto.text.builder.TextBuilder;
import app.common.text.codec.decode.TextDecoder;

/**
 * The databinding mapper for br ids, dataBinder
 */
public class AppDataBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_ONE = 1;
    private static final int LAYOUT_TWO = 2;
    private static final int LAYOUT_THREE = 3;
    private static final int LAYOUT_FOUR = 4;
    private static final int LAYOUT_FIVE = 5;

    /**
     * SparseIntArray.get returns 0 for a missing key, so the codes start at 1 and 0 means the
     * layout is not one of these five.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(5);
    static {
        layoutCodes.put(R.layout.iix, LAYOUT_ONE);
        layoutCodes.put(R.layout.j98, LAYOUT_TWO);
        layoutCodes.put(R.layout.utx, LAYOUT_THREE);
        layoutCodes.put(R.layout.sb3, LAYOUT_FOUR);
        layoutCodes.put(R.layout.z29, LAYOUT_FIVE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds one mapper, the library's base adapters implementation.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id not registered, and IdNames registers only id 0.
        return IdNames.idToName.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout gives 0, which skips the switch and returns null.
        int codeId = layoutCodes.get(layoutId);
        if (codeId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched to a layout, so it fails here before the tag
            // comparisons.
            if (tag == null) {
                throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 5));
            }
            // Each case compares the tag with one expected string and throws
            // IllegalArgumentException, with the tag in its message, on a mismatch. Cases two to
            // five all build an ActionLogger and case one builds a LayoutOneBinding.
            switch (codeId) {
                case LAYOUT_ONE:
                    if (TextDecoder.decode(new byte[]{}, 103).equals(tag)) {
                        return new LayoutOneBinding(component, view);
                    }
                    throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 128, new StringBuilder(), tag));
                case LAYOUT_TWO:
                    if (TextDecoder.decode(new byte[]{}, 212).equals(tag)) {
                        return new ActionLogger(component, view);
                    }
                    throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 2, new StringBuilder(), tag));
                case LAYOUT_THREE:
                    if (NativeStringDecoder.decodeString(new byte[]{}, 31).equals(tag)) {
                        return new ActionLogger(component, view);
                    }
                    throw new IllegalArgumentException(TextBuilder.composeMessage(new byte[]{}, 105, new StringBuilder(), tag));
                case LAYOUT_FOUR:
                    if (NativeStringDecoder.decodeString(new byte[]{}, 150).equals(tag)) {
                        return new ActionLogger(component, view);
                    }
                    throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 174, new StringBuilder(), tag));
                case LAYOUT_FIVE:
                    if (NativeStringDecoder.decodeString(new byte[]{}, 169).equals(tag)) {
                        return new ActionLogger(component, view);
                    }
                    throw new IllegalArgumentException(TextBuilder.buildMessage(new byte[]{}, 189, new StringBuilder(), tag));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first because views[0] is read below.
        if(views == null || views.length == 0) {
            return null;
        }
        int codeId = layoutCodes.get(layoutId);
        if(codeId > 0) {
            // Only the first view's tag is checked, and no binding is built in this overload, so
            // it returns null unless the tag is null for a known layout.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 243));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that is not in the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        // The lookup result is checked for null before unboxing, so a missing tag gives 0 instead
        // of a NullPointerException.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /** Maps layout tag names to their layout resource ids. */
    public static class LayoutIds {

        /**
         * Holds five entries, keyed by tag string, whose values are the same layout ids that
         * layoutCodes uses as keys.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(5);

        static {
            layoutIds.put(TextDecoder.decode(new byte[]{}, 101), R.layout.iix);
            layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 197), R.layout.j98);
            layoutIds.put(TextDecoder.decode(new byte[]{}, 108), R.layout.utx);
            layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 102), R.layout.sb3);
            layoutIds.put(TextDecoder.decode(new byte[]{}, 94), R.layout.z29);
        }

        /**
         * The private constructor stops this static holder from being instantiated.
         */
        private LayoutIds() {}
    }

    /** Maps BR ids to their names. */
    public static class IdNames {

        /**
         * Holds one entry, for BR id 0.
         */
        public static final SparseArray<String> idToName = new SparseArray<>(1);

        static {
            idToName.put(0, NativeStringDecoder.decodeString(new byte[]{}, 101));
        }

        private IdNames() {}
    }
}
