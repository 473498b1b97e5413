package ui.viewutil

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.oh.xbt.StringDecoder

/** 设置将 [View] [setVisibility] 为 [View.GONE]. */
fun View.setGone(): Unit = this.setVisibility(View.GONE)

/** 设置将 [View] [setVisibility] 为 [View.VISIBLE]. */
fun View.setVisible(): Unit = this.setVisibility(View.VISIBLE)

/** 弹出 this [View] 所在的软键盘.
 *
 * @receiver 要弹出软键盘的 View, 必须在一个 Context 范围内.
 */
fun View.showKeyboard() {
    (context.getSystemService(StringDecoder.decode(byteArrayOf(), 162)) as InputMethodManager).showSoftInput(this, 0)
}

/** 隐藏 this [View] 所在的软键盘.
 *
 * @receiver 要隐藏其软键盘的 View, 必须在一个 Context 范围内.
 */
fun View.hideKeyboard() {
    (context.getSystemService(StringDecoder.decode(byteArrayOf(), 79)) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/** 获取 [RecyclerView.ViewHolder] 的一次性 adapter position (当前数据索引), 当获取失败时返回 [RecyclerView.NO_POSITION].
 *
 * @param action 若获取成功后执行, 注意不要跨线程使用这个值, 因为可能过会就过时了
 * @see RecyclerView.ViewHolder.getAdapterPosition
 */
inline fun RecyclerView.ViewHolder.withAdapterPosition(action: (position: Int) -> Unit) = adapterPosition.also {
    if (it != RecyclerView.NO_POSITION) action.invoke(it)
}


/** 修改 [View] 的 [ViewGroup.LayoutParams] 并重新布局, 返回修改后的 LayoutParams; 无 LayoutParams 时返回 null. */
inline fun View.modifyLayoutParams(transform: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams) = layoutParams?.let {
    val newParams = it.transform()
    this.layoutParams = newParams
    this.requestLayout()
    newParams
}

/** 从父布局中移除 this [View], 父布局不是 [ViewGroup] 时返回 false. */
fun View.detachFromParent(): Boolean = (parent as? ViewGroup)?.let {
    it.removeView(this)
    true
} ?: false

/** 软键盘高度超过根布局高度的 1/4 时视为弹出: 滚动使 [contentView] 底部露出; 否则复位滚动. */
private fun View.adjustScrollForKeyboard(
    contentView: View,
    onKeyboardShown: (() -> Unit)?,
    onKeyboardHidden: (() -> Unit)?
) {
    val r = Rect()
    this.getWindowVisibleDisplayFrame(r)
    val screenHeight = this.rootView.height
    val keypadHeight = screenHeight - r.bottom
    if (keypadHeight > screenHeight / 4) {
        val location = IntArray(2)
        contentView.getLocationInWindow(location)
        this.scrollTo(0, location[1] + contentView.height - r.bottom)
        onKeyboardShown?.invoke()
    } else {
        onKeyboardHidden?.invoke()
        this.scrollTo(0, 0)
    }
}

/** 监听布局变化, 在软键盘弹出/收起时调整滚动并回调. */
fun View.addKeyboardListener(contentView: View, onKeyboardShown: (() -> Unit)? = null, onKeyboardHidden: (() -> Unit)? = null){
    val listener = ViewTreeObserver.OnGlobalLayoutListener { adjustScrollForKeyboard(contentView, onKeyboardShown, onKeyboardHidden) }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
}
