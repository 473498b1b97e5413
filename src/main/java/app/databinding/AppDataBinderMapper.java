/*
 * Maps layout resource ids to generated binding classes for the data binding framework. A layout
 * id is first translated through layoutIds into a small local constant, and getDataBinder then
 * checks the root view's tag against a decoded string and builds the matching binding, or throws
 * when the tag differs. getLayoutId runs the other direction, from tag string to layout id,
 * through InnerLayoutIdLookup. collectDependencies supplies further mappers that the framework can
 * consult for layouts not registered here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.binding.AppBinderMapperImpl;
import app.databinding.mapper2.AppBinderMapper;
import app.databinding.impl.FeatureBinderMapper;
import app.main.ui.home.list.item.ImageTextRowBinding;
import app.main.ui.home.list.item.DownloadRowBinding;
import app.main.ui.home.list.item.DeviceInfoBinding;
import app.main.ui.home.list.item.ItemBinding;

public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * mean "not handled by this mapper" in getDataBinder.
     */
    private static final int LAYOUT_ITEM = 1;
    private static final int LAYOUT_DOWNLOADROW = 2;
    private static final int LAYOUT_IMAGETEXTROW = 3;
    private static final int LAYOUT_DEVICEINFO = 4;
    /**
     * Capacity 4 matches the four layouts put in the static block below.
     */
    public static final android.util.SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(com.dlsj.mfwfyjl.R.layout.egb, LAYOUT_ITEM);
        layoutIds.put(com.dlsj.mfwfyjl.R.layout.f2x, LAYOUT_DOWNLOADROW);
        layoutIds.put(com.dlsj.mfwfyjl.R.layout.ab0, LAYOUT_IMAGETEXTROW);
        layoutIds.put(com.dlsj.mfwfyjl.R.layout.jju, LAYOUT_DEVICEINFO);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id not put in InnerBrLookup, which holds only id 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The capacity is only an initial size; six mappers are added below.
        final java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new FeatureBinderMapper());
        result.add(new app.databinding.view.ViewBinderMapper());
        result.add(new app.databinding.mapper.LayoutBinderMapper());
        result.add(new AppBinderMapper());
        result.add(new AppBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id absent from the static block yields 0, so the method falls through
        // to return null and the framework can try another mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched to a layout variant, so this fails with an
            // exception instead of returning null.
            if(tag == null) {
                throw new java.lang.RuntimeException(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 9));
            }
            // Each case accepts exactly one tag string; any other tag throws
            // IllegalArgumentException with a message built from that tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ITEM: {
                    if(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 58).equals(tag)) {
                        return new ItemBinding(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(app.crypto.messages.errors.TagMessages.buildTagError(new byte[]{}, 53, new java.lang.StringBuilder(), tag));
                }
                case  LAYOUT_DOWNLOADROW: {
                    if(com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 126).equals(tag)) {
                        return new DownloadRowBinding(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(app.crypto.messages.errors.TagMessages.buildTagErrorMessage(new byte[]{}, 183, new java.lang.StringBuilder(), tag));
                }
                case  LAYOUT_IMAGETEXTROW: {
                    if(com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 17).equals(tag)) {
                        return new ImageTextRowBinding(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(app.crypto.messages.errors.TagMessages.buildTagErrorMessage(new byte[]{}, 202, new java.lang.StringBuilder(), tag));
                }
                case  LAYOUT_DEVICEINFO: {
                    if(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 122).equals(tag)) {
                        return new DeviceInfoBinding(component, view);
                    }
                    throw new java.lang.IllegalArgumentException(app.crypto.messages.errors.TagMessages.buildTagError(new byte[]{}, 171, new java.lang.StringBuilder(), tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, which avoids an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout this only requires the first view to carry a tag; no case builds a
        // binding here, so the method ends with null either way.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException(com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 255));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 serves as the "unknown" result, the same value returned below when the map has no
        // entry for the tag.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, so an unknown tag gives 0 rather than a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps binding variable ids to their names for convertBrIdToString; only id 0 is registered.
     */
    public static class InnerBrLookup {
        public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 217));
        }
    }

    /**
     * Reverse lookup of layoutIds, keyed by tag string and giving the layout resource id.
     */
    public static class InnerLayoutIdLookup {
        public static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(4);

        static {
            sKeys.put(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 58), com.dlsj.mfwfyjl.R.layout.egb);
            sKeys.put(com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 126), com.dlsj.mfwfyjl.R.layout.f2x);
            sKeys.put(com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 17), com.dlsj.mfwfyjl.R.layout.ab0);
            sKeys.put(app.crypto.strings.Base64DecryptKt.decryptBase64(new byte[]{}, 72), com.dlsj.mfwfyjl.R.layout.jju);
        }
    }
}
