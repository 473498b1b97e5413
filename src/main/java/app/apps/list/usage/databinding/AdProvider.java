package app.apps.list.usage.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of the app list (R.layout.bn4): the list, and the prompt and button that ask for usage access. */
public abstract class AdProvider extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button grantButton;

    @NonNull
    public final TextView grantPrompt;

    protected AdProvider(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Button grantButton, TextView grantPrompt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.grantButton = grantButton;
        this.grantPrompt = grantPrompt;
    }
}
