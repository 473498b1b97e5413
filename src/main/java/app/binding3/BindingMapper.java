/*
 * Maps layout wmo to its binding class for the data binding library and lists the mappers it
 * depends on. getDataBinder turns a layout id into a local code through layoutCodes, requires a
 * tagged root view, and builds ShapeViewBindingImpl only when the tag equals one fixed string.
 * getLayoutId and convertBrIdToString answer reverse lookups from the LayoutIds and BrIdNames
 * tables. Unknown layouts yield null or 0, which tells the library this mapper has no match.
 */
package app.binding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;
import com.m.codec.zXgq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.impl.FeatureBinderMapper;
import app.binding.page.ShapeViewBindingImpl;
import app.platform.module.bootstrap.AppDataBinderMapper;

/**
 * DataBinder映射器
 */
public class BindingMapper extends DataBinderMapper {

    /**
     * Local code for wmo; it must stay above zero because getDataBinder treats 0 as a layout it
     * does not handle.
     */
    private static final int PAGE_CODE = 1;

    /**
     * SparseIntArray.get returns 0 for a missing key, which is how layout ids other than wmo are
     * recognized.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(1);

    static {
        layoutCodes.put(R.layout.wmo, PAGE_CODE);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Twelve mappers are added; the capacity of 14 only presizes the list. The library also
        // registers each returned mapper.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(14);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new FeatureBinderMapper());
        dependencies.add(new app.databinding.mapper2.AppBinderMapper());
        dependencies.add(new app.core.binding.AppBinderMapperImpl());
        dependencies.add(new app.component.ui.binding.common.ComponentBinderMapper());
        dependencies.add(new app.component.ui.binding.list.DependencyMapperTwo());
        dependencies.add(new app.component.ui.binding.extra.DependencyMapperThree());
        dependencies.add(new app.main.adapt.AppDataBinderMapper());
        dependencies.add(new app.databinding.generated.mapper.AppDataBinderMapper());
        dependencies.add(new app.main.binding.AppDataBinderMapper());
        dependencies.add(new AppDataBinderMapper());
        dependencies.add(new app.platform.module.binding4.AppDataBinderMapper());
        return dependencies;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 5, since SparseArray.get yields null for absent
        // keys.
        return BrIdNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedActualLayoutId = layoutCodes.get(layoutId);
        // Example: any layout id other than wmo gives code 0, so the method skips to return null.
        if (localizedActualLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched to a binding, so this fails with an exception
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException(zXgq.oooO0O0o(new byte[]{}, 175));
            }
            switch (localizedActualLayoutId) {
                case PAGE_CODE: {
                    // The tag must equal one fixed string; any other tag on a wmo root throws
                    // IllegalArgumentException with a message built from that tag.
                    if (oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(new byte[]{}, 229).equals(tag)) {
                        return new ShapeViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(oOOOo00O.O000OO0O.oOOOo00O.oooO0O0o.oooO0O0o
                            .ooOoOO00(new byte[]{}, 94, new StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Guards the views[0] read below; a null or empty array returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedActualLayoutId = layoutCodes.get(layoutId);
        if (localizedActualLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(zXgq.oooO0O0o(new byte[]{}, 216));
            }
            // The switch has only a default case, so wmo also returns null here, but only after
            // its first root passes the non-null tag check.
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
        // Null and unknown tags both give 0, the value meaning no layout.
        if (tag == null) {
            return 0;
        }
        final Integer tmpCode = LayoutIds.idsByName.get(tag);
        return tmpCode == null ? 0 : tmpCode;
    }

    /**
     * Reverse table from tag name to layout id; its single entry maps to wmo.
     */
    public static class LayoutIds {
        public static final HashMap<String, Integer> idsByName;

        static {
            idsByName = new HashMap<String, Integer>(1);
            idsByName.put(zXgq.oooO0O0o(new byte[]{}, 90), R.layout.wmo);
        }

        private LayoutIds() {
        }
    }

    /**
     * Names for BR ids 0 through 5, read by convertBrIdToString.
     */
    public static class BrIdNames {
        public static final SparseArray<String> names;

        static {
            names = new SparseArray<String>(6);
            names.put(0, zXgq.oooO0O0o(new byte[]{}, 245));
            names.put(1, zXgq.oooO0O0o(new byte[]{}, 1));
            names.put(2, zXgq.oooO0O0o(new byte[]{}, 49));
            names.put(3, oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(new byte[]{}, 63));
            names.put(4, zXgq.oooO0O0o(new byte[]{}, 55));
            names.put(5, oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(new byte[]{}, 97));
        }

        private BrIdNames() {
        }
    }
}
