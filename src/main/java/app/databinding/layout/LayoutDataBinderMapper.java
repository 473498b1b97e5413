/*
 * Links layout resources to their generated binding classes for Android data binding. getLayoutId
 * turns a string tag into a layout resource ID through LayoutIdMap. getDataBinder turns a resource
 * ID into a small internal ID through LAYOUT_IDS_BY_RES, checks the root view's tag against the
 * string expected for that layout, and builds the matching binding class. convertBrIdToString
 * reads names from BrIdStrings, and collectDependencies hands the data binding library one more
 * mapper to consult. All tables are static, filled once by static initializers when their classes
 * load, and only read afterwards.
 */
package app.databinding.layout;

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

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.TextBuilder;
import app.databinding.layout.binding.BqgBinding;
import app.databinding.layout.Cq1Binding;
import app.databinding.layout.Cq3Binding;
import app.databinding.layout.F05Binding;
import app.databinding.layout.FlBinding;
import app.databinding.layout.binding.Ke1Binding;
import app.databinding.layout.OkpBinding;
import app.databinding.layout.P40Binding;
import app.databinding.layout.Q6jBinding;
import app.databinding.layout.T0Binding;
import app.databinding.layout.Tl9Binding;
import app.databinding.layout.TewBinding;

/**
 * LayoutDataBinderMapper - 数据绑定映射类
 * 
 * 职责:
 *   1. 维护布局名到布局ID的映射
 *   2. 为布局绑定创建DataBinding对象
 *   3. 提供绑定组件依赖列表
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
    // 内部常量ID映射
    private static final int LAYOUT_ID_1 = 1;
    /**
     * Internal IDs run from 1 to 12 and never use 0, because SparseIntArray.get returns 0 for an
     * absent key, so 0 can only mean the layout is not one of these.
     */
    private static final int LAYOUT_ID_2 = 2;
    private static final int LAYOUT_ID_3 = 3;
    private static final int LAYOUT_ID_4 = 4;
    private static final int LAYOUT_ID_5 = 5;
    private static final int LAYOUT_ID_6 = 6;
    private static final int LAYOUT_ID_7 = 7;
    private static final int LAYOUT_ID_8 = 8;
    private static final int LAYOUT_ID_9 = 9;
    private static final int LAYOUT_ID_10 = 10;
    private static final int LAYOUT_ID_11 = 11;
    private static final int LAYOUT_ID_12 = 12;


    /**
     * 布局资源ID到内部ID的映射表
     */
    private static final SparseIntArray LAYOUT_IDS_BY_RES = new SparseIntArray(12);

    static {
    // Each layout resource gets a distinct internal ID. A new layout needs a constant, an entry
    // here, a key in LayoutIdMap and a case in getDataBinder; without the entry here,
    // getDataBinder returns null for it.
    LAYOUT_IDS_BY_RES.put(R.layout.tew, LAYOUT_ID_1);
    LAYOUT_IDS_BY_RES.put(R.layout.q6j, LAYOUT_ID_2);
    LAYOUT_IDS_BY_RES.put(R.layout.cq1, LAYOUT_ID_3);
    LAYOUT_IDS_BY_RES.put(R.layout.ke1, LAYOUT_ID_4);
    LAYOUT_IDS_BY_RES.put(R.layout.bqg, LAYOUT_ID_5);
    LAYOUT_IDS_BY_RES.put(R.layout.okp, LAYOUT_ID_6);
    LAYOUT_IDS_BY_RES.put(R.layout.f05, LAYOUT_ID_7);
    LAYOUT_IDS_BY_RES.put(R.layout.cq3, LAYOUT_ID_8);
    LAYOUT_IDS_BY_RES.put(R.layout.t_0, LAYOUT_ID_9);
    LAYOUT_IDS_BY_RES.put(R.layout.p40, LAYOUT_ID_10);
    LAYOUT_IDS_BY_RES.put(R.layout.tl9, LAYOUT_ID_11);
    LAYOUT_IDS_BY_RES.put(R.layout.fl_, LAYOUT_ID_12);
    }
    /**
     * 布局名称到布局资源ID的映射类
     */
    public static class LayoutIdMap {
        /**
         * Keys are decoded strings matched exactly by getLayoutId, and values are layout resource
         * IDs; the capacity of 12 equals the number of entries.
         */
        public static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<>(12);

        static {
            // 注册所有layout到LayoutId的映射关系
        LAYOUT_ID_MAP.put(NativeStringDecoder.decode(new byte[]{}, 4), R.layout.tew);
        // The decode call and its arguments for each layout here must match the call in that
        // layout's switch case, since the tag check there compares against the same produced
        // value; for example, the tew key and case LAYOUT_ID_1 both use NativeStringDecoder.decode
        // with 4.
        LAYOUT_ID_MAP.put(NativeStringDecoder.decode(new byte[]{}, 101), R.layout.q6j);
        LAYOUT_ID_MAP.put(Base64DecryptKt.decryptBase64(new byte[]{}, 3), R.layout.cq1);
        LAYOUT_ID_MAP.put(Base64DecryptKt.decryptBase64(new byte[]{}, 104), R.layout.ke1);
        LAYOUT_ID_MAP.put(Base64DecryptKt.decryptBase64(new byte[]{}, 27), R.layout.bqg);
        LAYOUT_ID_MAP.put(Base64DecryptKt.decryptBase64(new byte[]{}, 26), R.layout.okp);
        LAYOUT_ID_MAP.put(Base64DecryptKt.decryptBase64(new byte[]{}, 230), R.layout.f05);
        LAYOUT_ID_MAP.put(Base64DecryptKt.decryptBase64(new byte[]{}, 33), R.layout.cq3);
        LAYOUT_ID_MAP.put(NativeStringDecoder.decode(new byte[]{}, 58), R.layout.t_0);
        LAYOUT_ID_MAP.put(Base64DecryptKt.decryptBase64(new byte[]{}, 120), R.layout.p40);
        LAYOUT_ID_MAP.put(Base64DecryptKt.decryptBase64(new byte[]{}, 81), R.layout.tl9);
        LAYOUT_ID_MAP.put(NativeStringDecoder.decode(new byte[]{}, 217), R.layout.fl_);
        }

        /**
         * Private so the class serves only as a holder for the static table.
         */
        private LayoutIdMap() {
        }
    }

    /**
     * 绑定ID到字符串名称的映射类
     */
    public static class BrIdStrings {
        /**
         * Holds names only for IDs 0 and 1.
         */
        public static final SparseArray<String> BR_ID_NAMES = new SparseArray<>(2);

        static {
        // Any other ID has no entry, so SparseArray.get makes convertBrIdToString return null for
        // it.
        BR_ID_NAMES.put(0, Base64DecryptKt.decryptBase64(new byte[]{}, 34));
        BR_ID_NAMES.put(1, Base64DecryptKt.decryptBase64(new byte[]{}, 225));
        }

        private BrIdStrings() {
        }
    }

    /**
     * 默认构造函数
     */
    public LayoutDataBinderMapper() {
    }

    /**
     * 收集依赖的DataBinderMapper列表
     *
     * @return 依赖列表
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> dependencies = new ArrayList<>(6);

        // 依次添加所有依赖的数据绑定映射类
        dependencies.add(new DataBinderMapperImpl());
        // A new list is built on each call and holds just the base adapters mapper.
        return dependencies;
    }

    /**
     * 将绑定ID转换为字符串名称
     *
     * @param localizedId 绑定ID
     * @return 绑定名称
     */
    @Override
    public String convertBrIdToString(int localizedId) {
        // Returns null for IDs other than 0 and 1, since the array has no entry for them.
        return BrIdStrings.BR_ID_NAMES.get(localizedId);
    }

    /**
     * 根据布局和视图创建DataBinding对象
     *
     * @param bindingComponent 绑定组件
     * @param view 视图
     * @param layoutId 布局ID
     * @return ViewDataBinding对象或null
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // 将资源ID转换为内部ID
        final int localizedLayoutId = LAYOUT_IDS_BY_RES.get(layoutId);

        // A resource outside the table maps to 0, fails this test, and falls to the final return
        // null; R.layout.cq1, for example, maps to 3 and is handled by case LAYOUT_ID_3.
        if (localizedLayoutId > 0) {
            // The root view's tag is what gets checked against the layout's expected string, so it
            // must be set before binding.
            final Object tag = view.getTag();

            // A missing tag is treated as an error and throws here rather than returning null.
            if (tag == null) {
                throw new RuntimeException(NativeStringDecoder.decode(new byte[]{}, 166));
            }

            // 根据内部ID创建对应的绑定类实例
            switch (localizedLayoutId) {
                // Each case calls equals on the expected String, so a tag of another type or
                // another value fails; the exception message is built by TextBuilder from decoded
                // text plus the tag itself, and only a matching tag constructs the binding.
                case LAYOUT_ID_1: {
                    // layout/tew
                    if (!NativeStringDecoder.decode(new byte[]{}, 4).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.joinDecoded(new byte[]{}, 19, new StringBuilder(), tag));
                    }
                    return new TewBinding(bindingComponent, view);
                }
                case LAYOUT_ID_2: {
                    // layout/q6j
                    if (!NativeStringDecoder.decode(new byte[]{}, 101).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.joinDecoded(new byte[]{}, 91, new StringBuilder(), tag));
                    }
                    return new Q6jBinding(bindingComponent, view);
                }
                // Same pattern as case 1, but the expected value comes from
                // Base64DecryptKt.decryptBase64 with 3, as for the cq1 key, and the message uses
                // concatDecoded.
                case LAYOUT_ID_3: {
                    // layout/cq1
                    if (!Base64DecryptKt.decryptBase64(new byte[]{}, 3).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 197, new StringBuilder(), tag));
                    }
                    return new Cq1Binding(bindingComponent, view);
                }
                // The expected value and the ke1 key in LayoutIdMap both come from decryptBase64
                // with 104.
                case LAYOUT_ID_4: {
                    // layout/ke1
                    if (!Base64DecryptKt.decryptBase64(new byte[]{}, 104).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.joinDecoded(new byte[]{}, 25, new StringBuilder(), tag));
                    }
                    return new Ke1Binding(bindingComponent, view);
                }
                // The expected value and the bqg key both come from decryptBase64 with 27.
                case LAYOUT_ID_5: {
                    // layout/bqg
                    if (!Base64DecryptKt.decryptBase64(new byte[]{}, 27).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 170, new StringBuilder(), tag));
                    }
                    return new BqgBinding(bindingComponent, view);
                }
                case LAYOUT_ID_6: {
                    // layout/okp
                    if (!Base64DecryptKt.decryptBase64(new byte[]{}, 26).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 151, new StringBuilder(), tag));
                    }
                    return new OkpBinding(bindingComponent, view);
                }
                // The expected value and the f05 key both come from decryptBase64 with 230.
                case LAYOUT_ID_7: {
                    // layout/f05
                    if (!Base64DecryptKt.decryptBase64(new byte[]{}, 230).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.joinDecoded(new byte[]{}, 165, new StringBuilder(), tag));
                    }
                    return new F05Binding(bindingComponent, view);
                }
                case LAYOUT_ID_8: {
                    // layout/cq3
                    if (!Base64DecryptKt.decryptBase64(new byte[]{}, 33).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.joinDecoded(new byte[]{}, 50, new StringBuilder(), tag));
                    }
                    return new Cq3Binding(bindingComponent, view);
                }
                // The expected value and the t_0 key both come from NativeStringDecoder.decode
                // with 58.
                case LAYOUT_ID_9: {
                    // layout/t_0
                    if (!NativeStringDecoder.decode(new byte[]{}, 58).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.joinDecoded(new byte[]{}, 72, new StringBuilder(), tag));
                    }
                    return new T0Binding(bindingComponent, view);
                }
                case LAYOUT_ID_10: {
                    // layout/p40
                    if (!Base64DecryptKt.decryptBase64(new byte[]{}, 120).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.joinDecoded(new byte[]{}, 5, new StringBuilder(), tag));
                    }
                    return new P40Binding(bindingComponent, view);
                }
                // The expected value and the tl9 key both come from decryptBase64 with 81.
                case LAYOUT_ID_11: {
                    // layout/tl9
                    if (!Base64DecryptKt.decryptBase64(new byte[]{}, 81).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.joinDecoded(new byte[]{}, 156, new StringBuilder(), tag));
                    }
                    return new Tl9Binding(bindingComponent, view);
                }
                // The expected value and the fl_ key both come from NativeStringDecoder.decode
                // with 217; the message is built with concatDecoded.
                case LAYOUT_ID_12: {
                    // layout/fl_
                    if (!NativeStringDecoder.decode(new byte[]{}, 217).equals(tag)) {
                        throw new IllegalArgumentException(TextBuilder.concatDecoded(new byte[]{}, 98, new StringBuilder(), tag));
                    }
                    return new FlBinding(bindingComponent, view);
                }
                // The table only holds IDs 1 to 12, each with a case above, so this branch leads
                // to the final return null.
                default:
                    break;
            }
        }

        // Null tells the caller this mapper has no binding for the given layout.
        return null;
    }

    /**
     * Overload for several root views: it checks only the first view's tag and returns null on
     * every path that does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which keeps the access below
        // within bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        final int localizedLayoutId = LAYOUT_IDS_BY_RES.get(layoutId);

        // Only known layouts have their tag checked; unknown ones go straight to null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();

            // A known layout whose first view has no tag throws, just as in the single-view
            // overload.
            if (tag == null) {
                throw new RuntimeException(NativeStringDecoder.decode(new byte[]{}, 93));
            }
        }
        return null;
    }

    /**
     * 根据布局名称获取对应的布局资源ID
     *
     * @param tag 布局名称
     * @return 对应的布局资源ID，未找到时为0
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for a null tag, the same result as an unknown name.
        if (tag == null) {
            return 0;
        }

        final Integer tmpVal = LayoutIdMap.LAYOUT_ID_MAP.get(tag);
        // The null test guards unboxing, because HashMap.get returns null for names not in the
        // table.
        return tmpVal == null ? 0 : tmpVal;
    }

}
