/*
 * Click handler that finishes the activity hosting the given fragment.
 */
package app.chart.ui

import android.view.View

class CloseClickListener(val fragment: GridListFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.requireActivity().finish()
    }
}
