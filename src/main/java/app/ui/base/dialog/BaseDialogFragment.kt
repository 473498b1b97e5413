/*
 * Finds the binding class from the subclass's type argument by reflection and calls its static
 * inflate in onCreateView. It keeps the result until onDestroyView. The theme is applied in
 * onCreate and the window animations in onStart.
 */
package app.ui.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A dialog whose content is the view holder [VH] named as its type argument, made by that class's
 * static `inflate(inflater, parent, attachToParent)`; [getThemeResId] and [getAnimationResId] are -1
 * for the defaults.
 */
abstract class BaseDialogFragment<VH : ViewBinding> : DialogFragment() {

    private var holder: VH? = null

    abstract fun findCachedView(id: Int): View?

    abstract fun clearViewCache()

    abstract fun getAnimationResId(): Int

    abstract fun getThemeResId(): Int

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    fun viewHolder(): VH = holder!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getThemeResId() != -1) setStyle(STYLE_NO_TITLE, getThemeResId())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The concrete class must extend BaseDialogFragment<SomeBinding> directly. With an
        // intermediate subclass, genericSuperclass is not a ParameterizedType and the cast throws
        // ClassCastException.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VH>
        val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        return (inflate.invoke(null, inflater, container, false) as VH).also { holder = it }.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then. dialog is null when the
        // fragment is not shown as a dialog.
        if (getAnimationResId() != -1) dialog?.window?.setWindowAnimations(getAnimationResId())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        holder = null
    }
}
