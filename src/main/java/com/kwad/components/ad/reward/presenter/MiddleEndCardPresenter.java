/*
 * Shows a card partway through a reward video. It slides up at a configured play time, then grows
 * and pushes the video up at the end of a configured duration. A scene request delivers ad items
 * to onLoaded, which builds an end-card presenter over the main template plus the loaded ones.
 * Each play-progress tick then goes through handleProgress, which calls showEndCard and
 * hideEndCard, and onPlayComplete forces any remaining transition. endPageStatus (1 not shown, 2
 * shown, 3 hidden) is the shared state. The views come from onCreate, so it must run before onBind
 * and the callbacks; onUnbind undoes onBind's registrations and gravity change.
 */
package com.kwad.components.ad.reward.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.webcard.WebCardPresenter;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.RewardEndCardPresenter;
import com.kwad.components.ad.reward.listener.RewardPageListener;
import com.kwad.components.core.scene.AdItem;
import com.kwad.components.core.scene.CardType;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.video.VideoPlayStateAdapter;
import com.kwad.components.core.webview.jshandler.AddTemplateHandler;
import com.kwad.components.core.widget.KsLogoView;
import com.kwad.sdk.R;
import com.kwad.sdk.ui.screen.FullScreenUtils;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdStyleInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.handler.CreativeSelectListener;
import com.kwad.sdk.core.webview.bridge.model.WebViewConfig;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.core.log.util.LogHelper;
import app.crypto.strings.StringDecoder;

/**
 * 奖励视频播放过程中的中插卡片
 */
public final class MiddleEndCardPresenter extends BasePresenter
        implements RewardPageListener, com.kwad.components.core.scene.AdSceneRequester.SceneCallback, AddTemplateHandler.AddTemplateListener {

    /**
     * Card root: setCardHeight gives it a height and bottom margin, the show animator moves it and
     * the hide animator resizes it.
     */
    private View endCardView;
    private DetailVideoView videoView;
    private ImageView blurCoverView;
    private KsLogoView logoView;
    private View webCardView;
    private FrameLayout webContainer;

    /**
     * Template of the first loaded item. It stays null until onLoaded gets a non-empty list, and
     * while it is null handleProgress and onPlayComplete do nothing.
     */
    private AdTemplate currentTemplate;
    /**
     * Loaded items, searched by creative id when the landing page selects a different creative.
     */
    private List<AdItem> cardList;
    // 1: 未展示, 2: 展示中, 3: 已隐藏
    @RewardPreEndCardPresenter.PreEndPageStatus
    private int endPageStatus = 1;

    // animator时间间隔
    private long showDuration = 500;
    /**
     * Used instead of showDuration whenever an animator is built with withAnim false, so the
     * instant show and hide in onPlayComplete still run over 50 ms rather than 500 ms.
     */
    private long hideDuration = 50;

    /**
     * Screen width divided by these gives the card offsets. For a 1080 px wide screen, the show
     * offset is 1080*306/375 ≈ 881.3 and the hide offset is 1080*466/375 ≈ 1342.1.
     */
    private float showRatio = (float) 375/306;
    private float hideRatio = (float) 375/466;

    /**
     * Kept so onUnbind can cancel the show and fade animators.
     */
    private Animator showAnimator;
    private Animator hideAnimator;
    private Animator webFadeAnimator;
    /**
     * Set by showEndCard to minus the card height and reused by hideEndCard to compute its target
     * size.
     */
    private float translationOffset = 0;
    /**
     * True only after a successful show, so later ticks past showTime do not start the card again.
     */
    private boolean endCardShown = false;

    // 卡片未能展示时置为 true，之后不再处理播放进度
    private boolean endCardDismissed;
    /**
     * Both are -1 until the first tick with a template. handleProgress re-reads them while
     * showTime <= 0, so a template without a positive show time never shows the card.
     */
    private long showTime = -1;
    private long hideTime = -1;


    /**
     * Null until onLoaded builds it; also published on callerContext for other presenters.
     */
    @Nullable
    private RewardEndCardPresenter endCardPresenter;

    /**
     * Video view gravity captured in onBind and put back in onUnbind.
     */
    private int videoStateBackup;

    /**
     * Forwards every progress position to handleProgress; added in onBind and removed in onUnbind.
     */
    private VideoPlayStateAdapter progressListener = new VideoPlayStateAdapter() {

        @Override
        public void onMediaPlayProgress(long duration, long currentPosition) {
            handleProgress(currentPosition);
        }
    };

    /**
     * Reacts to a creative chosen in the web card. A config naming a different creative than
     * mAdTemplate switches to the matching item in cardList, or does nothing if none matches. A
     * null config, or one matching the current creative, shows the fallback page instead.
     */
    private CreativeSelectListener landingPageListener = new CreativeSelectListener() {
        @Override
        public void onCreativeSelected(WebViewConfig webViewConfig) {
            if (webViewConfig != null && !AdTemplateHelper.matchesCreative(mAdTemplate, webViewConfig.creativeId, webViewConfig.adStyle)) {
                // 切换到对应创意的卡片
                AdItem item = RewardCallerContext.findAdItem(cardList, webViewConfig.creativeId);
                if (item != null) {
                    callerContext.switchToAdItem(item);
                }
            } else {
                callerContext.pageController.showFallbackPage();
            }
        }
    };

    /**
     * Sizes the card before checking readiness, so the layout changes even when this returns
     * false. It returns false, leaving status at 1, unless the presenter exists and its web card
     * is ready. endHeight is the show offset plus logo height and margin. Moving by -endHeight
     * lifts the card its full height out from below the bottom edge.
     */
    private boolean showEndCard(boolean withAnim) {
        int endHeight = calcBottomHeight(getShowOffset());
        setCardHeight(endHeight);

        boolean isPresent = endCardPresenter != null && endCardPresenter.isWebCardReady();
        String tag = StringDecoder.decode(new byte[]{}, 114);
        LogHelper.appendAndLog(new StringBuilder(StringDecoder.decode(new byte[]{}, 158)), isPresent, tag);
        if (!isPresent) {
            return false;
        }

        // Target bottom margin for the video view. For a 2340 px tall screen with a show offset of
        // 881.3, this is (int) 1458.7 = 1458.
        int startHeight = getHeightOffset(getShowOffset());
        translationOffset = -endHeight;// 记录偏移量，用于后续隐藏卡片的位移
        showAnimator = createEndCardAnimator(true, translationOffset, startHeight, true, withAnim);
        showAnimator.start();
        webFadeAnimator = createWebCardAnimator();
        webFadeAnimator.start();
        // Status 2 lets onPlayComplete just hide, and lets handleProgress hide at hideTime.
        endPageStatus = 2;
        return true;
    }

    /**
     * Because isInit is false, the card's height animates to |translation|, which is the hide
     * offset plus logo height and margin. The video's bottom margin animates to the screen height
     * minus the hide offset. The template is recorded as shown and status becomes 3, so neither
     * handleProgress nor onPlayComplete hides it again.
     */
    private void hideEndCard(boolean withAnim) {
        hideAnimator = createEndCardAnimator(
                false,
                getShowOffset() - getHideOffset() + translationOffset,
                getHeightOffset(getHideOffset()),
                false, withAnim);
        hideAnimator.start();
        com.kwad.sdk.core.local.LocalAdRecorder.getInstance().recordShown(currentTemplate);
        endPageStatus = 3;
        // 展示完成回调
        if (endCardPresenter != null) {
            endCardPresenter.onMiddleEndCardHidden();
        }
    }

    /**
     * Pairs the height with an equal negative bottom margin, so the card starts just below its
     * parent's bottom edge until translated up. Existing FrameLayout params are changed in place;
     * any other params are replaced by new full-width ones.
     */
    private void setCardHeight(int cardHeight) {
        // setHeight
        ViewGroup.LayoutParams layoutParams = endCardView.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
            lp.height = cardHeight;
            lp.bottomMargin = -cardHeight;
        } else {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, cardHeight);
            lp.height = cardHeight;
            lp.bottomMargin = -cardHeight;
            endCardView.setLayoutParams(lp);
        }
    }

    /**
     * Screen height minus the given offset, truncated to int.
     */
    private int getHeightOffset(float getHeightOffset) {
        return (int) (FullScreenUtils.getScreenHeight(getActivity()) - getHeightOffset);
    }

    /**
     * Plain difference of priorities; this class's own priority is 0.
     */
    private int comparePriority(RewardPageListener anotherListener) {
        return getPriority() - anotherListener.getPriority();
    }

    /**
     * isInit picks the card animator. For a show it is a property animator toward translation. For
     * a hide it is a height animator from the current height to |translation|. isShow adds a 0 to
     * 255 animator on the logo view. All parts play together in one set.
     */
    private Animator createEndCardAnimator(boolean isInit, final float translation, final int marginBottom,
                                           boolean isShow, boolean withAnim) {
        Log2.d(StringDecoder.decode(new byte[]{}, 114),
                StringDecoder.decode(new byte[]{}, 19) + translation
                        + NativeStringDecoder.decode(new byte[]{}, 46) + marginBottom);
        Animator endAnimatorSetList;

        // endCardView
        ValueAnimator valueAnimator;
        if (isInit) {
            valueAnimator = ObjectAnimator.ofFloat(endCardView, NativeStringDecoder.decode(new byte[]{}, 63), translation);
        } else {
            // Captured when the animator is built, not when it starts.
            final int startHeight = endCardView.getHeight();
            final ViewGroup.LayoutParams layoutParams = endCardView.getLayoutParams();
            valueAnimator = ValueAnimator.ofFloat(startHeight, Math.abs(translation));
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                    float heightOffset = (Float) animation.getAnimatedValue();
                    layoutParams.height = (int) heightOffset;
                    endCardView.setLayoutParams(layoutParams);
                }
            });
        }

        // logoView, only set alpha in show
        Animator playModelAnimator = null;
        if (isShow) {
            playModelAnimator = ObjectAnimator.ofFloat(logoView, NativeStringDecoder.decode(new byte[]{}, 233), 0, 255);
        }

        // CoverView
        final ViewGroup.LayoutParams blurCoverParams = blurCoverView.getLayoutParams();
        // The video view supplies an animator toward marginBottom; its int values also resize the
        // blur cover, which is skipped if the cover has no layout params.
        ValueAnimator blurCoverAnimator = videoView.createBottomMarginAnimator(mAdTemplate, marginBottom, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                int newHeight = (int) animation.getAnimatedValue();
                if (blurCoverParams != null) {
                    blurCoverParams.height = newHeight;
                    blurCoverView.setLayoutParams(blurCoverParams);
                }
            }
        });

        // animatorSetList
        long duration = withAnim ? showDuration : hideDuration;
        // Ease-out curve with control points (0,0) and (0.58,1), applied to every child through
        // the set.
        Interpolator interpolator = PathInterpolatorCompat.create(0f, 0f, 0.58f, 1f);
        AnimatorSet animatorSetList = new AnimatorSet();
        animatorSetList.setDuration(duration);
        animatorSetList.setInterpolator(interpolator);
        // The video and blur cover animator joins only when withAnim is true, so the instant
        // passes in onPlayComplete move only the card and, on show, the logo.
        if (playModelAnimator != null) {
            if (withAnim) {
                animatorSetList.playTogether(valueAnimator, playModelAnimator, blurCoverAnimator);
            } else {
                animatorSetList.playTogether(valueAnimator, playModelAnimator);
            }
        } else {
            if (withAnim) {
                animatorSetList.playTogether(valueAnimator, blurCoverAnimator);
            } else {
                animatorSetList.playTogether(valueAnimator);
            }
        }
        endAnimatorSetList = animatorSetList;
        return endAnimatorSetList;
    }

    /**
     * Show offset plus the logo view height and bottom margin in pixels. With dimensions of 60 and
     * 20 px and an offset of 881.3, this gives (int) 961.3 = 961.
     */
    private int calcBottomHeight(float showOffset) {
        return (int) (showOffset
                + getContext().getResources().getDimensionPixelSize(R.dimen.ksad_reward_middle_end_card_logo_view_height)
                + getContext().getResources().getDimensionPixelSize(R.dimen.ksad_reward_middle_end_card_logo_view_margin_bottom));
    }

    /**
     * Builds a fresh presenter on every call and publishes it on callerContext. Whether it may
     * show a landing page is read from mAdTemplate. Its creative-selection callback is
     * landingPageListener. An interaction sets middleEndCardInteracted, which onUnbind clears.
     */
    private void initRewardPresenter(List<AdTemplate> templateList) {
        // init endCardPresenter
        endCardPresenter = new RewardEndCardPresenter(templateList,
                callerContext.mReportExtData, this);

        callerContext.endCardPresenter = endCardPresenter;
        endCardPresenter.setShowLandingPage(AdStyleInfoHelper.isMiddleEndCardShowLandingPage(mAdTemplate));
        endCardPresenter.setCreativeSelectListener(landingPageListener);
        endCardPresenter.bindWebContainer(webContainer, callerContext.mRootContainer,
                mAdTemplate, callerContext.mApkDownloadHelper, callerContext.mScreenOrientation);

        Log2.d(NativeStringDecoder.decode(new byte[]{}, 125), NativeStringDecoder.decode(new byte[]{}, 153));

        endCardPresenter.setWebCardListener(new WebCardPresenter.WebCardListener() {
            @Override
            public void onInteracted() {
                Log2.d(NativeStringDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 215));
                callerContext.middleEndCardInteracted = true;
            }
        });
    }

    /**
     * Runs on every progress tick. Once endCardDismissed is set, it ignores all later ticks, so a
     * card that failed to show is never hidden here either.
     */
    private void handleProgress(long currentPosition) {
        if (currentTemplate == null) {
            return;
        }

        if (endCardDismissed) {
            return;
        }
        // 先判断是否要展示卡片
        if (showTime <= 0) {
            showTime = AdStyleInfoHelper.getMiddleEndCardShowTime(currentTemplate);
            hideTime = showTime + AdStyleInfoHelper.getMiddleEndCardDuration(currentTemplate);
        }
        // Needs a position strictly greater than showTime: with showTime 5000, a tick at 5000
        // waits and a tick at 5001 shows.
        if (showTime > 0 && !endCardShown && currentPosition > showTime) {
            endCardDismissed = !showEndCard(true);
            String tag = StringDecoder.decode(new byte[]{}, 9);
            LogHelper.appendAndLog(new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 116)), endCardDismissed, tag);
            if (endCardDismissed) {
                return;
            }
            endCardShown = true;
        }

        // 再判断是否要隐藏卡片
        boolean hasHddne = (endPageStatus == 3);
        // Checked in the same tick as the show, so a first tick already past hideTime starts the
        // show and then the hide at once. Status 3 keeps the hide to one run.
        if (hideTime > 0 && !hasHddne && currentPosition > hideTime) {
            hideEndCard(true);
        }
    }

    /**
     * Fades the web card view from 255 to 0 over 200 ms; started right after the show animator.
     */
    private Animator createWebCardAnimator() {
        ObjectAnimator webAnimator = ObjectAnimator.ofFloat(webCardView, StringDecoder.decode(new byte[]{}, 211), 255f, 0f);
        webAnimator.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1f));
        webAnimator.setDuration(200);
        return webAnimator;
    }

    /**
     * Divides screen width by showRatio; getHideOffset does the same with hideRatio.
     */
    private float getShowOffset() {
        return FullScreenUtils.getScreenWidth(getActivity()) / showRatio;
    }

    private float getHideOffset() {
        return FullScreenUtils.getScreenWidth(getActivity()) / hideRatio;
    }

    /**
     * Wraps each added template as an aggregation item; it is ignored when there is no caller
     * context.
     */
    @Override
    public void addTemplate(AdTemplate adTemplate) {
        AdItem adItem = new AdItem(adTemplate, CardType.AGGREGATION);
        if (callerContext != null) {
            callerContext.addAdItem(adItem);
        }
    }

    /**
     * Registers for progress, page and scene callbacks. Gravity is saved before being overwritten
     * so onUnbind can restore it.
     */
    @Override
    public void onBind() {
        super.onBind();

        callerContext.playModule.addPlayStateListener(progressListener);
        callerContext.addRewardPageListener(this);
        callerContext.addSceneCallback(this);
        DetailVideoView contentView = videoView;

        videoStateBackup = FullScreenUtils.getGravity(contentView);// 记录状态，用于在onUnbind中设置回来
        FullScreenUtils.setGravity(contentView, 49);
        logoView.bindAdTemplate(mAdTemplate);
    }

    /**
     * Casts its argument, so anything other than a RewardPageListener throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        return comparePriority((RewardPageListener)o);
    }

    /**
     * Leaves the card hidden at the end. Status 1 runs a non-animated show and then hide;
     * hideEndCard runs even if the show returned false. Status 2 runs an animated hide, and status
     * 3 needs nothing.
     */
    @Override
    public void onPlayComplete() {
        if (currentTemplate != null) {
            if (endPageStatus == 3) {
                return;
            }
            if (endPageStatus == 1) {
                showEndCard(false);
                hideEndCard(false);
            } else if (endPageStatus == 2) {
                hideEndCard(true);
            }
        }
    }

    /**
     * A null or empty list is ignored. Otherwise the main template goes first in the presenter's
     * list, then the loaded ones, so two items give three templates.
     */
    @Override
    public void onLoaded(@Nullable List<AdItem> adItemList) {
        Log2.d(StringDecoder.decode(new byte[]{}, 199), NativeStringDecoder.decode(new byte[]{}, 110) + adItemList);
        if (adItemList == null || adItemList.size() == 0) {
            return;
        }

        currentTemplate = adItemList.get(0).getAdTemplate();
        cardList = adItemList;

        List<AdTemplate> templateList = new ArrayList<>();
        templateList.add(mAdTemplate);

        templateList.addAll(AdItem.toAdTemplates(adItemList));
        initRewardPresenter(templateList);
    }

    /**
     * Fixed priority used by compareTo.
     */
    @Override
    public int getPriority() {
        return 0;
    }

    /**
     * Finds every view the animators and presenter use; all later methods assume these lookups
     * succeeded.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // endCard View
        endCardView = findViewById(R.id.ksad_middle_end_card);
        // 视频画面
        videoView = (DetailVideoView)findViewById(R.id.ksad_video_player);
        // logo icon
        logoView = (KsLogoView)findViewById(R.id.ksad_splash_logo_container);
        // blurCoverView 模糊封面
        blurCoverView = (ImageView)findViewById(R.id.ksad_blur_video_cover);
        // web
        webCardView = findViewById(R.id.ksad_play_web_card_webView);
        webContainer = (FrameLayout)findViewById(R.id.ksad_middle_end_card_webview_container);
    }

    /**
     * Failures are only logged, so if no load arrives, currentTemplate stays null and no card
     * appears.
     */
    @Override
    public void onError(int code, String msg) {
        Log2.w(NativeStringDecoder.decode(new byte[]{}, 43), NativeStringDecoder.decode(new byte[]{}, 70) + msg);
    }

    /**
     * Only logs the result count.
     */
    @Override
    public void onRequestResult(int adNumber) {
        Log2.w(NativeStringDecoder.decode(new byte[]{}, 62), NativeStringDecoder.decode(new byte[]{}, 62) + adNumber);
    }

    /**
     * Undoes onBind and releases the presenter. It also cancels the fade and show animators,
     * dropping their references.
     */
    @Override
    public void onUnbind() {
        super.onUnbind();
        callerContext.middleEndCardInteracted = false;
        callerContext.playModule.removePlayStateListener(progressListener);
        callerContext.removeRewardPageListener(this);
        callerContext.removeSceneCallback(this);

        if (endCardPresenter != null) {
            endCardPresenter.release();
        }

        if (webFadeAnimator != null) {
            webFadeAnimator.cancel();
        }

        if (videoView != null) {
            FullScreenUtils.setGravity(videoView, videoStateBackup);
        }

        if (showAnimator != null) {
            showAnimator.cancel();
        }
        webFadeAnimator = null;
        showAnimator = null;
    }
}
