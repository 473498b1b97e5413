/*
 * Writes each Int the observed LiveData emits into the counter text of CleanProgressFragment.
 */
package app.net.model

import androidx.lifecycle.Observer

internal class CounterTextObserver(
    private val owner: CleanProgressFragment,
) : Observer<Int> {
    override fun onChanged(num: Int?) {
        owner.binding.counterText.setText(num.toString())
    }
}
