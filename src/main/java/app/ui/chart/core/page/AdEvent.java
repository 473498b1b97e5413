/*
 * Connects nine layouts of the chart page to their generated binding classes for the data-binding
 * framework. A layout id is first turned into a small index through keySize. getDataBinder
 * switches on that index, checks the root view's tag against an expected string, and either builds
 * the matching binding or throws. getLayoutId works the other way, from a tag string to a layout
 * id, through the nested AdReporter table, and convertBrIdToString reads names from
 * FeatureToggles. collectDependencies gives the framework further mappers for layouts outside this
 * set.
 */
package app.ui.chart.core.page;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.core.TextBuilder;
import app.lib.core.AppBinderMapperImpl;
import app.ui.binding.DataBindingMapper;
import app.ui.chart.core.base.ChartBinderMapper;
import app.ui.databinding.BannerListBinding;
import app.ui.chart.core.page.databinding.CardBinding;
import app.ui.databinding.ChartBindingBase;
import app.ui.chart.core.page.databinding.GridBinding;
import app.ui.chart.core.page.databinding.ImageBinding;
import app.ui.databinding.LineChartBinding;
import app.ui.chart.core.page.databinding.ListBinding;
import app.ui.databinding.TextPairBinding;
import app.ui.chart.core.page.databinding.TitleBinding;
import app.databinding.mapper2.AppBinderMapper;
import app.ui.data.model.base.AppDataBinderMapper;
import app.databinding.impl.FeatureBinderMapper;
import app.ui.resource.ResourceBinderMapper;
import app.databinding.view.ViewBinderMapper;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdEvent extends DataBinderMapper {
    // Maps layout resource ids to the binding index used by getDataBinder.
    public static final SparseIntArray keySize = new SparseIntArray(9);

    static {
        keySize.put(R.layout.image, 1);
        keySize.put(R.layout.title, 2);
        keySize.put(R.layout.card, 3);
        keySize.put(R.layout.text_pair, 4);
        keySize.put(R.layout.grid, 5);
        keySize.put(R.layout.line_chart, 6);
        keySize.put(R.layout.chart, 7);
        keySize.put(R.layout.list, 8);
        keySize.put(R.layout.banner_list, 9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new instance of each of the nine mappers is created on every call, and the framework
        // can consult them for layout ids that keySize does not hold.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new DataBinderMapperImpl());
        result.add(new FeatureBinderMapper());
        result.add(new ViewBinderMapper());
        result.add(new AppDataBinderMapper());
        result.add(new ResourceBinderMapper());
        result.add(new AppBinderMapper());
        result.add(new ChartBinderMapper());
        result.add(new AppBinderMapperImpl());
        result.add(new DataBindingMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get yields null for any id without an entry, and only id 0 is stored, so
        // every other id maps to null.
        return FeatureToggles.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int id) {
        // An unknown layout id gives 0 from keySize, so the null return below tells the caller
        // that this mapper does not handle the layout.
        int layoutIndex = keySize.get(id);
        if (layoutIndex <= 0) {
            return null;
        } else {
            Object tag = view.getTag();
            // A root view without a tag cannot match any expected tag, so it fails at once with a
            // RuntimeException instead of reaching the switch.
            if (tag == null) {
                String message = Base64DecryptKt.decryptBase64(new byte[] {}, 86);
                throw new RuntimeException(message);
            } else {
                StringBuilder builder;
                String message;
                // Each case calls equals on the expected string with the view's tag, so a tag that
                // is not an equal String never matches. On a mismatch a message is built from the
                // tag and an IllegalArgumentException is thrown. For example, R.layout.grid gives
                // index 5, and a matching tag returns a new GridBinding wrapped around that view.
                switch(layoutIndex) {
                    case 1:
                        if(Base64DecryptKt.decryptBase64(new byte[] {}, 126).equals(tag)) {
                            return new ImageBinding(component, view);
                        }
                        builder = new StringBuilder();
                        message = TextBuilder.buildMessage(new byte[] {}, 207, builder, tag);
                        throw new IllegalArgumentException(message);
                    case 2:
                        if(Base64DecryptKt.decryptBase64(new byte[] {}, 179).equals(tag)) {
                            return new TitleBinding(component, view);
                        }
                        builder = new StringBuilder();
                        message = TextBuilder
                            .buildDetail(new byte[] {}, 173, builder, tag);
                        throw new IllegalArgumentException(message);
                    case 3:
                        if(Base64DecryptKt.decryptBase64(new byte[] {}, 244).equals(tag)) {
                            return new CardBinding(component, view);
                        }
                        builder = new StringBuilder();
                        message = TextBuilder.buildDetail(new byte[] {}, 28, builder, tag);
                        throw new IllegalArgumentException(message);
                    case 4:
                        if(Base64DecryptKt.decryptBase64(new byte[] {}, 184).equals(tag)) {
                            return new TextPairBinding(component, view);
                        }
                        builder = new StringBuilder();
                        message = TextBuilder.buildMessage(new byte[] {}, 135, builder, tag);
                        throw new IllegalArgumentException(message);
                    case 5:
                        if(Base64DecryptKt.decryptBase64(new byte[] {}, 113).equals(tag)) {
                            return new GridBinding(component, view);
                        }
                        builder = new StringBuilder();
                        message = TextBuilder.buildDetail(new byte[] {}, 104, builder, tag);
                        throw new IllegalArgumentException(message);
                    case 6:
                        if(Base64DecryptKt.decryptBase64(new byte[] {}, 245).equals(tag)) {
                            return new LineChartBinding(component, view);
                        }
                        builder = new StringBuilder();
                        message = TextBuilder.buildDetail(new byte[] {}, 160, builder, tag);
                        throw new IllegalArgumentException(message);
                    case 7:
                        if(Base64DecryptKt.decryptBase64(new byte[] {}, 100).equals(tag)) {
                            return new ChartBindingBase(component, view);
                        }
                        builder = new StringBuilder();
                        message = TextBuilder.buildDetail(new byte[] {}, 84, builder, tag);
                        throw new IllegalArgumentException(message);
                    case 8:
                        if(NativeStringDecoder.decodeString(new byte[] {}, 61).equals(tag)) {
                            return new ListBinding(component, view);
                        }
                        builder = new StringBuilder();
                        message = TextBuilder.buildMessage(new byte[] {}, 120, builder, tag);
                        throw new IllegalArgumentException(message);
                    case 9:
                        if(NativeStringDecoder.decodeString(new byte[] {}, 4).equals(tag)) {
                            return new BannerListBinding(component, view);
                        }
                        builder = new StringBuilder();
                        message = TextBuilder.buildDetail(new byte[] {}, 20, builder, tag);
                        throw new IllegalArgumentException(message);
                }
            }
        }
        // Reached only if keySize holds an index that has no case; with the indices 1 to 9 every
        // case either returns or throws first.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int id) {
        // A null or empty array returns null without a keySize lookup.
        if (views != null && views.length != 0) {
            int layoutIndex = keySize.get(id);
            if (layoutIndex > 0) {
                // Only the first view's tag is checked. A null tag for a known layout throws, and
                // every other path falls through to the null return, so no binding is built from
                // an array of views.
                Object tag = views[0].getTag();
                if (tag == null) {
                    String message = Base64DecryptKt.decryptBase64(new byte[] {}, 162);
                    throw new RuntimeException(message);
                }
            }

        }
        return null;
    }

    @Override
    public int getLayoutId(String layoutCode) {
        // A null name yields 0 without a lookup, the same value returned for any name the table
        // does not hold, so callers test one sentinel.
        if(layoutCode == null) {
            return 0;
        } else {
            // A name missing from the table gives a null Integer, which would throw
            // NullPointerException on intValue, so that case maps to 0 instead; a known name
            // returns its R.layout id, which keySize then turns into an index.
            Integer layoutId = AdReporter.items.get(layoutCode);
            return layoutId == null?0:layoutId.intValue();
        }
    }

    // Maps layout tag strings to layout resource ids.
    public static class AdReporter {
        /**
         * Capacity 9 fits the nine entries below. As a nested static class, the table is built the
         * first time AdReporter is accessed, normally on the first getLayoutId call with a
         * non-null name, not when AdEvent loads. Keys come from two decoders, and if two keys were
         * equal the later put would replace the earlier layout id.
         */
        public static final HashMap<String, Integer> items = new HashMap<>(9);

        static {
            items.put(Base64DecryptKt.decryptBase64(new byte[] {}, 83),
                Integer.valueOf(R.layout.image));
            items.put(Base64DecryptKt.decryptBase64(new byte[] {}, 12),
                Integer.valueOf(R.layout.title));
            items.put(NativeStringDecoder.decodeString(new byte[] {}, 37),
                Integer.valueOf(R.layout.card));
            items.put(NativeStringDecoder.decodeString(new byte[] {}, 36),
                Integer.valueOf(R.layout.text_pair));
            items.put(NativeStringDecoder.decodeString(new byte[] {}, 13),
                Integer.valueOf(R.layout.grid));
            items.put(Base64DecryptKt.decryptBase64(new byte[] {}, 207),
                Integer.valueOf(R.layout.line_chart));
            items.put(NativeStringDecoder.decodeString(new byte[] {}, 90),
                Integer.valueOf(R.layout.chart));
            items.put(NativeStringDecoder.decodeString(new byte[] {}, 55),
                Integer.valueOf(R.layout.list));
            items.put(NativeStringDecoder.decodeString(new byte[] {}, 210),
                Integer.valueOf(R.layout.banner_list));
        }
    }

    // Maps binding field ids to their names.
    public static class FeatureToggles {
        /**
         * Holds a single entry under id 0. It is filled when FeatureToggles is first accessed,
         * normally by convertBrIdToString.
         */
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, Base64DecryptKt.decryptBase64(new byte[] {}, 7));
        }
    }
}
