/*
 * Resolves the two layouts this module owns to their binding classes and lists six further mappers
 * the data-binding runtime also consults. LAYOUT_IDS turns a layout resource into a small case
 * number, and LayoutIdMap maps each expected root tag back to its layout. getDataBinder checks
 * that the inflated root carries the tag paired with that layout before building the binding.
 * Layouts outside the table yield null or 0, leaving them to the other mappers.
 */
package app.databinding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.binding.AppBinderMapperImpl;
import app.crypto.builder.text.BuilderUtils;
import app.crypto.strings.Base64DecryptKt;
import app.component.ui.binding.common.ComponentBinderMapper;
import app.ui.binding.feed.FeedItemBinding;
import app.ui.binding.feed.HeaderItemBinding;
import app.databinding.impl.FeatureBinderMapper;
import app.databinding.mapper2.AppBinderMapper;
import app.databinding.view.ViewBinderMapper;

public class LayoutBinderMapper extends DataBinderMapper {

    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUTS = new HashMap<>(2);

        static {
            // Each key is built with the same arguments getDataBinder compares the root tag
            // against for that layout, so getLayoutId and getDataBinder agree.
            LAYOUTS.put(Base64DecryptKt.decryptBase64(new byte[]{}, 30), R.layout.de3);
            LAYOUTS.put(Base64DecryptKt.decryptBase64(new byte[]{}, 195), R.layout.okl);
        }
    }

    public static class BrIdMap {
        public static final SparseArray<String> BR_NAMES = new SparseArray<>(1);

        static {
            // Only BR id 0 has a name. convertBrIdToString returns null for any other id.
            BR_NAMES.put(0, Base64DecryptKt.decryptBase64(new byte[]{}, 118));
        }
    }

    static {
        LAYOUT_IDS.put(R.layout.de3, 1);
        LAYOUT_IDS.put(R.layout.okl, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies(){
        ArrayList<DataBinderMapper> mapperList = new ArrayList<>(6);
        mapperList.add(new DataBinderMapperImpl());
        mapperList.add(new FeatureBinderMapper());
        mapperList.add(new ViewBinderMapper());
        mapperList.add(new AppBinderMapper());
        mapperList.add(new ComponentBinderMapper());
        mapperList.add(new AppBinderMapperImpl());
        return mapperList;
    }

    @Override
    public String convertBrIdToString(int id){
        return BrIdMap.BR_NAMES.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutResId) {
        // SparseIntArray.get returns 0 for an absent key, so an unknown layout ends at the null
        // return. For example, R.layout.de3 gives 1 and builds a HeaderItemBinding.
        int viewId = LAYOUT_IDS.get(layoutResId);
        if (viewId <= 0) return null;
        Object tag = view.getTag();
        // A root without a tag cannot be checked against its layout, so this throws rather than
        // binding a view of unknown shape.
        if (tag == null) {
            throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 45));
        }
        if (viewId == 1) {
            if (!Base64DecryptKt.decryptBase64(new byte[]{}, 30).equals(tag)) {
                throw new IllegalArgumentException(BuilderUtils.buildTagMessage(new byte[]{}, 116, new StringBuilder(), tag));
            }
            return new HeaderItemBinding(component, view);
        }
        if (viewId == 2) {
            if (!Base64DecryptKt.decryptBase64(new byte[]{}, 195).equals(tag)) {
                throw new IllegalArgumentException(BuilderUtils.buildTagMessageAlt(new byte[]{}, 191, new StringBuilder(), tag));
            }
            return new FeedItemBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] elements, int layoutResId) {
        // Null or empty arrays and unknown layouts return null. For a known layout the first
        // element must still carry a tag, though no binding is built for either case number.
        if (elements == null || elements.length == 0 || LAYOUT_IDS.get(layoutResId) <= 0) {
            return null;
        }
        if (elements[0].getTag() == null) {
            throw new RuntimeException(Base64DecryptKt.decryptBase64(new byte[]{}, 9));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag){
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same value a missing entry yields from LAYOUT_IDS.
        Integer layoutId = LayoutIdMap.LAYOUTS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

}
