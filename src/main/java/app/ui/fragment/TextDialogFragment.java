/*
 * Dialog fragment over the R.layout.irr triple-text layout: bindViews shows the constructor's
 * message in the third text when it has content and wires the first and second texts to page
 * listeners that receive this fragment. The view cache is cleared whenever the view is destroyed.
 */
package app.ui.fragment;

import android.view.View;

import com.dlsj.mfwfyjl.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import app.ui.base.DataBindingDialogFragment;
import app.ui.databinding.TripleTextBinding;

public final class TextDialogFragment extends DataBindingDialogFragment<TripleTextBinding> {

    public final String message;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public TextDialogFragment() {
        super(R.layout.irr);
        // The no-argument constructor leaves message null, so bindViews leaves the third text as
        // inflated.
        this.message = null;
    }

    public TextDialogFragment(String message) {
        super(R.layout.irr);
        this.message = message;
    }

    @Override
    public int getVariableId() {
        return 17;
    }

    @Override
    public void bindViews() {
        boolean isBlank;
        String str = this.message;
        // Null, empty and whitespace-only messages all count as blank; for example "  " leaves
        // thirdText unchanged.
        if (str == null || StringsKt.isBlank(str)) {
            isBlank = true;
        } else {
            isBlank = false;
        }
        if (!isBlank) {
            getBinding().thirdText.setText(this.message);
        }
        TripleTextBinding binding = getBinding();
        binding.firstText.setOnClickListener(
                new PrevPageClickListener(this)
        );
        binding.secondText.setOnClickListener(
                new NextPageClickListener(this)
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public void clearCache() {
        this.viewCache.clear();
    }

    public static final int DEFAULT_INT = 0;
}
