package app.databinding.impl.lifecycle.observer

class DispatchAction(
    val v: String,
    val source: String,
    val actInfo: ActivityProvider?,
    val c: Int,
    val onTapAction: DelegatingListener,
) : () -> Unit {
    override fun invoke() {
        SettingsHolder.getStore()?.launch(v, source, actInfo, c, onTapAction)
    }
}
