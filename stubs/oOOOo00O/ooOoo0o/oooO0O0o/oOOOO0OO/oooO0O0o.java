// Stands in for the base fragment of the immersion (system bar) library that the app carries under
// obfuscated names (not served under these names): once the view is made it styles the system bars
// through o0O0ooO() when oo0ooOO() allows it.
package oOOOo00O.ooOoo0o.oooO0O0o.oOOOO0OO;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class oooO0O0o extends Fragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (oo0ooOO()) {
            o0O0ooO();
        }
    }

    /** Styles the system bars for this fragment. */
    public void o0O0ooO() {
    }

    /** Whether the fragment styles the system bars. */
    public boolean oo0ooOO() {
        return true;
    }
}
