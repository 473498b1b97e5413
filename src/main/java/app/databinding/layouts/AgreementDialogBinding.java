/*
 * Inflates the agreement dialog and keeps its five id-bearing views, and keeps agreementText in
 * step with the view model's body text LiveData. setViewModel marks the binding dirty and
 * schedules a rebind. executeBindings then registers slot 0 on the current body text and copies
 * its value into the view. Later changes to that LiveData come back through onFieldChange, which
 * marks the binding dirty again. The dirty flag is guarded by this object's lock.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.AgreementViewModel;

import com.dlsj.mfwfyjl.R;

/** Binding of the agreement dialog (R.layout.consent_agreement_dialog): agreementText, privacyText, agreeCheckBox, privateAgreement and refund (the agree and disagree buttons); agreementText follows the view model's body text. */
public class AgreementDialogBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The constructor never
     * reads slot 0, so six slots hold five views.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.agreement_text, 1);
        VIEWS_WITH_IDS.put(R.id.privacy_text, 2);
        VIEWS_WITH_IDS.put(R.id.agree_check_box, 3);
        VIEWS_WITH_IDS.put(R.id.private_agreement, 4);
        VIEWS_WITH_IDS.put(R.id.refund, 5);
    }

    @NonNull
    public final TextView agreementText;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final Button privateAgreement;
    @NonNull
    public final Button refund;
    @Nullable
    private AgreementViewModel mViewModel;
    /**
     * Starts true, so the first executePendingBindings after inflation binds the text even if no
     * view model was set.
     */
    private boolean dirty = true;

    private AgreementDialogBinding(View root, Object[] views) {
        // One observed field: slot 0, which holds the body text LiveData.
        super(null, root, 1);
        agreementText = (TextView) views[1];
        privacyText = (TextView) views[2];
        agreeCheckBox = (CheckBox) views[3];
        privateAgreement = (Button) views[4];
        refund = (Button) views[5];
        setRootTag(root);
    }

    @NonNull
    public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.consent_agreement_dialog, parent, false);
        // Inflating without attaching lets the parent supply layout params. The view is added only
        // when asked and a parent exists, so attachToParent with a null parent is ignored.
        if (attachToParent && parent != null) parent.addView(root);
        return new AgreementDialogBinding(root, mapBindings(null, root, 6, null, VIEWS_WITH_IDS));
    }

    public void setViewModel(@Nullable AgreementViewModel viewModel) {
        mViewModel = viewModel;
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
        synchronized (this) {
            dirty = true;
        }
        // Returning true makes the library request a rebind after the body text changes.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change that arrives during binding sets the flag again
            // and is not lost.
            dirty = false;
        }
        AgreementViewModel viewModel = mViewModel;
        // Moves observation to the current view model's body text, or drops it when the view model
        // is null. While a view model is set, getBodyText() must not return null.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getBodyText());
        agreementText.setText(viewModel == null ? null : viewModel.getBodyText().getValue());
    }
}
