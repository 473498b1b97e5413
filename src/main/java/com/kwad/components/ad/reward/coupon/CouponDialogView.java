/*
 * Renders the coupon card inside the reward dialog and drives its animation sequence. The
 * constructor inflates the layout and looks up its subviews. onBind fills the texts from the first
 * coupon of the ad's product info and then, once posted, plays the card's enter animation, reports
 * ad action 169, fades the background and, after RewardConfig.durationMillis, plays the exit set.
 * That exit set takes several card properties from 1 to 0 and, when possible, animates two more by
 * the offset to sourceLocation. The end of the exit calls Listener.onClose, and a tap on the
 * action button calls Listener.onActionClick.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.liveend.BaseRewardView;
import com.kwad.components.ad.reward.liveend.LiveEndData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.detect.ContextHelper;
import com.kwad.sdk.ui.utils.FullScreenUtils;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class CouponDialogView extends BaseRewardView implements View.OnClickListener {
    private final ViewGroup rootView;
    private ImageView bgView;
    private View cardView;
    private TextView titleView;
    private TextView contentView;
    private TextView descView;
    private Button actionButton;
    /**
     * Optional screen point read as {x, y}; used only by the exit animation and ignored when it
     * has fewer than two entries.
     */
    private int[] sourceLocation;

    /**
     * Set by the owning fragment right after construction; every callback path checks it for null.
     */
    @Nullable
    private Listener listener;

    /**
     * Inflated with attachToRoot false, so the caller places the root. bindViews then expects the
     * layout's ids to exist, above all the action button, which is used without a null check.
     */
    public CouponDialogView(Context context, @Nullable  ViewGroup parent, @Nullable  int[] sourceLocation) {
        this.sourceLocation = sourceLocation;
        this.rootView = (ViewGroup)ContextHelper.inflate(context, R.layout.ksad_reward_coupon_dialog, parent, false);
        this.bindViews(this.rootView);
    }

    /**
     * Runs from the view's current getAlpha() value down to 0 over the given milliseconds, so a
     * view that is already partly faded continues from where it is.
     */
    private static Animator createFadeOutAnimator(ImageView view, long duration) {
        float alpha = view.getAlpha();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, NativeStringDecoder.decodeString(new byte[]{}, 71), new float[]{alpha, 0.0F});
        animator.setDuration(duration);
        return animator;
    }

    /**
     * A null model, which fromTemplate returns when the ad has no coupon, leaves every text at the
     * layout's default; each view is also null-checked on its own.
     */
    private void bindViewModel(CouponViewModel viewModel) {
        if (viewModel != null) {
            if (this.titleView != null) {
                this.titleView.setText(viewModel.getTitle());
            }
            if (this.contentView != null) {
                this.contentView.setText(viewModel.buildValueText(this.rootView.getContext()));
            }
            if (this.descView != null) {
                this.descView.setText(viewModel.getBaseText());
            }
            if (this.actionButton != null) {
                this.actionButton.setText(viewModel.getActionWords());
            }
        }
    }

    private void bindViews(ViewGroup root) {
        this.cardView = root.findViewById(R.id.ksad_coupon_dialog_card);
        this.bgView = (ImageView) root.findViewById(R.id.ksad_coupon_dialog_bg);
        this.titleView = (TextView) root.findViewById(R.id.ksad_coupon_dialog_title);
        this.contentView = (TextView) root.findViewById(R.id.ksad_coupon_dialog_content);
        this.descView = (TextView) root.findViewById(R.id.ksad_coupon_dialog_desc);
        this.actionButton = (Button) root.findViewById(R.id.ksad_coupon_dialog_btn_action);
        this.actionButton.setOnClickListener(this);
    }

    /**
     * The dialogView argument is ignored; the call only delegates to buildEnterSet.
     */
    public static Animator createEnterAnimator(CouponDialogView dialogView, View view) {
        return buildEnterSet(view);
    }

    /**
     * Everything in the returned set starts together. Two properties go from 1 to 0 on the same
     * curve; a nested sequence first holds a property at 1 and then takes one from 1 to 0; and,
     * when a target point exists, two more properties animate to the offset toward it.
     */
    private Animator buildExitAnimator(View view) {
        Interpolator shrinkInterpolator = PathInterpolatorCompat.create(0.89F, 0.02F, 0.72F, 1.0F);
        ObjectAnimator firstShrinkAnimator = ObjectAnimator.ofFloat(view, NativeStringDecoder.decodeString(new byte[]{}, 173), new float[]{1.0F, 0.0F});
        ObjectAnimator secondShrinkAnimator = ObjectAnimator.ofFloat(view, NativeStringDecoder.decodeString(new byte[]{}, 137), new float[]{1.0F, 0.0F});
        firstShrinkAnimator.setInterpolator(shrinkInterpolator);
        secondShrinkAnimator.setInterpolator(shrinkInterpolator);
        ObjectAnimator moveXAnimator = null;
        ObjectAnimator moveYAnimator = null;
        // Move the card towards the source location when one was given.
        if (this.sourceLocation != null && this.sourceLocation.length >= 2) {
            // End values are the differences between sourceLocation and the card's current screen
            // position. For a source of {100, 1800} and a card at {300, 900} they are -200 and
            // 900. If the screen position is unavailable, the move is skipped.
            int[] viewLocation = FullScreenUtils.getLocationOnScreen(view);
            if (viewLocation != null) {
                Interpolator moveInterpolator = PathInterpolatorCompat.create(0.33F, 0.0F, 0.83F, 1.0F);
                moveXAnimator = ObjectAnimator.ofFloat(view, Base64DecryptKt.decryptBase64(new byte[]{}, 28), new float[]{this.sourceLocation[0] - viewLocation[0]});
                moveYAnimator = ObjectAnimator.ofFloat(view, NativeStringDecoder.decodeString(new byte[]{}, 26), new float[]{this.sourceLocation[1] - viewLocation[1]});
                moveXAnimator.setInterpolator(moveInterpolator);
                moveYAnimator.setInterpolator(moveInterpolator);
            }
        }

        // Going from 1 to 1, this animator changes nothing visible and only delays the fade that
        // follows it inside fadeSet.
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(view, Base64DecryptKt.decryptBase64(new byte[]{}, 3), new float[]{1.0F, 1.0F});
        holdAnimator.setDuration(200L);
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, Base64DecryptKt.decryptBase64(new byte[]{}, 64), new float[]{1.0F, 0.0F});
        fadeAnimator.setDuration(200L);
        AnimatorSet fadeSet = new AnimatorSet();
        fadeSet.playSequentially(new Animator[]{holdAnimator, fadeAnimator});
        AnimatorSet exitSet = new AnimatorSet();
        exitSet.setDuration(500L);
        // moveYAnimator is only ever set together with moveXAnimator, so checking one decides
        // between the five-animator and three-animator sets.
        if (moveXAnimator != null) {
            exitSet.playTogether(new Animator[]{firstShrinkAnimator, secondShrinkAnimator, fadeSet, moveXAnimator, moveYAnimator});
        } else {
            exitSet.playTogether(new Animator[]{firstShrinkAnimator, secondShrinkAnimator, fadeSet});
        }

        return exitSet;
    }

    public static ImageView getBgView(CouponDialogView dialogView) {
        return dialogView.bgView;
    }

    /**
     * The end listener removes itself so a reused animator cannot call onClose twice, then asks
     * the owner to close; CouponDialogFragment responds by dismissing.
     */
    private void playExitAnimation() {
        final Animator exitAnimator = this.buildExitAnimator(this.cardView);
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                exitAnimator.removeListener(this);
                if (CouponDialogView.this.listener != null) {
                    CouponDialogView.this.listener.onClose();
                }

            }
        });
        exitAnimator.start();
    }

    public final void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBind(final LiveEndData data) {
        super.onBind(data);
        // Only the first coupon in the product's coupon list is shown, taken from the template
        // stored on the data object.
        this.bindViewModel(CouponViewModel.fromTemplate(data.getAdTemplate()));
        // Read once here, so the background fade length and the exit delay are the same value. The
        // default 3000 gives a 3000 ms fade and an exit that starts 3000 ms after the enter
        // animation ends.
        final long showDuration = RewardConfig.durationMillis.getValue();
        // View.post defers building and starting the animators until the view is attached and the
        // current message has been handled.
        this.rootView.post(new AsyncTask() {
            @Override
            public final void doTask() {
                final Animator enterAnimator = CouponDialogView.createEnterAnimator(CouponDialogView.this, CouponDialogView.getCardView(CouponDialogView.this));
                enterAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Removing the listener first keeps the report, the fade and the exit
                        // timer from being scheduled again if the animator is reused.
                        enterAnimator.removeListener(this);
                        // Reports action code 169 for the ad once the card has fully entered,
                        // before the background fade begins.
                        AdLogReporter.reportAction(data.getAdTemplate(), 169, null);
                        CouponDialogView.createBgFadeOutAnimator(CouponDialogView.this, CouponDialogView.getBgView(CouponDialogView.this), showDuration).start();
                        // The fade and this timer start together with the same duration, so the
                        // exit begins about when the background fade finishes.
                        HandlerUtils.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                CouponDialogView.triggerExitAnimation(CouponDialogView.this);
                            }
                        }, null, showDuration);
                    }
                });
                enterAnimator.start();
            }
        });
    }

    @Override
    public final void onClick(View view) {
        // The action button is the only view registered with this listener, so the equals check
        // only guards against other callers; with a null listener, a tap does nothing.
        if (view.equals(this.actionButton) && this.listener != null) {
            this.listener.onActionClick();
        }

    }

    @Override
    public final ViewGroup getRootLayout() {
        return this.rootView;
    }

    /**
     * Both properties go from 0 to 1 together over 300 ms with the default interpolator.
     */
    private static Animator buildEnterSet(View view) {
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(view, Base64DecryptKt.decryptBase64(new byte[]{}, 220), new float[]{0.0F, 1.0F});
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(view, Base64DecryptKt.decryptBase64(new byte[]{}, 178), new float[]{0.0F, 1.0F});
        AnimatorSet enterSet = new AnimatorSet();
        enterSet.setDuration(300L);
        enterSet.playTogether(new Animator[]{firstAnimator, secondAnimator});
        return enterSet;
    }

    /**
     * Static bridges used by the anonymous callbacks in onBind; the dialogView argument of this
     * one is ignored.
     */
    public static Animator createBgFadeOutAnimator(CouponDialogView dialogView, ImageView view, long duration) {
        return createFadeOutAnimator(view, duration);
    }

    public static View getCardView(CouponDialogView dialogView) {
        return dialogView.cardView;
    }

    public static void triggerExitAnimation(CouponDialogView dialogView) {
        dialogView.playExitAnimation();
    }

    public static Listener getListener(CouponDialogView dialogView) {
        return dialogView.listener;
    }

    public interface Listener {
        void onClose();

        void onActionClick();
    }

    /**
     * Holds the four texts of one coupon; only the base text is reformatted, and the other three
     * are kept as given.
     */
    public static final class CouponViewModel {
        private CharSequence title;
        private CharSequence displayValue;
        private CharSequence displayBase;
        private CharSequence actionWords;

        private CouponViewModel(@NonNull CouponInfo info) {
            this.title = info.displayTitle;
            this.displayValue = info.displayValue;
            // An empty or null displayBase yields an empty string instead of running the format.
            this.displayBase = !TextUtils.isEmpty(info.displayBase) ? String.format(NativeStringDecoder.decodeString(new byte[]{}, 83), info.displayBase) : "";
            this.actionWords = info.displayActionWords;
        }

        @Nullable
        public static CouponViewModel fromTemplate(AdTemplate template) {
            // Returns null when the product info, its coupon list or the first element is missing,
            // or when the list is empty; coupons after the first are never used.
            AdProductInfo productInfo = AdInfoHelper.getAdProductInfo(AdTemplateHelper.getAdInfo(template));
            if (productInfo != null && productInfo.couponList != null && productInfo.couponList.size() > 0) {
                return fromCouponInfo(productInfo.couponList.get(0));
            } else {
                return null;
            }
        }

        @Nullable
        private static CouponViewModel fromCouponInfo(CouponInfo info) {
            return info == null ? null : new CouponViewModel(info);
        }

        public final CharSequence buildValueText(Context context) {
            // The size is read in pixels because the one-argument AbsoluteSizeSpan treats its size
            // as pixels.
            int prefixTextSize = context.getResources().getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
            AbsoluteSizeSpan prefixSpan = new AbsoluteSizeSpan(prefixTextSize);
            // The text is a prefix followed by displayValue. Flag 17 is
            // Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the very start would also take
            // the prefix size.
            SpannableString valueText = new SpannableString(NativeStringDecoder.decodeString(new byte[]{}, 38) + this.displayValue);
            // Only the first character (the prefix) gets the dedicated text size.
            valueText.setSpan(prefixSpan, 0, 1, 17);
            return valueText;
        }

        /**
         * These getters return the stored values unchanged, which can be null when the coupon's
         * own fields were null.
         */
        public final CharSequence getTitle() {
            return this.title;
        }

        public final CharSequence getBaseText() {
            return this.displayBase;
        }

        public final CharSequence getActionWords() {
            return this.actionWords;
        }
    }
}
