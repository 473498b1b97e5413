/*
 * Maps six layout resources in this module to their generated binding classes, acting as a
 * data-binding mapper. A static table turns each layout resource id into an index from 1 to 6.
 * getDataBinder uses that index to pick a binding class, but only after the root view's tag equals
 * the string expected for that layout. getLayoutId works the other way, from a tag string through
 * LayoutIds to a resource id, while BrIdNames answers convertBrIdToString.
 */
package app.bootstrap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.dlsj.mfwfyjl.R;
import com.m.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapt.Ad;
import app.app.AdConfig;
import app.bootstrap.binding.Ix1Binding;
import app.bootstrap.binding.Sb4Binding;
import app.bootstrap.binding.T37Binding;
import app.bootstrap.binding.VqbBinding;
import app.bootstrap.binding.Ws1Binding;
import app.builder.BuilderUtils;
import app.databinding.layout.LayoutDataBinderMapper;
import app.deps.component.ComponentBinderMapper;
import app.deps.three.DependencyMapperThree;
import app.deps.two.DependencyMapperTwo;
import app.bootstrap.binding.ZkyBinding;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

public class ConfigReader extends DataBinderMapper {

    /**
     * The indices start at 1 so that 0 stays free. 0 is what SparseIntArray.get returns for a
     * layout id with no entry.
     */
    private static final int LAYOUT_ID_6 = 6;
  
    private static final int LAYOUT_ID_2 = 2;

    private static final int LAYOUT_ID_4 = 4;

    private static final int LAYOUT_ID_5 = 5;

    private static final int LAYOUT_ID_3 = 3;

    private static final int LAYOUT_ID_1 = 1;



    // Maps layout resource ids to the internal binding index used in getDataBinder.
    private static final SparseIntArray longBuffer = new SparseIntArray(6);
    static {
        // Each of the six layouts gets a distinct index. A layout left out here is never bound by
        // this mapper, even if a switch case exists for it.
        longBuffer.put(R.layout.zky, LAYOUT_ID_1);
        longBuffer.put(R.layout.vqb, LAYOUT_ID_2);
        longBuffer.put(R.layout.sb4, LAYOUT_ID_3);
        longBuffer.put(R.layout.t37, LAYOUT_ID_4);
        longBuffer.put(R.layout.ws1, LAYOUT_ID_5);
        longBuffer.put(R.layout.ix1, LAYOUT_ID_6);
      
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, holding the seven other mappers in a fixed order. The
        // initial capacity of 7 matches the number of adds below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new ComponentBinderMapper());
        result.add(new DependencyMapperTwo());
        result.add(new DependencyMapperThree());
        result.add(new LayoutDataBinderMapper());
        result.add(new Ad());
        result.add(new AdConfig());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0 to 3, so unknown ids give a null
        // name rather than an exception.
        String tmpBrIdName = BrIdNames.BR_ID_NAMES.get(localId);
        return tmpBrIdName;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown layout ids read as 0, fail the check below and fall through to return null. For
        // example, R.layout.sb4 gives 3 and reaches the LAYOUT_ID_3 case, which builds Sb4Binding.
        int localizedLayoutId = longBuffer.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view from a mapped layout must carry a tag. A missing tag throws instead of
            // returning null, which separates a mapped but untagged view from an unmapped layout.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 18) );
            }
            // Each case compares the tag with the string expected for its layout. On a mismatch it
            // throws IllegalArgumentException with a message that BuilderUtils builds from the
            // actual tag, so a wrong view is never wrapped in the wrong binding class.
            switch(localizedLayoutId) {
  
                case  LAYOUT_ID_1: {
                if (!StringDecoder.decodeString(new byte[]{}, 215).equals(tag)) {
                        throw new IllegalArgumentException(BuilderUtils.TextBuilder.buildTagError(new byte[]{}, 115, new StringBuilder(), tag));
                }   return new  ZkyBinding(bindingComponent, view);
                }
                case  LAYOUT_ID_2: {
                if (!decryptBase64(new byte[]{}, 70).equals(tag)) {
                        throw new IllegalArgumentException(BuilderUtils.TextBuilder.buildTagError(new byte[]{}, 24, new StringBuilder(), tag));
                }   return new  VqbBinding(bindingComponent, view);
                }
                case  LAYOUT_ID_3: {
                if (!StringDecoder.decodeString(new byte[]{}, 127).equals(tag)) {
                        throw new IllegalArgumentException(BuilderUtils.TextBuilder.buildTagErrorAlt(new byte[]{}, 41, new StringBuilder(), tag));
                }   return new  Sb4Binding(bindingComponent, view);
                }
                case  LAYOUT_ID_4: {
                if (!StringDecoder.decodeString(new byte[]{}, 183).equals(tag)) {
                        throw new IllegalArgumentException(BuilderUtils.TextBuilder.buildTagErrorAlt(new byte[]{}, 117, new StringBuilder(), tag));
                }   return new  T37Binding(bindingComponent, view);
                }
                case  LAYOUT_ID_5: {
                if (!decryptBase64(new byte[]{}, 55).equals(tag)) {
                        throw new IllegalArgumentException(BuilderUtils.TextBuilder.buildTagErrorAlt(new byte[]{}, 219, new StringBuilder(), tag));
                }   return new  Ws1Binding(bindingComponent, view);
                }
                case  LAYOUT_ID_6: {
                if (!decryptBase64(new byte[]{}, 131).equals(tag)) {
                        throw new IllegalArgumentException(BuilderUtils.TextBuilder.buildTagError(new byte[]{}, 41, new StringBuilder(), tag));
                }   return new  Ix1Binding(bindingComponent, view);
                }
          
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returning early on a null or empty array keeps the later views[0] access in bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = longBuffer.get(layoutId);
        // Only the first view's tag is read, and a mapped layout whose first view has no tag
        // throws just as in the single-view overload.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(decryptBase64(new byte[]{}, 214) );
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as a tag with no entry in LayoutIds.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.LAYOUT_NAME_IDS.get(tag);
        // The null check avoids unboxing a missing entry, which would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    
    /**
     * Holds the reverse table for getLayoutId, from tag string to layout resource id, with one
     * entry for each of the six layouts in longBuffer.
     */
    public static class LayoutIds {

        public static final HashMap<String, Integer> LAYOUT_NAME_IDS = new HashMap<String, Integer>(6);

        static {
  
            LAYOUT_NAME_IDS.put( decryptBase64(new byte[]{}, 236), R.layout.zky);
  
            LAYOUT_NAME_IDS.put( StringDecoder.decodeString(new byte[]{}, 58), R.layout.vqb);
  
            LAYOUT_NAME_IDS.put( decryptBase64(new byte[]{}, 238), R.layout.sb4);
  
            LAYOUT_NAME_IDS.put( StringDecoder.decodeString(new byte[]{}, 237), R.layout.t37);
  
            LAYOUT_NAME_IDS.put( StringDecoder.decodeString(new byte[]{}, 133), R.layout.ws1);
  
            LAYOUT_NAME_IDS.put( decryptBase64(new byte[]{}, 197), R.layout.ix1);
  
        }

        /**
         * The private constructor keeps this holder from being instantiated, so it is used only
         * through its static map.
         */
        private LayoutIds() {}
    }

    public static class BrIdNames {

        /**
         * Keys 0 to 3 are the only ids convertBrIdToString can resolve. The capacity of 4 matches
         * the four puts below.
         */
        public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(4);

        static {
            BR_ID_NAMES.put(0,  decryptBase64(new byte[]{}, 154));
            BR_ID_NAMES.put(1,  StringDecoder.decodeString(new byte[]{}, 60));
            BR_ID_NAMES.put(2,  decryptBase64(new byte[]{}, 54));
            BR_ID_NAMES.put(3,  StringDecoder.decodeString(new byte[]{}, 37));
        }

        private BrIdNames() {}
    }
}
