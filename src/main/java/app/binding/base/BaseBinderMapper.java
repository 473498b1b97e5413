/*
 * Data-binding mapper that registers no layouts, so neither `getDataBinder` overload ever builds a
 * binding and `getLayoutId` answers 0 for every tag. `layoutIds` and `layoutIdByName` stay empty
 * and only `brIdNames` holds one entry, at index 0. `collectDependencies` hands back a single
 * further mapper for the framework to consult.
 */
package app.binding.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.crypto.strings.Base64DecryptKt;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseBinderMapper extends DataBinderMapper {
    /**
     * Empty table: `SparseIntArray.get` returns 0 for a missing key, so every lookup in
     * `getDataBinder` yields 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public static class LayoutIdMap {

        public static final HashMap<String, Integer> layoutIdByName
                = new HashMap<>(0);
    }

    public static class BrIdStringMap {

        /**
         * Only key 0 is filled, so `convertBrIdToString` returns null for any other id.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, Base64DecryptKt.decryptBase64(new byte[]{},
                    34));
        }
    }

    public BaseBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The list is rebuilt on every call, giving a fresh mapper instance each time.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive values mark a known layout; with the empty table this test is always false
        // and the method falls through to null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(NativeStringDecoder
                        .decodeString(new byte[]{},
                                114));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns before `views[0]` is read, which would otherwise throw.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(
                        Base64DecryptKt.decryptBase64(new byte[]{},
                                34));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag would also yield null from `HashMap.get`, but the early return makes the 0
        // result explicit.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
        // Unboxing a null `Integer` would throw a `NullPointerException`, so a missing key is
        // turned into 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdStringMap.brIdNames.get(localId);
    }

}
