// Stands in for the immersion library's per-fragment delegate and bar (obfuscated in the app, not
// served under these names): the status bar's font colour, applied to the fragment's window.
package oOOOo00O.ooOoo0o.oooO0O0o;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ooOOooO0_2 {
    public final Bar oOO0o0Oo_3;

    public ooOOooO0_2(Fragment fragment) {
        oOO0o0Oo_3 = new Bar(fragment);
    }

    public static final class Params {
        public int ooOOooO0;
        public boolean OooOo;
        boolean darkFont;
    }

    public static final class Bar {
        private final Fragment fragment;
        public final Params oOOO0o0O = new Params();
        public boolean oOOOO0OO;

        Bar(Fragment fragment) {
            this.fragment = fragment;
        }

        /** Dark status bar font (the alpha applies where the system can't darken the font). */
        public Bar o0OOo00(boolean darkFont, float alpha) {
            oOOO0o0O.darkFont = darkFont;
            return this;
        }

        /** Applies the settings to the window. */
        public void oOoOo00O() {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            Window window = activity.getWindow();
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = oOOO0o0O.darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
