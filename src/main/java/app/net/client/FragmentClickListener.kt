/*
 * Clicks need the host TipFragment attached to an AppCompatActivity; otherwise requireActivity or
 * the cast throws.
 */
package app.net.client

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.Registry

class FragmentClickListener(
    private val host: TipFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        TipFragment.DEFAULT_INDEX
        (host.requireActivity() as AppCompatActivity)
        Registry
    }
}
