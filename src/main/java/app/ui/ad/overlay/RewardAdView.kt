/*
 * Builds the ad views for NativeAdRenderer from a RewardAdBinding: getRoot inflates the binding
 * and keeps it, and the getters then return its child views.
 */
package app.ui.ad.overlay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dlsj.mfwfyjl.R

import app.ad.banner.render.NativeAdRenderer
import app.databinding.generated.ad.RewardAdBinding
import app.reader.model.PageItem

class RewardAdView : NativeAdRenderer() {

    /**
     * Only getRoot assigns this, so every getter returns null until it has run; each new inflation
     * replaces it.
     */
    private var binding: RewardAdBinding? = null

    override fun getLayoutId(): Int = R.layout.reward_ad

    override fun getRoot(context: Context, group: ViewGroup, item: PageItem): View {
        // Inflates without attaching to group, leaving it to the caller to add the returned root.
        return RewardAdBinding.inflate(LayoutInflater.from(context), group, false)
            .also { binding = it }
            .root
    }

    override fun getCloseView(): View? = binding?.closeButton
    override fun getMarkView(): View? = binding?.mark
    override fun getLogoView(): ImageView? = binding?.logo
    override fun getMediaContainer(): ViewGroup? = binding?.mediaContainer
    override fun getActionButtonView(): TextView? = binding?.actionButton
    override fun getTitleView(): TextView? = binding?.title
}
