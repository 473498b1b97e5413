/*
 * Shows the page that appears when a reward ad's live stream has ended, with the author's avatar
 * and name, like and watch counts, live duration, a title line and two clickable buttons.
 * attachView inflates a portrait or landscape layout and looks up its views through initView, and
 * bind then loads the author avatar and name into them. showLiveEndInfo fills the stats and title,
 * setTitleCount can rewrite the title later, and clicks go to RewardCallerContext.handleAdClick.
 * The view fields stay null until attachView runs, so bind and showLiveEndInfo need it to have run
 * first.
 */
package com.kwad.components.ad.reward.liveend;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.builder.ReportParamsBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import app.common.codec.ByteStringDecoder;

import app.crypto.strings.decoder.StringDecryptor;

public final class LiveEndPage extends BasePresenter
        implements View.OnClickListener {
    /**
     * Shared caller context: its mContext picks the orientation, its showRewardCountdown flag
     * picks the title format, and it receives every button click.
     */
    private RewardCallerContext presenter;
    private ImageView authorAvatar;
    private TextView authorName;
    private TextView likeCountView;
    private TextView watchTimeView;
    private TextView watchCountView;
    private TextView titleView;
    private TextView actionButton;
    private TextView descButton;

    public LiveEndPage(RewardCallerContext rewardCallerContext) {
        this.presenter = rewardCallerContext;
    }

    private void bindAuthor(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        // The default avatar drawable is the placeholder shown until the circular app icon loads,
        // and it stays if the load fails.
        Drawable placeholder = authorAvatar.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorAvatar, AdInfoHelper.getAppIconUrl(adInfo), placeholder);
        authorName.setText(AdInfoHelper.getDisplayName(adInfo));
    }

    private void initView() {
        // With no inflated root there is nothing to look up, so every view field stays null.
        if (this.rootView == null) {
            return;
        }
        int resId;
        // Each orientation has its own set of view ids, so the landscape and portrait branches
        // must stay in step.
        if (this.presenter.mContext.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            authorAvatar = this.rootView.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            authorName = this.rootView.findViewById(R.id.ksad_author_name_txt_landscape);
            watchCountView = this.rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            likeCountView = this.rootView.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            watchTimeView = this.rootView.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            titleView = this.rootView.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            actionButton = this.rootView.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            resId = R.id.ksad_live_end_bottom_des_btn_landscape;
        } else {
            authorAvatar = this.rootView.findViewById(R.id.ksad_live_end_page_author_icon);
            authorName = this.rootView.findViewById(R.id.ksad_author_name_txt);
            watchCountView = this.rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            likeCountView = this.rootView.findViewById(R.id.ksad_live_end_detail_like_person_count);
            watchTimeView = this.rootView.findViewById(R.id.ksad_live_end_detail_watch_time);
            titleView = this.rootView.findViewById(R.id.ksad_live_end_bottom_title);
            actionButton = this.rootView.findViewById(R.id.ksad_live_end_bottom_action_btn);
            resId = R.id.ksad_live_end_bottom_des_btn;
        }
        // The description button's id comes from whichever branch ran, so one lookup serves both
        // layouts.
        descButton = this.rootView.findViewById(resId);
        // Both buttons share this listener, and onClick tells them apart by identity.
        actionButton.setOnClickListener(this);
        descButton.setOnClickListener(this);
    }

    public final void setTitleCount(int count) {
        // This returns early when called before attachView has found the title view.
        if (this.titleView == null) {
            return;
        }
        // A count of zero or less always shows a fixed text, whatever the countdown flag says.
        if (count > 0) {
            if (this.presenter.showRewardCountdown) {
                // The count is inserted into a format string from StringDecryptor.
                String str = String.format(StringDecryptor.decrypt(new byte[]{}, 11), count);
                SpannableString jD = new SpannableString(str);
                int sp = getContext().getResources().getColor(R.color.ksad_reward_main_color);
                // The first highlight runs between two positions found by indexOf in other decoded
                // strings, offset by 3 and 1.
                jD.setSpan(
                        new ForegroundColorSpan(sp),
                        ByteStringDecoder.decode(new byte[]{}, 117).indexOf(ByteStringDecoder.decode(new byte[]{}, 186)) + 3,
                        ByteStringDecoder.decode(new byte[]{}, 46).indexOf(ByteStringDecoder.decode(new byte[]{}, 110)) + 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The second highlight colours the last two characters of the formatted text.
                jD.setSpan(
                        new ForegroundColorSpan(sp),
                        str.length() - 2,
                        str.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                this.titleView.setText(jD);
            } else {
                this.titleView.setText(ByteStringDecoder.decode(new byte[]{}, 20));
            }
        } else {
            this.titleView.setText(ByteStringDecoder.decode(new byte[]{}, 129));
        }
    }

    public final void showLiveEndInfo(RewardCallerContext rewardCallerContext,
                                AdLiveEndResultData.AdLivePushEndInfo liveEndInfo,
                                long watchedDuration) {
        // These view fields are not null-checked, so attachView must have run before this.
        this.likeCountView.setText(liveEndInfo.mDisplayLikeUserCount);
        this.watchTimeView.setText(formatDuration(liveEndInfo.mLiveDuration));
        this.watchCountView.setText(liveEndInfo.mDisplayWatchingUserCount);
        if (rewardCallerContext.showRewardCountdown) {
            // Remaining reward time in whole seconds, clamped at zero. For example, a reward time
            // of 30000 ms with 12500 ms watched gives 17500 / 1000 = 17; if 40000 ms had been
            // watched, the result would be 0.
            int duration = (int) (Math.max(AdInfoHelper.getRewardTimeMs(
                    AdTemplateHelper.getAdInfo(rewardCallerContext.mAdTemplate))
                    - watchedDuration, 0L) / 1000L);
            String str = String.format(ByteStringDecoder.decode(new byte[]{}, 159), duration);
            SpannableString jD = new SpannableString(str);
            int sp = getContext().getResources().getColor(R.color.ksad_reward_main_color);
            jD.setSpan(
                    new ForegroundColorSpan(sp),
                    StringDecryptor.decrypt(new byte[]{}, 100).indexOf(ByteStringDecoder.decode(new byte[]{}, 11)) + 3,
                    ByteStringDecoder.decode(new byte[]{}, 242).indexOf(ByteStringDecoder.decode(new byte[]{}, 179)) + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // As in setTitleCount, the last two characters of the text are coloured with the
            // reward main colour.
            jD.setSpan(
                    new ForegroundColorSpan(sp),
                    str.length() - 2,
                    str.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            this.titleView.setText(jD);
        } else {
            this.titleView.setText(StringDecryptor.decrypt(new byte[]{}, 45));
        }
    }

    /**
     * 将毫秒数换算成多少时多少分多少秒
     *
     * @param mss 时间，即多少毫秒
     * @return 调整时间格式后的字符串
     */
    private static String formatDuration(long mss) {
        // Hours wrap modulo 24, so 25 hours shows as 1. For example, 3725000 ms gives 1 hour, 62 %
        // 60 = 2 minutes and 3725 % 60 = 5 seconds.
        long hours = (mss / (1000 * 60 * 60)) % 24;
        long minutes = (mss / (1000 * 60)) % 60;
        long seconds = (mss / 1000) % 60;

        // The hours field is dropped when it is zero, so the two-argument format is used for
        // durations under an hour.
        if (hours > 0) {
            return String.format(StringDecryptor.decrypt(new byte[]{}, 247),
                    hours, minutes, seconds);
        }
        return String.format(StringDecryptor.decrypt(new byte[]{}, 193), minutes, seconds);
    }

    @Override
    public final void bind(LiveEndData liveEndData) {
        // The base bind runs first; after it, bindAuthor fills the author views found by
        // attachView.
        super.bind(liveEndData);
        bindAuthor(liveEndData.getAdTemplate());
    }

    public final void attachView(ViewGroup vg) {
        int resId1;
        int resId2;
        // This is the same orientation check as in initView, so the inflated stub and root match
        // the view ids looked up there.
        if (this.presenter.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resId1 = R.id.ksad_reward_origin_live_end_page_stub_landscape;
            resId2 = R.id.ksad_live_end_page_layout_root_landscape;
        } else {
            resId1 = R.id.ksad_reward_origin_live_end_page_stub;
            resId2 = R.id.ksad_live_end_page_layout_root;
        }
        // Views can only be looked up after inflation, so initView must come after this call.
        super.inflateLayout(vg, resId1, resId2);
        initView();
    }

    @Override
    public final void onClick(View v) {
        ReportParamsBuilder builder = new ReportParamsBuilder();
        // Both buttons send report type 24. Only the third argument of handleAdClick differs
        // between them: 38 for the action button and 37 for the description button.
        builder.setReportType(24);
        // A view that is neither button builds the report parameters but triggers no click
        // handling.
        if (v.equals(this.actionButton)) {
            this.presenter.handleAdClick(2, v.getContext(), 38, 1, 0L, false, builder);
        } else if (v.equals(this.descButton)) {
            this.presenter.handleAdClick(2, v.getContext(), 37, 1, 0L, false, builder);
        }
    }
}
