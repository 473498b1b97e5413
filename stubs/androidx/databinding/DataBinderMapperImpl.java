// Stands in for the merged mapper that the data-binding compiler generates for the app
// (androidx.databinding.DataBinderMapperImpl, a MergedDataBinderMapper of the runtime
// androidx.databinding:databinding-runtime, not served here), which DataBindingUtil asks for every
// binding. It merges the app's module mappers: those that no other mapper names in its
// collectDependencies() (their layouts do not overlap), and, once each, every mapper that they
// depend on. The module mappers are loaded by name on the first lookup, so that one kept out of
// the build is skipped.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String[] MODULE_MAPPERS = {
            "app.adapt.AppDataBinderMapper",
            "app.binding.fv8.Fv8BinderMapper",
            "app.binding.main.AppBinderMapper",
            "app.binding.mapper2.AppDataBinderMapper",
            "app.binding3.BindingMapper",
            "app.binding4.AppDataBinderMapper",
            "app.bootstrap.ConfigReader",
            "app.core.common.AppDataBinderMapper",
            "app.databinding.AppDataBinderMapper",
            "app.databinding.generated.mapper.AppDataBinderMapper",
            "app.databinding.main.generated.mapper.AppDataBinderMapper",
            "app.databinding.mapper.LayoutBinderMapper",
            "app.fragment.factory.FragmentBinderMapper",
            "app.network.usage.page.BindingMapper",
            "app.tabs.registry.AppDataBinderMapper",
            "app.ui.binding.DataBindingMapper",
            "app.ui.common.DataBinderMapperImpl",
            "app.ui.chart.core.page.AdEvent",
            "app.ui.feature.main.mapper.AppDataBinderMapper",
            "app.wallpaper.keepalive.binding.BinderMapper",
            // last: their layouts' root tags repeat those of layouts above (the decoder stand-in's
            // tokens are made from the seed alone), and a tag is looked up in the first mapper that has it
            "app.databinding.layout.LayoutDataBinderMapper",
            "app.databinding.layouts.LayoutDataBinderMapper",
            "app.databinding2.BindingMapper",
    };

    private final Set<Class<?>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    private boolean mLoaded;

    DataBinderMapperImpl() {
    }

    private synchronized List<DataBinderMapper> mappers() {
        if (!mLoaded) {
            mLoaded = true;
            for (String name : MODULE_MAPPERS) {
                Class<?> mapperClass;
                try {
                    mapperClass = Class.forName(name);
                } catch (ClassNotFoundException keptOut) {
                    continue;
                }
                try {
                    addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create the data-binding mapper " + name, e);
                }
            }
        }
        return mMappers;
    }

    private void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
