/*
 * Resolves Android data-binding classes for this module's layouts: a layout resource id is looked
 * up in a static table to get a binding type, the root view's tag is checked against the string
 * expected for that type, and the matching binding class is built. Reverse lookups go through two
 * nested static maps: tag string to layout id and binding variable id to name. Layouts this mapper
 * does not know get null, and the mappers returned by collectDependencies supply bindings from
 * other modules.
 */
package app.binding4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import app.ui.binding2.WebPageFragmentBindingImpl;
import app.ui.binding2.FrameLayoutsBindingImpl;
import app.ui.binding2.K7dBinding;
import app.ui.binding2.NizBinding;
import app.ui.binding2.ToolbarLinearBindingImpl;
import app.webview.databinding.WebViewBindingImpl;
import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.format.TextBuilder;
import app.databinding.impl.FeatureBinderMapper;
import app.component.ui.binding.common.ComponentBinderMapper;
import app.component.ui.binding.extra.DependencyMapperThree;
import app.component.ui.binding.list.DependencyMapperTwo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    private static final SparseIntArray layoutTypes = new SparseIntArray(4);

    /**
     * Type ids come from BindingConstants, so they start at 1 and no registered layout maps to 0.
     */
    private static final int LAYOUT_TYPE_AV2 = BindingConstants.TYPE_AV2;
    private static final int LAYOUT_TYPE_NIZ = BindingConstants.TYPE_NIZ;
    private static final int LAYOUT_TYPE_P1K = BindingConstants.TYPE_P1K;
    private static final int LAYOUT_TYPE_K7D = BindingConstants.TYPE_K7D;
    /**
     * The last two types continue past TYPE_MAX (5 and 6), which keeps all six switch cases
     * distinct.
     */
    private static final int LAYOUT_TYPE_WEB_PAGE = BindingConstants.TYPE_MAX;
    private static final int LAYOUT_TYPE_ZBB = BindingConstants.TYPE_MAX + 1;

    // Maps each bound layout resource to its internal binding type
    static {
        layoutTypes.put(R.layout.av2, LAYOUT_TYPE_AV2);
        layoutTypes.put(R.layout.niz, LAYOUT_TYPE_NIZ);
        layoutTypes.put(R.layout.p1k, LAYOUT_TYPE_P1K);
        layoutTypes.put(R.layout.k7d, LAYOUT_TYPE_K7D);
        layoutTypes.put(R.layout.web_page_fragment, LAYOUT_TYPE_WEB_PAGE);
        layoutTypes.put(R.layout.zbb, LAYOUT_TYPE_ZBB);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a new list on each call, in a fixed order: the base-adapters mapper first, then
        // four module mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new ComponentBinderMapper());
        result.add(new DependencyMapperTwo());
        result.add(new DependencyMapperThree());
        result.add(new FeatureBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id other than the registered 0 and 1.
        return BrIdMap.brNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and 0 is TYPE_NONE, so an unregistered
        // layout falls through and the method returns null.
        final int typeId = layoutTypes.get(layoutId);
        if (typeId > 0) {
            final Object tag = view.getTag();
            // A registered layout whose root has no tag is rejected before the switch, so every
            // case below can compare the tag with equals.
            if (tag == null) {
                throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 228));
            }
            // Each case checks that the tag equals the string expected for that layout. For
            // example, a web_page_fragment root tagged "layout/zbb_0" fails the check, and an
            // IllegalArgumentException reports the received tag instead of building a binding from
            // the wrong view.
            switch (typeId) {
                case LAYOUT_TYPE_AV2: {
                    if (!NativeStringDecoder.decodeString(new byte[]{}, 165).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.decodeAndAppend(new byte[]{}, 180, new StringBuilder(), tag));
                    }
                    return new FrameLayoutsBindingImpl(component, view);
                }
                case LAYOUT_TYPE_NIZ: {
                    if (!Base64DecryptKt.decryptBase64(new byte[]{}, 133).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.decryptAndAppend(new byte[]{}, 15, new StringBuilder(), tag));
                    }
                    return new NizBinding(component, view);
                }
                case LAYOUT_TYPE_P1K: {
                    if (!NativeStringDecoder.decodeString(new byte[]{}, 138).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.decodeAndAppend(new byte[]{}, 184, new StringBuilder(), tag));
                    }
                    return new ToolbarLinearBindingImpl(component, view);
                }
                case LAYOUT_TYPE_K7D: {
                    if (!NativeStringDecoder.decodeString(new byte[]{}, 85).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.decryptAndAppend(new byte[]{}, 112, new StringBuilder(), tag));
                    }
                    return new K7dBinding(component, view);
                }
                case LAYOUT_TYPE_WEB_PAGE: {
                    if (!"layout/web_page_fragment_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for web_page_fragment is invalid. Received: " + tag);
                    }
                    return new WebPageFragmentBindingImpl(component, view);
                }
                case LAYOUT_TYPE_ZBB: {
                    if (!"layout/zbb_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for zbb is invalid. Received: " + tag);
                    }
                    return new WebViewBindingImpl(component, view);
                }
            }
        }
        // Null means this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any table lookup, so views[0] below always
        // exists.
        if (views == null || views.length == 0) {
            return null;
        }
        final int typeId = layoutTypes.get(layoutId);
        if (typeId > 0) {
            // Only the first view's tag is read, and only to reject a null tag.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 126));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0, the value the binding API uses for no layout.
        if (tag == null) {
            return 0;
        }
        // Only four tags are registered, so tags for web_page_fragment or zbb also give 0 here.
        final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Static holder for the tag-to-layout table; the private constructor blocks instances, and the
     * table is filled once when the class is first used.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);


        static {
            layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 230), R.layout.av2);
            layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 234), R.layout.niz);
            layoutIds.put(NativeStringDecoder.decodeString(new byte[]{}, 23), R.layout.p1k);
            layoutIds.put(Base64DecryptKt.decryptBase64(new byte[]{}, 16), R.layout.k7d);
        }

        private LayoutIdMap() {
        }
    }

    /**
     * Static holder for binding variable names by id, filled at class initialization with entries
     * for ids 0 and 1.
     */
    public static class BrIdMap {
        public static final SparseArray<String> brNames = new SparseArray<String>(2);

        static {
            brNames.put(0, NativeStringDecoder.decodeString(new byte[]{}, 188));
            brNames.put(1, NativeStringDecoder.decodeString(new byte[]{}, 178));
        }

        private BrIdMap() {
        }
    }
}
