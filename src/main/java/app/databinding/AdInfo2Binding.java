/*
 * Holds the seven views of an inflated page as final fields, each found once by id in the
 * constructor after the base class has taken the component and root. Callers then fill the three
 * RecyclerViews, the VerticalProgressView and the text views directly through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.view.binding.ActionLogger;

import com.dlsj.mfwfyjl.R;
import com.selradex.widget.progress.VerticalProgressView;

/** Binding of the device, CPU and battery page (R.layout.jju): its three lists, the memory gauge and its texts; it takes no variables. */
public class AdInfo2Binding extends ActionLogger {
    @NonNull
    public final RecyclerView alignedTextList;

    @NonNull
    public final RecyclerView downloadList;

    @NonNull
    public final RecyclerView imageTextList;

    @NonNull
    public final VerticalProgressView progressBar;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final FrameLayout listContainer;

    /**
     * A null bindingComponent is accepted and passed through unchanged to the base.
     */
    public AdInfo2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Every id must exist under root: findViewById returns null for a missing id, and that
        // null would sit in a field marked @NonNull until its first use fails.
        this.alignedTextList = root.findViewById(R.id.info_aligned_text_list);
        this.downloadList = root.findViewById(R.id.info_download_list);
        this.imageTextList = root.findViewById(R.id.info_image_text_list);
        this.progressBar = root.findViewById(R.id.info_progress);
        this.percentText = root.findViewById(R.id.info_percent);
        this.detailText = root.findViewById(R.id.info_detail);
        this.listContainer = root.findViewById(R.id.info_list_container);
    }
}
