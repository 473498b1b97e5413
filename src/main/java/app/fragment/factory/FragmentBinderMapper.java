/*
 * Data binding mapper for layouts p49 and vh2. getDataBinder converts a layout id to a local code
 * through codeMap, requires a non-null root tag, and creates ItemYnfBinding for p49 or
 * ImageTextItemBinding for vh2 only when the tag equals that layout's fixed string. getLayoutId
 * maps tag names back to the two layout ids, convertBrIdToString names BR ids 0 to 3, and
 * collectDependencies lists the mappers the library loads alongside this one.
 */
package app.fragment.factory;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dlsj.mfwfyjl.R;
import com.m.codec.zXgq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.impl.FeatureBinderMapper;
import app.events.log.ShareBindingMapper;
import app.ui.banner.binding.ImageTextItemBinding;
import app.ui.banner.binding.ItemYnfBinding;
import app.platform.module.bootstrap.AppDataBinderMapper;

/**
 * Fragment视图DataBinder映射器
 */
public class FragmentBinderMapper extends DataBinderMapper {

    /**
     * Both codes must stay positive and distinct, because 0 marks an unknown layout and the switch
     * picks the binding class by code.
     */
    private static final int PAGE_CODE = 1;

    private static final int ITEM_CODE = 2;

    /**
     * Lookup from layout id to local code; ids that are not present read as 0.
     */
    private static final SparseIntArray codeMap = new SparseIntArray(2);

    static {
        codeMap.put(R.layout.p49, PAGE_CODE);
        codeMap.put(R.layout.vh2, ITEM_CODE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Mappers are added in a fixed order; the capacity argument only presizes the list.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(15);
        dependencies.add(new DataBinderMapperImpl());
        dependencies.add(new FeatureBinderMapper());
        dependencies.add(new app.databinding.mapper2.AppBinderMapper());
        dependencies.add(new app.databinding.mapper2.AppBinderMapper());
        dependencies.add(new app.binding.base.BaseBinderMapper());
        dependencies.add(new app.core.binding.AppBinderMapperImpl());
        dependencies.add(new app.component.ui.binding.common.ComponentBinderMapper());
        dependencies.add(new app.component.ui.binding.list.DependencyMapperTwo());
        dependencies.add(new app.component.ui.binding.extra.DependencyMapperThree());
        dependencies.add(new ShareBindingMapper());
        dependencies.add(new app.main.adapt.AppDataBinderMapper());
        dependencies.add(new app.main.binding.AppDataBinderMapper());
        dependencies.add(new app.main.fragment.registry.AppDataBinderMapper());
        dependencies.add(new AppDataBinderMapper());
        dependencies.add(new app.platform.module.binding4.AppDataBinderMapper());
        return dependencies;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Valid ids are 0 to 3; any other id yields null.
        return FragmentBrIdNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedActualLayoutId = codeMap.get(layoutId);
        // Example: p49 gives 1 and vh2 gives 2, while any other layout id gives 0 and falls
        // through to return null.
        if (localizedActualLayoutId > 0) {
            final Object tag = view.getTag();
            // Both layouts rely on the tag to choose a binding, so an untagged root is treated as
            // an error rather than as an unknown layout.
            if (tag == null) {
                throw new RuntimeException(
                        oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(new byte[]{}, 255));
            }
            switch (localizedActualLayoutId) {
                case PAGE_CODE: {
                    // The PAGE_CODE branch, reached for p49, builds ItemYnfBinding; a tag that
                    // does not match throws IllegalArgumentException with a message built from the
                    // tag.
                    if (zXgq.oooO0O0o(new byte[]{}, 34).equals(tag)) {
                        return new ItemYnfBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(oOOOo00O.O000OO0O.oOOOo00O.oooO0O0o.oooO0O0o
                            .ooOoOO00(new byte[]{}, 162, new StringBuilder(), tag));
                }
                case ITEM_CODE: {
                    // vh2 binds only when its tag matches its own fixed string; otherwise the same
                    // kind of exception is thrown with a different message.
                    if (oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(new byte[]{}, 157).equals(tag)) {
                        return new ImageTextItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(oOOOo00O.O000OO0O.oOOOo00O.oooO0O0o.oooO0O0o
                            .ooOoOO00(new byte[]{}, 109, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards the views[0] read below; null or empty input returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedActualLayoutId = codeMap.get(layoutId);
        if (localizedActualLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(zXgq.oooO0O0o(new byte[]{}, 18));
            }
            // Only a default case exists, so p49 and vh2 both return null here once the tag check
            // passes.
            switch (localizedActualLayoutId) {
                default: {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for null or unrecognized tags, the value meaning no layout.
        if (tag == null) {
            return 0;
        }
        final Integer tmpCode = ItemLayoutIds.idsByName.get(tag);
        return tmpCode == null ? 0 : tmpCode;
    }

    /**
     * Tag-name table with one entry each for p49 and vh2.
     */
    public static class ItemLayoutIds {
        public static final HashMap<String, Integer> idsByName;

        static {
            idsByName = new HashMap<String, Integer>(2);
            idsByName.put(zXgq.oooO0O0o(new byte[]{}, 137), R.layout.p49);
            idsByName.put(oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(new byte[]{}, 186), R.layout.vh2);
        }

        private ItemLayoutIds() {
        }
    }

    /**
     * BR id names for ids 0 through 3, read by convertBrIdToString.
     */
    public static class FragmentBrIdNames {
        public static final SparseArray<String> names;

        static {
            names = new SparseArray<String>(4);
            names.put(0, oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(new byte[]{}, 45));
            names.put(1, oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(new byte[]{}, 34));
            names.put(2, zXgq.oooO0O0o(new byte[]{}, 236));
            names.put(3, zXgq.oooO0O0o(new byte[]{}, 176));
        }

        private FragmentBrIdNames() {
        }
    }
}
