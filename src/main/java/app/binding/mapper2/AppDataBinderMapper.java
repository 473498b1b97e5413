/*
 * Routes Android data binding lookups for one layout, R.layout.oi2, to its binding class, and
 * lists seven other mappers in collectDependencies so the framework can ask them about layouts
 * this one does not own. getDataBinder first turns the framework layout id into a local index
 * through LAYOUT_IDS, checks the root view's tag, and then picks the binding. getLayoutId works
 * the other way, from a tag string to a layout id through LayoutIdMap, and BR ids are turned into
 * names through BrIdMap.
 */
package app.binding.mapper2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import app.core.binding.AppBinderMapperImpl;
import app.crypto.format.decode.DecryptFormatter;
import app.crypto.strings.Base64DecryptKt;
import app.binding.base.BaseBinderMapper;
import app.databinding.impl.FeatureBinderMapper;
import app.databinding.mapper2.AppBinderMapper;
import app.binding.dialog.DialogBindingImpl;
import app.databinding.view.ViewBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local index starting at 1. SparseIntArray.get returns 0 for
     * an unknown id, so callers treat any value above 0 as a layout this mapper owns.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

    static {
        LAYOUT_IDS.put(R.layout.oi2, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 is only a starting size. Seven mappers are added, and they are
        // returned in the order added.
        ArrayList<DataBinderMapper> deps = new ArrayList<>(8);
        deps.add(new DataBinderMapperImpl());
        deps.add(new FeatureBinderMapper());
        deps.add(new ViewBinderMapper());
        deps.add(new BaseBinderMapper());
        deps.add(new AppBinderMapper());
        deps.add(new app.ui.common.DataBinderMapperImpl());
        deps.add(new AppBinderMapperImpl());
        return deps;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BrIdMap.BR_NAMES.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent comp, View view, int id) {
        // For example, R.layout.oi2 gives 1. Any other id gives 0, and the method returns null.
        int localId = LAYOUT_IDS.get(id);
        if (localId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A root view without a tag cannot be matched, so the call throws instead of
                // returning a binding.
                throw new RuntimeException(Base64DecryptKt.decrypt(new byte[]{}, 159));
            }
            switch (localId) {
                case 1:
                    // The tag must equal the string decoded here. Any other tag falls through to
                    // the IllegalArgumentException, whose message has the tag appended.
                    if (NativeStringDecoder.decodeString(new byte[]{}, 81).equals(tag)) {
                        return new DialogBindingImpl(comp, view);
                    }
                    throw new IllegalArgumentException(DecryptFormatter.appendDecrypted(new byte[]{}, 157, new StringBuilder(), tag));
            }
            return null;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent comp, View[] views, int id) {
        // Null, empty or unknown-layout input returns null before views[0] is read, so the index
        // is never out of bounds.
        if (views == null || views.length == 0 || LAYOUT_IDS.get(id) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException(Base64DecryptKt.decrypt(new byte[]{}, 43));
        }
        // After the tag check passes, no binding is built for several root views, and null is
        // returned.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.LAYOUT_ID_MAP.get(tag);
        return tmpVal != null ? tmpVal : 0;
    }

    public static class BrIdMap {
        public static final SparseArray<String> BR_NAMES = new SparseArray<>(1);

        static {
            // Only BR id 0 has a name. For any other id, convertBrIdToString returns null, which
            // is what SparseArray.get gives for a missing key.
            BR_NAMES.put(0, Base64DecryptKt.decrypt(new byte[]{}, 42));
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<>(1);

        static {
            // The key is the decoded tag string and the value is R.layout.oi2, so getLayoutId
            // returns that layout for this one tag and 0 for any other.
            LAYOUT_ID_MAP.put(Base64DecryptKt.decrypt(new byte[]{}, 118), Integer.valueOf(R.layout.oi2));
        }
    }
}
