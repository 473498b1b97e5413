/*
 * Maps the `t4w` layout resource to `T4wBinding` for the data-binding framework. `layoutIds` gives
 * that resource the local index 1, and `layoutIdByName` maps a tag string back to the resource.
 * `getDataBinder(View)` requires the root view's tag to equal an expected string before it
 * constructs the binding, and throws an exception otherwise. The array overload only validates the
 * first view's tag and returns null. `collectDependencies` lists five other mappers, including
 * `ViewBinderMapper`, which `Fv8BinderMapper` does not list.
 */
package app.binding.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.component.ui.binding.common.ComponentBinderMapper;
import app.databinding.impl.FeatureBinderMapper;
import app.binding.main.t4w.T4wBinding;
import app.databinding.view.ViewBinderMapper;
import app.core.binding.AppBinderMapperImpl;
import app.crypto.strings.Base64DecryptKt;
import app.util.text.format.TextBuilder;
import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {
    // Maps layout resource ids to the local binding index used in getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> layoutIdByName
                = new HashMap<>(1);

        static {
            // This single entry is the only tag `getLayoutId` resolves to a non-zero id.
            layoutIdByName.put(NativeStringDecoder
                    .decodeString(new byte[]{},
                            128), R.layout.t4w);
        }
    }

    public static class BrIdStringMap {

        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, NativeStringDecoder
                    .decodeString(new byte[]{},
                            56));
        }
    }

    static {
        // Index 1 must match the case label in `getDataBinder`; any other resource id reads as 0.
        layoutIds.put(R.layout.t4w, 1);
    }

    public AppBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new FeatureBinderMapper());
        result.add(new ViewBinderMapper());
        result.add(new ComponentBinderMapper());
        result.add(new AppBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // Example: `R.layout.t4w` gives 1 and enters the switch, while any other id gives 0 and
        // returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A missing tag on the root view aborts binding before any comparison is made.
                throw new RuntimeException(NativeStringDecoder
                        .decodeString(new byte[]{},
                                188));
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Comparing from the decoded string means a non-string tag simply fails the
                    // check and reaches the exception.
                    if (Base64DecryptKt
                            .decryptBase64(new byte[]{},
                                    239).equals(tag)) {
                        return new T4wBinding(bindingComponent, view);
                    }
                    // The exception message joins decoded text with the unmatched tag.
                    throw new IllegalArgumentException(TextBuilder
                            .appendDecoded(new byte[]{},
                                    29, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns early so `views[0]` is never read out of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(
                        Base64DecryptKt
                                .decryptBase64(new byte[]{},
                                        163));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
        // An absent tag maps to 0 rather than unboxing null.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdStringMap.brIdNames.get(localId);
    }

}
