/*
 * Data Binding adapters let layout XML attributes set view visibility, activation, selection,
 * backgrounds, text colors, image sources, a vertical RecyclerView setup and Glide image loads.
 * Data binding calls each top-level function when its attribute values change. The functions share
 * no state. The two Glide loaders build a request from the view, choose a placeholder or
 * transformation from the attributes, and give up early if Glide cannot be obtained.
 */
@file:JvmName("BindingAdapters")

package app.binding.adapters

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.crypto.strings.Base64DecryptKt
import app.image.rounded.RoundedCornersTransform
import app.log.Logger2
import app.packageinfo.getAccentColor
import app.packageinfo.getPrimaryColor

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.m.codec.StringDecoder

@BindingAdapter("isGone")
fun setViewGone(view: View, gone: Boolean) {
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

@BindingAdapter("isActive")
fun setActive(view: View, active: Boolean) {
    view.isActivated = active
}

@BindingAdapter(value = ["enable", "enableBackground", "disEnableBackground"], requireAll = false)
fun setEnableBackground(view: View, enable: Boolean,
                        @DrawableRes enableBackground: Int = 0,
                        @DrawableRes disEnableBackground: Int = 0
) {
    // With requireAll = false, a missing drawable attribute stays 0, and setBackgroundResource(0)
    // clears the background.
    if (enable) {
        view.setBackgroundResource(enableBackground)
    } else {
        view.setBackgroundResource(disEnableBackground)
    }
}

@BindingAdapter("isSelected")
fun setViewSelected(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}

@BindingAdapter("isAnimGone")
fun setAnimGone(view: View, gone: Boolean) {
    val animVisibility = if (gone) View.GONE else View.VISIBLE
    // A transition starts only on a real change, so rebinding the same value does not animate.
    // Without a parent ViewGroup, visibility still changes but without animation.
    if (view.visibility != animVisibility) {
        (view.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        view.visibility = animVisibility
    }
}

@BindingAdapter("isDataHintColor")
fun setDataHintColor(textView: TextView, enable: Boolean) {
    val color = if (enable) {
        textView.context.getAccentColor()
    } else {
        // The disabled color is the string decoded here, parsed by Color.parseColor, which throws
        // if that string is not a valid color.
        Color.parseColor(Base64DecryptKt.decode(byteArrayOf(), 168))
    }
    textView.setTextColor(color)
}

@BindingAdapter("isDataTextColor")
fun setDataTextColor(textView: TextView, enable: Boolean) {
    // Enabled text uses the primary color and disabled text uses the accent color, the reverse of
    // the hint adapter's enabled case.
    val color = if (enable) textView.context.getPrimaryColor() else {
        textView.context.getAccentColor()
    }
    textView.setTextColor(color)
}

/**
 * Data binding picks between the two android:src adapters by the bound value's type: an Int
 * resource id or a Bitmap.
 */
@BindingAdapter("android:src")
fun setSrcResource(iv: ImageView, srcResId: Int) {
    iv.setImageResource(srcResId)
}

@BindingAdapter("android:src")
fun setSrcBitmap(iv: ImageView, bitmap: Bitmap) {
    iv.setImageBitmap(bitmap)
}

@BindingAdapter(value = ["bindVerticalLayout", "stackFromEnd"], requireAll = false)
fun bindVerticalLayout(recyclerView: RecyclerView, listAdapter: RecyclerView.Adapter<*>?, stackFromEnd: Boolean = false) {
    // A null adapter leaves the RecyclerView exactly as it was. Otherwise each bind installs a
    // fresh vertical LinearLayoutManager.
    if (listAdapter == null) return
    val mLayoutManager = LinearLayoutManager(recyclerView.context)
    // With stackFromEnd true, items fill from the bottom, as in a chat list.
    mLayoutManager.stackFromEnd = stackFromEnd
    mLayoutManager.orientation = RecyclerView.VERTICAL
    recyclerView.layoutManager = mLayoutManager
    recyclerView.itemAnimator = DefaultItemAnimator()
    recyclerView.adapter = listAdapter
    recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
}

@BindingAdapter(value = ["imageFromUrl", "circleCrop", "placeHolder"], requireAll = false)
fun loadImageFromUrl(
    imageView: ImageView,
    url: String?,
    circleCrop: Boolean? = false,
    placeHolder: Drawable?,
) {
    // A null or empty URL skips Glide and shows the placeholder directly, which may itself be
    // null.
    if (url.isNullOrEmpty()) {
        imageView.setImageDrawable(placeHolder)
        return
    }
    val request: RequestManager
    try {
        // If Glide.with throws, the error is logged and the view keeps its current image.
        request = Glide.with(imageView)
    } catch (e: Throwable) {
        Logger2.error(StringDecoder.decode(byteArrayOf(), 111) + e.message)
        return
    }
    var loader = request.load(url)
    if (placeHolder != null) {
        // The same drawable serves as both placeholder and error image.
        loader = loader.placeholder(placeHolder).error(placeHolder)
    }
    // A null circleCrop counts as false, so the image is center-cropped.
    if (circleCrop == true) {
        loader = loader.circleCrop()
    } else {
        loader = loader.centerCrop()
    }

    loader.into(imageView)
}

@BindingAdapter(value = ["url", "circle", "corners", "leftTopCorners", "leftBottomCorners", "rightBottomCorners",
    "rightTopCorners", "defResId", "errResId", "thumbnail"], requireAll = false
)
fun loadImage(view: ImageView, url: String?,
    circle: Boolean = false,
    corners: Int = 0,
    leftTopCorners: Int = 0,
    leftBottomCorners: Int = 0,
    rightBottomCorners: Int = 0,
    rightTopCorners: Int = 0,
    @DrawableRes defResId: Int = 0,
    @DrawableRes errResId: Int = defResId,
    thumbnail: Float = 1.0f,
) {
    val activity = view.context as? Activity
    // The destroyed check runs only when the context is an Activity. Other contexts go on to
    // Glide.
    if (activity?.isDestroyed == true) {
        return
    }
    // Fallback transformation follows the view's scale type
    val optional: BitmapTransformation = when (view.scaleType) {
        ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
        ImageView.ScaleType.FIT_CENTER -> FitCenter()
        else -> CenterCrop()
    }
    val request: RequestManager
    try {
        request = Glide.with(view)
    } catch (e: Throwable) {
        Logger2.error(StringDecoder.decode(byteArrayOf(), 124) + e.message)
        return
    }
    val loader: RequestBuilder<Drawable> = request.load(url)
    // Shape precedence is circle, then uniform corners, then per-corner radii, then the scale-type
    // fallback. For example, circle=false, corners=8, leftTopCorners=4 gives RoundedCorners(8) and
    // ignores the per-corner value.
    val option: BitmapTransformation = if (circle) {
        CircleCrop()
    } else if (corners > 0) {
        RoundedCorners(corners)
    } else if (leftTopCorners > 0 || leftBottomCorners > 0 || rightTopCorners > 0 || rightBottomCorners > 0) {
        // The radii are passed in the order left-top, left-bottom, right-top, right-bottom, which
        // differs from the attribute order.
        RoundedCornersTransform(
            view.context,
            leftTopCorners.toFloat(),
            leftBottomCorners.toFloat(),
            rightTopCorners.toFloat(),
            rightBottomCorners.toFloat(),
        )
    } else {
        optional
    }
    // errResId defaults to defResId, so a failed load shows the placeholder unless a separate
    // error resource is bound.
    loader.transform(option)
        .placeholder(defResId)
        .error(errResId)
        .into(view)
}
