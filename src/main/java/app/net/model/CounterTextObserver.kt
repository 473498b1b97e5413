package app.net.model

import androidx.lifecycle.Observer
import app.net.binding.ProgressItemBinding

internal class CounterTextObserver(
    private val owner: CleanProgressFragment,
) : Observer<Int> {
    override fun onChanged(num: Int?) {
        (owner.binding as ProgressItemBinding).counterText.setText(num.toString())
    }
}
