/*
 * Resolves Android data-binding classes for four layouts of this module. A static table turns each
 * layout resource id into an internal index from 1 to 4. getDataBinder looks up that index, checks
 * the root view's tag against the string expected for that layout, and builds the matching binding
 * class. It returns null for layouts it does not know, and throws when the tag is missing or
 * different. getLayoutId goes the other way, from a tag string to a layout id, through
 * LayoutIdLookup. collectDependencies supplies the mappers of other modules for layouts outside
 * this table.
 */
package app.network.usage;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.core.binding.AppBinderMapperImpl;
import app.binding.base.BaseBinderMapper;
import app.databinding.impl.FeatureBinderMapper;
import app.databinding.mapper2.AppBinderMapper;
import app.databinding.view.ViewBinderMapper;
import app.network.usage.databinding.AppListBindingImpl;
import app.network.usage.databinding.ContentBinding;
import app.network.usage.databinding.ItemBinding;
import app.network.usage.databinding.ListBinding;
import app.common.codec.ByteStringDecoder;
import app.util.text.builder.BuilderUtils;

public class GeneratedDataBinderMapper extends DataBinderMapper {
    private static final SparseIntArray InternalLayoutId;
    private static final int LAYOUT_TYPE_FOUR;
    private static final int LAYOUT_TYPE_ONE;
    private static final int LAYOUT_TYPE_THREE;
    private static final int LAYOUT_TYPE_TWO;

    // Maps layout resource ids to the internal binding indexes.
    static {
        int i = 4;
        SparseIntArray sparseIntArray = new SparseIntArray(i);
        // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder reads 0 as "not one of these layouts".
        LAYOUT_TYPE_ONE = 1;
        LAYOUT_TYPE_TWO = 2;
        LAYOUT_TYPE_THREE = 3;
        LAYOUT_TYPE_FOUR = i;
        sparseIntArray.put(R.layout.ztw, LAYOUT_TYPE_ONE);
        sparseIntArray.put(R.layout.yt, LAYOUT_TYPE_TWO);
        sparseIntArray.put(R.layout.vc_, LAYOUT_TYPE_THREE);
        sparseIntArray.put(R.layout.bn4, LAYOUT_TYPE_FOUR);
        InternalLayoutId = sparseIntArray;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        // These six mappers are consulted alongside this one, so layouts from their modules
        // resolve even though this table holds only four entries.
        Collections.addAll(result, new DataBinderMapper[]{new DataBinderMapperImpl(), new FeatureBinderMapper(), new ViewBinderMapper(), new BaseBinderMapper(), new AppBinderMapper(), new AppBinderMapperImpl()});
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is stored in BrIdLookup, so any other id yields null from SparseArray.get.
        return BrIdLookup.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, a layout id outside the static table gives 0 here, and null is returned so
        // another mapper can answer.
        int localizedLayoutId = InternalLayoutId.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A root view with no tag cannot be matched to its layout, so this is an error rather than
        // a null result.
        if (tag == null) {
            throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 178));
        }
        // Each layout only binds to a view carrying its own tag.
        if (localizedLayoutId == LAYOUT_TYPE_ONE) {
            if (ByteStringDecoder.decode(new byte[]{}, 108).equals(tag)) {
                return new ContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(BuilderUtils.decodeAndAppend(new byte[]{}, 132, new StringBuilder(), tag));
        } else if (localizedLayoutId == LAYOUT_TYPE_TWO) {
            if (StringDecoder.decodeString(new byte[]{}, 210).equals(tag)) {
                return new ListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(BuilderUtils.decodeAndAppend(new byte[]{}, 187, new StringBuilder(), tag));
        } else if (localizedLayoutId == LAYOUT_TYPE_THREE) {
            if (ByteStringDecoder.decode(new byte[]{}, 103).equals(tag)) {
                return new ItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(BuilderUtils.decodeAndAppend(new byte[]{}, 255, new StringBuilder(), tag));
        } else if (localizedLayoutId != LAYOUT_TYPE_FOUR) {
            return null;
        } else {
            if (StringDecoder.decodeString(new byte[]{}, 231).equals(tag)) {
                return new AppListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(BuilderUtils.decodeAppendObject(new byte[]{}, 149, new StringBuilder(), tag));
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No multi-root binding exists for these layouts, so this method never returns a binding;
        // for a known layout it throws if the first view has no tag.
        if (views != null && views.length != 0) {
            if (InternalLayoutId.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 239));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Like an unknown tag, a null tag maps to 0, which callers read as "no layout".
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    public static class BrIdLookup {
        public static final SparseArray<String> brIdNames;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            brIdNames = sparseArray;
            // Index 0 is the only entry; this name is returned by convertBrIdToString(0).
            sparseArray.put(0, StringDecoder.decodeString(new byte[]{}, 207));
        }

        /**
         * Private constructor: the class only holds the static table.
         */
        private BrIdLookup() {
        }
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(4);
            layoutIds = hashMap;
            // These keys map back to the same four layout ids as the outer static table; the key
            // for R.layout.vc_ comes from the same decode call that getDataBinder checks before
            // building ItemBinding.
            hashMap.put(ByteStringDecoder.decode(new byte[]{}, 241), R.layout.ztw);
            layoutIds.put(ByteStringDecoder.decode(new byte[]{}, 150), R.layout.yt);
            layoutIds.put(ByteStringDecoder.decode(new byte[]{}, 103), R.layout.vc_);
            layoutIds.put(StringDecoder.decodeString(new byte[]{}, 182), R.layout.bn4);
        }

        private LayoutIdLookup() {
        }
    }
}
