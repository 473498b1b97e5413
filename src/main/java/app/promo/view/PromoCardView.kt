/*
 * Supplies the layout and child views for a native ad card that plays a looping Lottie animation.
 * getRoot inflates the binding, and every view getter reads that binding, so calling a getter
 * before getRoot throws because the lateinit field is still unset.
 */
package app.promo.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.reader.model.PageItem
import app.ad.banner.render.NativeAdRenderer
import app.promo.databinding.PromoCardBinding
import com.airbnb.lottie.LottieDrawable
import com.dlsj.mfwfyjl.R

class PromoCardView : NativeAdRenderer() {

    /**
     * Set only in getRoot; each call replaces it, so the getters return views from the most
     * recently inflated card.
     */
    private lateinit var binding: PromoCardBinding

    override fun getRoot(context:Context, container: ViewGroup, pageItem: PageItem): View {
        binding = PromoCardBinding.inflate(LayoutInflater.from(context), container, false)
        // 初始化 Lottie
        binding.lottie.setAnimation(R.raw.m81) // 放在 res/raw
        binding.lottie.repeatCount = LottieDrawable.INFINITE
        binding.lottie.playAnimation()
        return binding.root
    }

    override fun getTitleView(): TextView = binding.title
    override fun getDescView(): TextView = binding.descView
    override fun getIconView(): ImageView = binding.iconView
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
    override fun getCloseView(): View = binding.closeView
    override fun getLogoView(): ImageView = binding.logoView

    override fun getLayoutId() = R.layout.okp
}
