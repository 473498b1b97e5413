package app.ad.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.main.core.ads.nativead.model.AdInfo
import app.main.core.ads.nativead.view.BaseNativeAdView
import app.main.feature.ad.databinding.NativeAdLayoutBinding
import com.dlsj.mfwfyjl.R

class NativeAdView : BaseNativeAdView() {

    override fun getLayoutId(): Int = R.layout.o09

    private var binding: NativeAdLayoutBinding? = null

    override fun getRoot(context: Context, parent: ViewGroup, adInfo: AdInfo): View {
        binding = NativeAdLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding!!.root
    }

    override val logoView: ImageView? get() = binding?.logo
    override val titleView: TextView? get() = binding?.title
    override val actionButtonView: TextView? get() = binding?.actionButton
    override val markView: View? get() = binding?.markView
    override val mediaContainer: ViewGroup? get() = binding?.mediaContainer
    override val closeView: View? get() = binding?.closeButton
}
