/*
 * Gives NativeAdRenderer the native_ad layout and the logo, title, action, mark, media and close
 * views inside it, all taken from a view binding inflated in getRoot.
 */
package app.ad.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.reader.model.PageItem
import app.ad.banner.render.NativeAdRenderer
import app.databinding.generated.ad.NativeAdBinding
import com.dlsj.mfwfyjl.R

class NativeAdView : NativeAdRenderer() {

    override fun getLayoutId(): Int = R.layout.native_ad

    /**
     * Set by getRoot, and each call replaces it. The view getters return null before the first
     * call and afterwards refer to the most recently inflated layout.
     */
    private var binding: NativeAdBinding? = null

    override fun getRoot(context: Context, parent: ViewGroup, adInfo: PageItem): View {
        binding = NativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding!!.root
    }

    override fun getLogoView(): ImageView? = binding?.logo
    override fun getTitleView(): TextView? = binding?.title
    override fun getActionButtonView(): TextView? = binding?.actionButton
    override fun getMarkView(): View? = binding?.mark
    override fun getMediaContainer(): ViewGroup? = binding?.mediaContainer
    override fun getCloseView(): View? = binding?.closeButton
}
