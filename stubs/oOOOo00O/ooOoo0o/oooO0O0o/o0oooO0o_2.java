// Stands in for the immersion library's retriever (obfuscated in the app, not served under these
// names): finds or adds the headless fragment under a tag that keeps a fragment's bar settings.
package oOOOo00O.ooOoo0o.oooO0O0o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class o0oooO0o_2 {
    /** Prefix of the tags of the headless fragments. */
    public final String oOO0o0Oo = o0oooO0o_2.class.getName();

    public static final class oOO0o0Oo {
        public static final o0oooO0o_2 oooO0O0o = new o0oooO0o_2();
    }

    /** The headless fragment that holds the bar settings of a fragment. */
    public static final class BarFragment extends Fragment {
        public ooOOooO0_2 oOO0o0Oo;
    }

    public BarFragment oooO0O0o(FragmentManager fm, String tag) {
        Fragment found = fm.findFragmentByTag(tag);
        if (found instanceof BarFragment) {
            return (BarFragment) found;
        }
        BarFragment fragment = new BarFragment();
        fm.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        return fragment;
    }
}
