/*
 * Renders a native ad by letting a subclass build a root view and expose optional child views,
 * which are filled from a PageItem and collected into registerViews. createView clears that list,
 * calls getRoot, then, for each child view a getter returns, records the view's id as an extra on
 * the item and binds the matching data. registerView later passes the container and the collected
 * list to the item's groupLoader, so it relies on createView having run first. showConsumer
 * reports true once the container has finished layout.
 */
package app.ad.banner.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.state.ResultCallback
import app.reader.model.PageItem
import app.image.core.ImageLoader2
import app.crypto.strings.decryptBase64
import com.m.codec.StringDecoder
import java.lang.ref.SoftReference

/** Base class for rendering native ads into host containers. */
abstract class NativeAdRenderer : AdRender {


  /** Cached view, held through a SoftReference. */
  private var viewRef: SoftReference<View>? = null

  /**
   * Returns null before setView is called or after the garbage collector clears the soft
   * reference.
   */
  override fun getView(): View? = viewRef?.get()

  override fun setView(view: View) {
    viewRef = SoftReference(view)
  }

  private val registerViews: MutableList<View> = ArrayList()

  /**
   * Does nothing when groupLoader is null; the list handed over is whatever the most recent
   * createView collected.
   */
  override fun registerView(activity: Context, container: ViewGroup, item: PageItem) {
    val pair = item.groupLoader
    if (pair != null) {
      pair.accept(container, registerViews)
    }
  }

  open fun getCloseView(): View? = null

  override fun createView(activity: Context, container: ViewGroup, item: PageItem): View {
    // Cleared so views bound for an earlier item are not registered again with this one.
    registerViews.clear()
    // getRoot runs before every getter below.
    val root = getRoot(activity, container, item)

    item.putExtra(decryptBase64(byteArrayOf(), 151), getLayoutId())

    getMediaContainer()?.let {
      registerViews.add(it)
      item.putExtra(decryptBase64(byteArrayOf(), 116), it.id)

      it.removeAllViews()
      // addView throws if the view already has a parent, so rootView is detached first; this
      // empties that whole former parent, not just rootView.
      item.rootView.let { view ->
        val p = view.parent
        if (p is ViewGroup) {
          p.removeAllViews()
        }
      }
      // Attach the ad's media view to the media container.
      it.addView(item.rootView)
    }

    getTitleView()?.let {
      registerViews.add(it)
      item.putExtra(StringDecoder.decode(byteArrayOf(), 93), it.id)
      it.text = item.heading
    }

    getDescView()?.let {
      registerViews.add(it)
      item.putExtra(decryptBase64(byteArrayOf(), 141), it.id)
      it.text = item.address
    }

    getActionButtonView()?.let {
      registerViews.add(it)
      item.putExtra(StringDecoder.decode(byteArrayOf(), 247), it.id)
      it.text = item.description
    }

    getIconView()?.let {
      registerViews.add(it)
      item.putExtra(decryptBase64(byteArrayOf(), 174), it.id)
      ImageLoader2.getInstance().loadSimple(it, item.icon)
    }

    getLogoView()?.let {
      registerViews.add(it)
      item.putExtra(decryptBase64(byteArrayOf(), 231), it.id)
      val bitmap = item.thumbnail
      // A null or recycled bitmap is skipped, leaving the logo view's visibility as it was.
      if (bitmap != null && !bitmap.isRecycled) {
        it.visibility = View.VISIBLE
        it.setImageBitmap(bitmap)
      }
    }

    getMarkView()?.let {
      registerViews.add(it)
      item.putExtra(decryptBase64(byteArrayOf(), 5), it.id)
      // The mark is visible only when note equals this decoded value; any other value, including
      // null, hides it.
      if (item.note == decryptBase64(byteArrayOf(), 230)) {
        it.visibility = View.VISIBLE
      } else {
        it.visibility = View.GONE
      }
    }

    // Close clicks are forwarded to the item's click listener, and are ignored when it is null.
    getCloseView()?.let { closeView -> closeView.setOnClickListener { v ->
      item.getClickListener()
          ?.onClick(v) } }
    return root
  }

  open fun getLayoutId(): Int = 0

  /** Build the root view to be inserted into the container. */
  abstract fun getRoot(activity: Context, container: ViewGroup, item: PageItem): View

  open fun getMediaContainer(): ViewGroup? = null
  open fun getTitleView(): TextView? = null
  open fun getDescView(): TextView? = null
  open fun getIconView(): ImageView? = null
  open fun getLogoView(): ImageView? = null
  open fun getMarkView(): View? = null
  open fun getActionButtonView(): TextView? = null

  override fun showConsumer(container: ViewGroup, consumer: ResultCallback<Boolean>) {
    // If the container is already laid out with no layout pending, the callback fires at once.
    if (ViewCompat.isLaidOut(container) && !container.isLayoutRequested) {
      consumer.accept(true)
      return
    }

    container.addOnLayoutChangeListener(
        object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
              v: View,
              left: Int,
              top: Int,
              right: Int,
              bottom: Int,
              oldLeft: Int,
              oldTop: Int,
              oldRight: Int,
              oldBottom: Int,
          ) {
            // Removed before calling back so the consumer gets exactly one result from this
            // listener.
            v.removeOnLayoutChangeListener(this)
            consumer.accept(true)
          }
        })
  }

  companion object {
    private val TAG: String = StringDecoder.decode(byteArrayOf(), 186)
  }
}
