/*
 * Renders a feed ad as description text over a single image with a logo and a dislike button,
 * inside a container held at a fixed ratio. initViews looks up the child views. bindData then
 * fills them from the ad, registers event helpers and a whole-widget click listener, and attaches
 * download tracking for download ads. All taps and helper events funnel into handleClick, which
 * turns dislike into onDislikeClicked. Any other tap reports a click type and then opens the
 * download page or the web page, unless AdClickHandler already dealt with the click.
 */
package com.kwad.components.ad.feed.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwad.components.ad.feed.FeedAdHelper;
import com.kwad.components.ad.feed.FeedDownloadActivityProxy;
import com.kwad.components.core.ad.click.AdClickAction;
import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.core.widget.KsLogoView;
import com.kwad.sdk.R;
import com.kwad.sdk.common.ui.FullScreenUtils;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.widget.OnViewEventListener;
import com.kwad.sdk.widget.RatioFrameLayout;
import com.kwad.sdk.widget.ViewEventHelper;
import com.m.codec.zXgq;

import java.util.List;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public final class FeedTextImmerseImageView extends FeedAdWidget implements View.OnClickListener,
        OnViewEventListener {

    private TextView descView;
    private ImageView imageView;
    private ImageView dislikeView;
    private KsLogoView mLogoView;

    public FeedTextImmerseImageView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ksad_feed_text_immerse_image;
    }

    @Override
    public void initViews() {
        RatioFrameLayout v = findViewById(R.id.ksad_container);
        // The ratio is fixed at 0.56 when the views are set up, before any ad data is bound.
        v.setRatio(0.56f);
        descView = (TextView) findViewById(R.id.ksad_ad_desc);
        imageView = (ImageView) findViewById(R.id.ksad_ad_image);
        dislikeView = (ImageView) findViewById(R.id.ksad_ad_dislike);
        mLogoView = findViewById(R.id.ksad_feed_logo);
    }

    @Override
    public void bindData(@NonNull AdResultData resultData) {
        super.bindData(resultData);
        descView.setText(FeedAdHelper.getDescription(mAdTemplate));
        final List<String> picUrlList = AdInfoHelper.getMaterialUrlList(mAdInfo);
        mLogoView.bindAdTemplate(mAdTemplate);

        // Only the first material URL is loaded; with none an error is logged and the image stays
        // empty, while the text and logo are still bound.
        if (picUrlList.size() > 0) {
            KSImageLoader.loadFeeImage(imageView, picUrlList.get(0), mAdTemplate);
        } else {
            Log2.error(zXgq.oooO0O0o(new byte[]{}, 233), oooO0O0o.oooO0O0o(new byte[]{}, 18));
        }
        FullScreenUtils.bindChildViews(this, descView, imageView, dislikeView);

        // Each child view gets a ViewEventHelper reporting to this widget, and the widget itself
        // gets a plain click listener, so taps outside the children still reach onClick.
        new ViewEventHelper(getContext(), descView, this);
        new ViewEventHelper(getContext(), imageView, this);
        new ViewEventHelper(getContext(), dislikeView, this);

        setOnClickListener(this);

        // Download tracking is bound only for download ads, the same case in which handleClick
        // launches the download page.
        if (AdInfoHelper.isDownloadAd(mAdInfo)) {
            bindDownloadListener();
        }
    }

    @Override
    public void onClick(View v) {
        // The default 35 covers the widget itself and any other view. For example, a tap on
        // descView gives 25, one on imageView gives 100, and one on dislikeView keeps 35.
        int clickType = 35;
        if (v == descView) {
            clickType = 25;
        } else if (v == dislikeView) {
            clickType = 35;
        } else if (v == imageView) {
            clickType = 100;
        }

        handleClick(v, clickType);
    }

    @Override
    public void onClickEvent(View v) {
        // Primary events from the helpers reuse onClick, so they get the same view-to-click-type
        // mapping.
        onClick(v);
    }

    @Override
    public void onSecondaryEvent(View v) {
        if (AdTemplateHelper.isSecondaryEventEnabled(this.mAdTemplate)) {
            // Secondary events report click type 153, but only when the ad template enables them;
            // otherwise they are dropped.
            handleClick(v, 153);
        }
    }

    private void handleClick(View v, int clickType) {
        // Dislike exits before any click reporting, so tapping it never counts as an ad click,
        // whether it came from a primary or a secondary event.
        if (v == dislikeView) {
            onDislikeClicked();
            return;
        }
        boolean handled = AdClickHandler.handleClick(
                new AdClickAction.Builder(getContext()).setAdTemplate(mAdTemplate), 1) == 1;
        // A result of 1 means AdClickHandler dealt with the click itself; the click is reported
        // and no page is launched here.
        if (handled) {
            onAdClicked(clickType);
            return;
        }
        boolean isDownload = AdInfoHelper.isDownloadAd(mAdInfo);
        // The click is reported before either page is launched, so it is recorded whichever branch
        // follows.
        onAdClicked(clickType);
        if (isDownload) {
            //App下载
            FeedDownloadActivityProxy.launch(mContext, mAdTemplate, mDownloadHelper);
        } else {
            AdWebViewActivityProxy.launch(getContext(), mAdTemplate);
        }
    }
}
