/*
 * Binds a TimeViewModel to a page layout. The model's time LiveData drives the title TextView's
 * text, and on a full invalidation the subtitle TextView gets a rounded-rectangle GradientDrawable
 * background. Pending work is kept as bits in mDirtyFlags: 0x1 means the time value changed, 0x2
 * means the model was replaced, and 0x4 means a full invalidation. onChangeTime, setData and
 * invalidateAll set these bits, and each leads to a rebind. executeBindings then takes and clears
 * the bits under the lock and does only the work they call for.
 */
package app.binding.page

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.core.widget.BR
import app.widget.viewmodel.TimeViewModel
import app.display.cutout.config.CutoutConfig
import app.drawable.config.model.AppContextHolder
import app.config.model.ShapeType
import app.lib.common.android.util.log.Logger2
import com.welbetra.InsetView
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder
import java.util.Objects

open class ShapeViewBindingImpl : PageBinding {
    /**
     * Pending-change bits. They are read and written only inside synchronized(this), and zero
     * means nothing is waiting to be bound.
     */
    private var mDirtyFlags: Long
    private val mboundView0: ConstraintLayout
    private val mboundView1: TextView get() = subtitleView
    private val mboundView2: TextView get() = titleView
    public override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear the flags together, so a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val data = this.data
        var dataTimeValue: String? = null
        // Mask 7 covers all three bits, so the subscription is refreshed whether the value, the
        // model or everything changed. Registering under local id 0 routes later value changes to
        // onFieldChange(0, ...). Passing null when there is no model drops the old subscription.
        if (dirtyFlags and 7 != 0L) {
            run {
                val data_Time: MutableLiveData<String>? =
                    if (data != null) data.time else null
                updateLiveDataRegistration(0, data_Time)
                if (data_Time != null) {
                    dataTimeValue = data_Time.value
                }
            }
        }
        // Only bit 0x4 rebuilds the background. For example, setData alone leaves flags at 2, and
        // 2 and 4 is 0, so this block is skipped.
        if ((dirtyFlags and 4) != 0L) {
            run {
                val config = CutoutConfig(ShapeType.RECTANGLE)
                val builder = config.config
                Objects.requireNonNull(builder)
                // Reflection is used only when no Application is cached yet. The result is stored
                // in AppContextHolder, so later passes skip the lookup. If both reflective calls
                // fail, binding throws IllegalStateException.
                var application: Application? = AppContextHolder.application
                if (application == null) {
                    Logger2.logInfo("DrawableBuilder", "reflectContext called")
                    try {
                        val activityThread = Class.forName("android.app.ActivityThread")
                        val method = activityThread.getMethod("currentApplication")
                        application = method.invoke(null) as Application
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            val activityThread1 = Class.forName("android.app.AppGlobals")
                            val method1 = activityThread1.getMethod("getInitialApplication")
                            application = method1.invoke(null) as Application
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            throw IllegalStateException("reflect Context error,高版本废弃反射后建议自己赋值")
                        }
                    }
                    AppContextHolder.application = application
                }
                // Converts 8 dp to pixels; at a density of 2.75 this gives 22 px.
                builder.cornerRadius =
                    8.0f * application!!.resources.displayMetrics.density
                // Stays 0, which is fully transparent, when the decoded string is empty or
                // Color.parseColor rejects it.
                var color = 0
                val str = NativeStringDecoder.decodeString(byteArrayOf(), 65)
                Objects.requireNonNull(builder)
                if (str!!.isNotEmpty()) {
                    try {
                        color = Color.parseColor(str.trim())
                    } catch (e4: Exception) {
                        e4.printStackTrace()
                    }
                }
                builder.color = color
                Objects.requireNonNull(builder)
                val drawable = GradientDrawable()
                drawable.setColor(builder.color)
                // A zero radius is left unset, so the drawable keeps square corners.
                if (builder.cornerRadius != 0.0f) {
                    drawable.cornerRadius = builder.cornerRadius
                }
                drawable.shape = builder.shape
                mboundView1.background = drawable
            }
        }
        // Runs for any bit. With no model or no value, the title text is set to null.
        if ((dirtyFlags and 7) != 0L) {
            run {
                TextViewBindingAdapter.setText(mboundView2, dataTimeValue)
            }
        }
    }

    /**
     * Only a whole-object notification (BR._all) marks bit 0x1, and returning true lets the base
     * binding schedule a rebind. Any other field id is ignored.
     */
    private fun onChangeTime(Data_Time: MutableLiveData<String>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    /**
     * Marks bit 0x2. The old time subscription is swapped for the new model's one during the next
     * executeBindings.
     */
    override fun setData(Data: TimeViewModel?) {
        this.data = Data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.data)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags with 0x4 instead of OR-ing it in. Because executeBindings masks with 7,
     * this still rewrites the text as well as the background.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4.toLong()
        }
        requestRebind()
    }

    /**
     * Local id 0 is the only observed field, matching the registration made in executeBindings.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeTime(observable as MutableLiveData<String>, fieldId)
        }
        return false
    }

    /**
     * Returns false for any id other than BR.data, so the caller knows this binding has no such
     * variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.data == variableId) {
            setData(variable as TimeViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps layout view ids to slots 3 to 6 of the array built by mapBindings.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.dtx, 3)
            sViewsWithIds.put(R.id.c05, 4)
            sViewsWithIds.put(R.id.bjl, 5)
            sViewsWithIds.put(R.id.hdb, 6)
        }
    }

    /**
     * mapBindings fills seven slots, indexed 0 to 6, which the private constructor casts to their
     * view types.
     */
    constructor(
        bindingComponent: DataBindingComponent?, root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ) :
            super(bindingComponent, root, 1, bindings[6] as FrameLayout, bindings[4] as InsetView, bindings[2] as TextView, bindings[1] as TextView, bindings[3] as View, bindings[5] as View) {
        // -1 sets every bit, but invalidateAll below overwrites it with 0x4 before any binding
        // runs.
        mDirtyFlags = -1
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView1.tag = null
        mboundView2.tag = null
        setRootTag(root)
        // Must come last, so the first executeBindings sees bit 0x4 and builds the background.
        invalidateAll()
    }
}
