/*
 * Shows a feed ad as a single-image card with a 4dp corner radius and the compliance view turned
 * off. initViews clips the image frame to its outline. loadImage waits until the image view's
 * queue runs, then gives the container the widget's width and a fixed ratio, and loads the first
 * material URL through the shared loading listener. setMargin only chooses the background colour.
 */
package com.kwad.components.ad.feed.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.R;
import com.kwad.sdk.core.config.DomainRules;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.utils.AsyncTask;
import com.m.codec.zXgq;

import java.util.List;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public final class FeedBiserialImageView extends FeedImageWidget {

    public FeedBiserialImageView(@NonNull Context context) {
        super(context);
        setmIsShowComplianceView(false);
        setRadiusDp(4);
    }

    @Override
    public final void initViews() {
        super.initViews();
        View biserialImg = findViewById(R.id.ksad_feed_biserial_image);
        if (biserialImg != null) {
            // Clipping to the outline lets the view's outline crop the image corners; the null
            // check skips this when the inflated layout lacks the view.
            biserialImg.setClipToOutline(true);
        }
    }

    @Override
    public final void loadImage() {
        // Posting defers the work to the image view's queue so it runs after pending layout, when
        // getWidth() reflects the widget's measured width rather than zero.
        mImageView.post(new AsyncTask() {
            @Override
            public final void doTask() {
                ViewGroup.LayoutParams layoutParams = mImageContainer.getLayoutParams();
                layoutParams.width = getWidth();
                // The ratio is applied before the layout params are set again, so both the new
                // width and the ratio take effect in the same relayout.
                mImageContainer.setRatio(1.7857142686843872);
                mImageContainer.setLayoutParams(layoutParams);
                final List<String> picUrlList = AdInfoHelper.getMaterialUrlList(mAdInfo);
                // Only the first material URL is used; an empty list logs an error and leaves the
                // image unloaded, with no fallback image.
                if (picUrlList.size() > 0) {
                    KSImageLoader.loadFeeImage(mImageView, picUrlList.get(0), mAdTemplate, mImageLoadingListener);
                } else {
                    Log2.error(oooO0O0o.oooO0O0o(new byte[]{}, 213), zXgq.oooO0O0o(new byte[]{}, 164));
                }
            }
        });
    }

    @Override
    public final void setMargin(final int margin) {
        // A white background is applied only when DomainRules reports custom backgrounds as
        // disabled; otherwise the current background is left untouched.
        if (!DomainRules.isCustomBackgroundEnabled()) {
            setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ksad_feed_biserial_image;
    }
}
