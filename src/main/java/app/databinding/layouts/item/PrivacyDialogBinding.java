/*
 * Binds the privacy dialog to an AgreementViewModel: inflate finds the content text, the two
 * lists, the check box and the two buttons, and exposes them as public fields for the caller to
 * wire up. Only the content text is bound: executeBindings registers the view model's body
 * LiveData as observable 0 and copies its current value. Each later change of that LiveData
 * reaches onFieldChange, which marks the binding dirty so the text is copied again.
 */
package app.databinding.layouts.item;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.AgreementViewModel;

import com.dlsj.mfwfyjl.R;

/** Binding of the privacy dialog (R.layout.consent_privacy_dialog): contentText, policyList, optionList, agreeCheckBox, agreeButton, rejectButton: its text follows the view model's body text. */
public class PrivacyDialogBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.content_text, 1);
        VIEWS_WITH_IDS.put(R.id.policy_list, 2);
        VIEWS_WITH_IDS.put(R.id.option_list, 3);
        VIEWS_WITH_IDS.put(R.id.agree_check_box, 4);
        VIEWS_WITH_IDS.put(R.id.agree_button, 5);
        VIEWS_WITH_IDS.put(R.id.reject_button, 6);
    }

    @NonNull
    public final TextView contentText;
    @NonNull
    public final RecyclerView policyList;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final Button agreeButton;
    @NonNull
    public final Button rejectButton;
    @Nullable
    private AgreementViewModel mViewModel;
    private boolean dirty = true;

    private PrivacyDialogBinding(View root, Object[] views) {
        // One observable slot, used by the body-text LiveData in executeBindings.
        super(null, root, 1);
        contentText = (TextView) views[1];
        policyList = (RecyclerView) views[2];
        optionList = (RecyclerView) views[3];
        agreeCheckBox = (CheckBox) views[4];
        agreeButton = (Button) views[5];
        rejectButton = (Button) views[6];
        setRootTag(root);
    }

    @NonNull
    public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.consent_privacy_dialog, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new PrivacyDialogBinding(root, mapBindings(null, root, 7, null, VIEWS_WITH_IDS));
    }

    public void setViewModel(@Nullable AgreementViewModel viewModel) {
        mViewModel = viewModel;
        // On the next rebind the LiveData registration moves to the new model's body text, or is
        // dropped when the model is null.
        invalidateAll();
    }

    @Nullable
    public AgreementViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the one registered LiveData counts; returning true makes the library
        // schedule a rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        AgreementViewModel viewModel = mViewModel;
        // Registering before reading means later updates of the body text trigger rebinds; passing
        // null drops the previous model's registration.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getBodyText());
        // The LiveData's value may still be null, which empties the text just as a missing view
        // model does.
        contentText.setText(viewModel == null ? null : viewModel.getBodyText().getValue());
    }
}
