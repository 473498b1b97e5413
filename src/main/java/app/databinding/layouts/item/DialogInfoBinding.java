/*
 * Inflates the information dialog and keeps its six id-bearing views, and keeps messageView
 * showing the view model's body text LiveData. setViewModel marks the binding dirty and schedules
 * a rebind through the library. executeBindings then registers slot 0 on the current body text and
 * copies its value into messageView. When that LiveData changes, onFieldChange sets dirty again so
 * another rebind follows. The lists, the animation and both buttons are only exposed here, never
 * filled. The dirty flag is read and written under this object's lock.
 */
package app.databinding.layouts.item;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.AgreementViewModel;

import com.dlsj.mfwfyjl.R;

/** Binding of the information dialog (R.layout.consent_dialog_info): messageView, tagList, optionList, animationView, confirmButton, closeButton: its text follows the view model's body text. */
public class DialogInfoBinding extends ViewDataBinding {
    /**
     * Gives each view id its slot in the array that mapBindings returns. The constructor skips
     * slot 0, so seven slots hold six views.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.message_view, 1);
        VIEWS_WITH_IDS.put(R.id.tag_list, 2);
        VIEWS_WITH_IDS.put(R.id.option_list, 3);
        VIEWS_WITH_IDS.put(R.id.animation_view, 4);
        VIEWS_WITH_IDS.put(R.id.confirm_button, 5);
        VIEWS_WITH_IDS.put(R.id.close_button, 6);
    }

    @NonNull
    public final TextView messageView;
    @NonNull
    public final RecyclerView tagList;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button closeButton;
    @Nullable
    private AgreementViewModel mViewModel;
    /**
     * Starts true, so the first executePendingBindings binds messageView even before any view
     * model is set.
     */
    private boolean dirty = true;

    private DialogInfoBinding(View root, Object[] views) {
        // One observed field, slot 0, used for the body text LiveData.
        super(null, root, 1);
        messageView = (TextView) views[1];
        tagList = (RecyclerView) views[2];
        optionList = (RecyclerView) views[3];
        animationView = (LottieAnimationView) views[4];
        confirmButton = (Button) views[5];
        closeButton = (Button) views[6];
        setRootTag(root);
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.consent_dialog_info, parent, false);
        // The layout is inflated unattached so the parent still supplies layout params. It is
        // added only when attachToParent is true and a parent exists.
        if (attachToParent && parent != null) parent.addView(root);
        return new DialogInfoBinding(root, mapBindings(null, root, 7, null, VIEWS_WITH_IDS));
    }

    public void setViewModel(@Nullable AgreementViewModel viewModel) {
        mViewModel = viewModel;
        // Takes effect on the next frame, or sooner if executePendingBindings is called.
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
        // True makes the library request a rebind for the changed body text.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a change that lands while binding marks the binding dirty again
            // instead of being lost.
            dirty = false;
        }
        AgreementViewModel viewModel = mViewModel;
        // Re-targets slot 0 at the current view model's body text, or unregisters it when the view
        // model is null. getBodyText() must not be null while a view model is set.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getBodyText());
        // With no view model or no value yet, setText(null) leaves the message empty.
        messageView.setText(viewModel == null ? null : viewModel.getBodyText().getValue());
    }
}
