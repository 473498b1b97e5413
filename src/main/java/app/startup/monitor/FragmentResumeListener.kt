package app.startup.monitor

import androidx.fragment.app.Fragment

/** Told when a fragment whose result it holds pauses or resumes. */
interface FragmentResumeListener {
    fun onFragmentPaused(fragment: Fragment)
    fun onFragmentResumed(fragment: Fragment)
}
