/*
 * Builds a button out of layered child views: two ripple circles, a background circle over them, a
 * centered text label and three small dot images toward the right edge. Nothing is sized in
 * initViews. The first onMeasure that sees an exact, positive width and height derives the ripple
 * size and calls layoutRipples once. That call sizes every layer, creates one looping animator set
 * per ripple and per dot, and starts them all. The sets live in animatorSets until the view is
 * detached.
 */
package com.dranevia;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.main.R;
import com.shape.RippleCircle;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.common.codec.ByteStringDecoder;
import app.support.util.ScreenUtils2;

/**
 * 带有水波纹动画的按钮
 */
public class RippleButtonView extends RelativeLayout {


    private RippleCircle ripple1, ripple2, buttonBackground;
    private TextView buttonView;
    /**
     * Filled only by layoutRipples and placeRing during the single layout pass guarded by sized,
     * and emptied in onDetachedFromWindow.
     */
    private List<AnimatorSet> animatorSets = new ArrayList<>();
    private ImageView ring1;
    private ImageView ring2;
    private ImageView ring3;

    public RippleButtonView(Context context) {
        this(context, null);
    }

    public RippleButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Stay 0 until a MeasureSpec with mode EXACTLY arrives, so under wrap_content or an
     * unspecified size no ripples are laid out.
     */
    private int width;
    private int height;
    /**
     * Set once layoutRipples has run, so later measure passes don't resize the layers again or add
     * duplicate animator sets.
     */
    private boolean sized; // 已经绘制

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the infinitely repeating children, and clearing drops the references to
        // the animated views.
        try {
            for (AnimatorSet animatorSet : animatorSets) {
                animatorSet.cancel();
            }
            animatorSets.clear();
        } catch (Exception e) {
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        // 当前控件实际大小
        if (wMode == MeasureSpec.EXACTLY)
            width = wSize;
        if (hMode == MeasureSpec.EXACTLY)
            height = hSize;

        // 绘制ripple
        if (!sized && width > 0 && height > 0) {
            sized = true;
            // Example: a 300x90 view gives rippleHeight 90*2/3 = 60 and rippleWidth 300*4/5 = 240,
            // under the cap of 5*60 = 300; a 600x60 view gives 40 and 480, which the cap cuts to
            // 200.
            int rippleHeight = height * 2 / 3;
            int rippleWidth = width * 4 / 5;
            if (rippleWidth > 5 * rippleHeight) {
                rippleWidth = 5 * rippleHeight;
            }
            layoutRipples(rippleWidth, rippleHeight);
        }
    }

    private void layoutRipples(int rippleWidth, int rippleHeight) {
        // 设置button背景图层尺寸
        sizeCircle(buttonBackground, rippleWidth, rippleHeight);

        // 设置ripple1图层尺寸，并创建动画
        sizeCircle(ripple1, rippleWidth, rippleHeight);
        // Both ripples use 2000 ms cycles, so the 1000 ms delay on ripple2 keeps the two waves
        // half a cycle apart.
        animatorSets.add(createRippleAnimator(ripple1, 0, rippleWidth, rippleHeight));

        // 设置ripple2图层尺寸，并创建动画
        sizeCircle(ripple2, rippleWidth, rippleHeight);
        animatorSets.add(createRippleAnimator(ripple2, 1000, rippleWidth, rippleHeight));

        // 布局文字图层
        LayoutParams layoutParams = (LayoutParams) buttonView.getLayoutParams();
        layoutParams.height = rippleHeight;
        layoutParams.width = rippleWidth;
        layoutParams.addRule(CENTER_IN_PARENT);
        buttonView.setLayoutParams(layoutParams);

        // 三个圆点使用同一图标
        ring1.setImageResource(R.drawable.ic_ripple_dot);
        ring2.setImageResource(R.drawable.ic_ripple_dot);
        ring3.setImageResource(R.drawable.ic_ripple_dot);

        // 三个圆点依次错开启动动画
        placeRing(ring1, 0, rippleWidth, rippleHeight);
        placeRing(ring2, 400, rippleWidth, rippleHeight);
        placeRing(ring3, 800, rippleWidth, rippleHeight);

        // Starts every collected set, including the three dot pulses that placeRing just added;
        // each set's own start delay staggers them.
        for (AnimatorSet animatorSet : animatorSets) {
            animatorSet.start();
        }
    }

    private AnimatorSet createRippleAnimator(RippleCircle ripple, long startDelay, int rippleWidth, int rippleHeight) {
        // The ripple grows by two thirds of the vertical gap, by the same pixel amount on both
        // axes; for 300x90 with a 240x60 ripple, padding = 30*2/3 = 20, so scaleX = 260/240 ≈
        // 1.083 and scaleY = 80/60 ≈ 1.333.
        int padding = (height - rippleHeight) * 2 / 3;
        AnimatorSet animatorSet = new AnimatorSet();
        float scaleX = 1.0f * (rippleWidth + padding) / rippleWidth;
        float scaleY = 1.0f * (rippleHeight + padding) / rippleHeight;
        // Each scale animator has three keyframes: 1, then two thirds of the growth, then full;
        // for scaleY = 1.333 that is 1.0, 1.222, 1.333.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ripple, ByteStringDecoder.decode(new byte[]{}, 188), 1.0f, 1f + (scaleX - 1f) * 2 / 3, scaleX);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ripple, ByteStringDecoder.decode(new byte[]{}, 77), 1.0f, 1f + (scaleY - 1f) * 2 / 3, scaleY);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ripple, ByteStringDecoder.decode(new byte[]{}, 191), 1.0f, 0.7f, 0.0f);
        // Repeat is set on each child because AnimatorSet has no repeat count of its own; the
        // set's start delay therefore applies only before the first cycle.
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // The set's duration overrides every child's duration, so each cycle lasts 2000 ms.
        animatorSet.setDuration(2000L);
        animatorSet.setStartDelay(startDelay);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        return animatorSet;
    }


    private AnimatorSet createPulseAnimator(View ring, long startDelay, int ringMaxPadding) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Builds 40 keyframes: 35 evenly spaced values rising to about 28.17 intervals, then 5
        // steps of a fifth of an interval that end exactly at ringMaxPadding; with ringMaxPadding
        // 30 the last six are about 28.17, 29.2, 29.4, 29.6, 29.8 and 30.0.
        float intervalLength = ringMaxPadding / 30.0f;
        float fadeTime1 = 29 * intervalLength / 35.0f;
        float[] pos1 = new float[40];
        for (int i = 0; i < 35; i++) {
            pos1[i] = i * fadeTime1;
        }
        float fadeTime2 = intervalLength / 5.0f;
        int flag = 1;
        for (int i = 35; i < 40; i++) {
            pos1[i] = ringMaxPadding - intervalLength + flag * fadeTime2;
            flag++;
        }

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ring, NativeStringDecoder.decode(new byte[]{}, 222), pos1);
        // These 40 values match the 40 in pos1 one for one: a rise to 1.0 over the first ten
        // steps, a hold through the sixteenth, then a drop of 1/24 per step to 0.0 at the last.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ring, NativeStringDecoder.decode(new byte[]{}, 237),
                0.0f, 0.15f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f,
                1.0f, 0.9583334f, 0.9166667f, 0.875f, 0.8333334f, 0.7916667f, 0.75f, 0.7083334f, 0.6666667f, 0.625f,
                0.5833334f, 0.5416667f, 0.5f, 0.45833334f, 0.4166667f, 0.375f, 0.33333334f, 0.2916667f, 0.25f,
                0.20833334f, 0.16666667f, 0.125f, 0.083333336f, 0.041666668f, 0.0f);

        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet.setDuration(2000L);
        animatorSet.setStartDelay(startDelay);
        animatorSet.play(scaleXAnimator).with(alphaAnimator);
        return animatorSet;
    }

    private void placeRing(ImageView ring1, long startDelay, int rippleWidth, int rippleHeight) {
        // 10 dp converted to pixels, subtracted below so the pulse stops short of the full
        // distance.
        int ringMaxPadding = ScreenUtils2.dp2px(getContext(), 10.0f);
        // Each dot is a square one fifth of the ripple height, for example 12 px for a 60 px
        // ripple.
        LayoutParams params = new LayoutParams(rippleHeight / 5, rippleHeight / 5);
        // Example: width 300, rippleWidth 240 and rippleHeight 60 give (300 - 120)/2 - 15 = 75 px
        // from the right edge.
        params.rightMargin = ((width - rippleWidth / 2) / 2) - rippleHeight / 4;
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        ring1.setLayoutParams(params);
        // The last keyframe of the first pulse animator is the margin minus the side gap minus 10
        // dp; with the numbers above and 10 dp = 20 px, that is 75 - 30 - 20 = 25.
        AnimatorSet a = createPulseAnimator(ring1, startDelay,
                params.rightMargin - ((width - rippleWidth) / 2) - ringMaxPadding);
        animatorSets.add(a);
    }

    /**
     * Matches the layer to the ripple size, centers it and uses half the height as the radius, for
     * example 30 for a 60 px ripple.
     */
    private void sizeCircle(RippleCircle rippleView, int rippleWidth, int rippleHeight) {
        LayoutParams layoutParams = (LayoutParams) rippleView.getLayoutParams();
        layoutParams.width = rippleWidth;
        layoutParams.height = rippleHeight;
        layoutParams.addRule(CENTER_IN_PARENT);
        rippleView.setLayoutParams(layoutParams);
        rippleView.setRadius(rippleHeight / 2);
    }

    public void setButtonColor(int color) {
        ColorDrawable drawable = new ColorDrawable(color);
        buttonBackground.setImageDrawable(drawable);
    }

    /**
     * Both ripples share one ColorDrawable instance.
     */
    public void setRipplesColor(int color) {
        ColorDrawable drawable = new ColorDrawable(color);
        ripple1.setImageDrawable(drawable);
        ripple2.setImageDrawable(drawable);
    }

    /**
     * Children draw in the order they are added, so the background circle covers the ripples until
     * they scale beyond it, and the label and dots draw on top.
     */
    private void initViews() {
        ripple1 = new RippleCircle(getContext());
        ripple2 = new RippleCircle(getContext());
        buttonBackground = new RippleCircle(getContext());
        buttonView = new TextView(getContext());
        ring1 = new ImageView(getContext());
        ring2 = new ImageView(getContext());
        ring3 = new ImageView(getContext());

        this.addView(ripple1);
        this.addView(ripple2);
        this.addView(buttonBackground);
        this.addView(buttonView);
        this.addView(ring1);
        this.addView(ring2);
        this.addView(ring3);

        buttonView.setBackgroundColor(Color.TRANSPARENT);

        // A resource id lets callers find the label with findViewById.
        buttonView.setId(R.id.ripple_button_text);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setTypeface(Typeface.DEFAULT_BOLD);
        buttonView.setTextColor(Color.WHITE);
        buttonView.setTextSize(ScreenUtils2.dp2px(getContext(), 9.0f));
    }

    /**
     * Returns the live label, so callers set its text and listeners directly.
     */
    public TextView getButtonView() {
        return buttonView;
    }
}
