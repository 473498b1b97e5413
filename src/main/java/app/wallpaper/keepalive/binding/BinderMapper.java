/*
 * Acts as the data-binding mapper that gathers seven module mappers in collectDependencies, while
 * resolving little itself. Its own tables start empty or small: bindableIds and LAYOUT_ID_MAP have
 * no entries, and BrIdNames maps ids 0 to 3 to names decoded at class load. While those tables
 * stay empty, both getDataBinder overloads return null without throwing and getLayoutId returns 0,
 * so binding falls to the dependency mappers.
 */
package app.wallpaper.keepalive.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.crypto.strings.Base64DecryptKt;
import app.adapt.AppDataBinderMapper;

import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper that aggregates the module mappers.
 */
public class BinderMapper extends DataBinderMapper {
    
    /**
     * SparseIntArray.get returns 0 for a missing key, so with no entries every layoutId counts as
     * not bindable here.
     */
    private static final SparseIntArray bindableIds = new SparseIntArray(0);

    /**
     * Holds the tag-to-layout-id map read by getLayoutId.
     */
    public static class LiveWallpaperManager {

        private LiveWallpaperManager() {
        }

        public final static HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<>(0);
    }

    public static class BrIdNames {

        private BrIdNames() {
        }

        /**
         * Keyed by local binding id; convertBrIdToString returns null for any id outside 0 to 3.
         */
        public final static SparseArray<String> names = new SparseArray<>(4);

        static {
            names.put(0, NativeStringDecoder.decode(new byte[]{}, 208));
            names.put(1, NativeStringDecoder.decode(new byte[]{}, 185));
            names.put(2, NativeStringDecoder.decode(new byte[]{}, 139));
            names.put(3, Base64DecryptKt.decrypt(new byte[]{}, 102));
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity matches the seven mappers added below.
        List<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new app.component.ui.binding.common.ComponentBinderMapper());
        result.add(new app.component.ui.binding.list.DependencyMapperTwo());
        result.add(new app.component.ui.binding.extra.DependencyMapperThree());
        result.add(new AppDataBinderMapper());
        result.add(new app.bootstrap.ConfigReader());
        result.add(new app.binding4.AppDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for an absent key rather than throwing.
        return BrIdNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        // Throws only when the layout is registered and the view has no tag; every other case
        // returns null.
        if (bindableIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(Base64DecryptKt.decrypt(new byte[]{}, 19));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
        int layoutId) {
        // Guards the views[0] access below against a null or empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        if (bindableIds.get(layoutId) <= 0) {
            return null;
        }
        // A tagged first view yields null; an untagged view for a registered layout reaches the
        // throw.
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(NativeStringDecoder.decode(new byte[]{}, 245));
    }

    @Override
    public int getLayoutId(String tag) {
        // Null tags map to 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LiveWallpaperManager.LAYOUT_ID_MAP.get(tag);
        // Checking for null avoids an unboxing NullPointerException when the tag is absent.
        return tmpVal == null ? 0 : tmpVal;
    }
}
