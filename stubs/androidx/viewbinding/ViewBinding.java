// Stands in for the androidx view-binding runtime (androidx.databinding:viewbinding, not served
// here): the interface that every binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
