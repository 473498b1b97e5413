/*
 * Shows a tips card on a live-end reward page. initView finds the container and title view and
 * registers this presenter as the click listener. bindModel fills the title from the ad template's
 * card-tips info. playAnimation runs a three-step animation and reports through the callback when
 * it ends or is cancelled. initView must run before bindModel, because titleView is only looked up
 * there.
 */
package com.kwad.components.ad.reward.liveend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AsyncTask;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class CardTipsPresenter extends BasePresenter implements View.OnClickListener {
    private TextView titleView;
    private RewardCallerContext callerContext;

    /**
     * Plays three animators one after another, for 3000 ms in total: 500 ms toward the negative of
     * a dimension-resource offset, a 2500 ms hold from 1 to 1, then 500 ms back to 0. Returns null
     * for a null view so callers can skip animating.
     */
    private static Animator createTipsAnimator(final View view) {
        if (view == null) {
            return null;
        }
        int translationY = view.getContext().getResources().getDimensionPixelSize(R.dimen.ksad_live_card_tips_animation_y);
        // Ease-out curve used by the first and last steps; the hold step keeps the default
        // interpolator.
        Interpolator enterInterpolator = PathInterpolatorCompat.create(0F, 0F, 0.58F, 1F);

        ObjectAnimator enterFloat = ObjectAnimator.ofFloat(view,
                Base64DecryptKt.decrypt(new byte[]{}, 180), -translationY).setDuration(500L);
        enterFloat.setInterpolator(enterInterpolator);
        ObjectAnimator delayFloat = ObjectAnimator.ofFloat(view,
                NativeStringDecoder.decode(new byte[]{}, 192), 1F, 1F).setDuration(2500L);
        ObjectAnimator endFloat = ObjectAnimator.ofFloat(view,
                NativeStringDecoder.decode(new byte[]{}, 68), 0F).setDuration(500L);
        endFloat.setInterpolator(enterInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(enterFloat, delayFloat, endFloat);
        return animatorSet;
    }

    /**
     * With no container view there is nothing to animate, so the callback fires right away.
     * Otherwise the start is posted to the container's queue after a fixed 500 ms.
     */
    public final void playAnimation(final FinishCallback finishCallback, long delay) {
        final Animator animator = createTipsAnimator(containerView);
        if (animator == null) {
            finishCallback.onFinish();
            return;
        }
        // Both cancel and end lead to onFinish, so the caller is told whether or not the sequence
        // completes.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (finishCallback != null) {
                    finishCallback.onFinish();
                }
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (finishCallback != null) {
                    finishCallback.onFinish();
                }
            }
        });
        containerView.postDelayed(new AsyncTask() {
            @Override
            public final void doTask() {
                animator.start();
            }
        }, 500L);
    }

    @Override
    public final void bindModel(LiveEndData pageData) {
        super.bindModel(pageData);
        // A null template leaves the title as it is.
        AdTemplate adTemplate = pageData.getAdTemplate();
        if (adTemplate != null) {
            // Only a non-null headline replaces the text, and only once initView has found the
            // title view.
            String headline = AdInfoHelper.getCardTipsInfo(adTemplate).title;
            if (headline != null && titleView != null) {
                titleView.setText(headline);
            }
        }
    }

    public final void initView(ViewGroup rootView) {
        super.setupContainerView(rootView, R.id.ksad_card_tips_view, R.id.ksad_card_tips_root);
        // The title lookup happens only once, so repeated initView calls keep the first view
        // found.
        if (titleView == null) {
            titleView = (TextView) containerView.findViewById(R.id.ksad_card_tips_title);
        }
        containerView.setOnClickListener(this);
    }

    @Override
    public final ViewGroup getRootView() {
        return containerView;
    }

    @Override
    public final void onClick(View v) {
        // Only clicks on the container are passed to the caller context, always with the same
        // fixed arguments.
        if (v.equals(containerView)) {
            callerContext.handleClick(1, callerContext.mContext, 1, 1);
        }
    }

    public interface FinishCallback {
        void onFinish();
    }

    public CardTipsPresenter(RewardCallerContext callerContext) {
        this.callerContext = callerContext;
    }
}
