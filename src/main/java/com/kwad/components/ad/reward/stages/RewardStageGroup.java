/*
 * Tracks a reward flow as three sub-tasks (intro, play, end), each an ObservableTask that is
 * either done or not, and keeps the group's own completion flag in step with them. Each finish or
 * begin method changes one sub-task and then recomputes the group flag through advanceIfCompleted.
 * dispatchStage sets the play sub-task from whether the ad's app package is installed on the
 * device. toJson writes all three sub-tasks, while parseJson reads back only intro and end.
 */
package com.kwad.components.ad.reward.stages;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.state.ObservableTask;
import com.kwad.components.ad.reward.state.RewardState;
import com.kwad.components.ad.reward.state.RewardStateGroup;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AppNameUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import org.json.JSONObject;

public final class RewardStageGroup extends RewardStateGroup {

    private IntroStage introStage = new IntroStage();
    private PlayStage playStage = new PlayStage();

    /**
     * Built once from the configured end-card type, so its key and label reflect the config value
     * at the time the group is created.
     */
    private final EndStage endStage = new EndStage(RewardConfig.getEndCardType());

    // The group is complete only once intro, play and end stages are all done.
    private void advanceIfCompleted() {
        boolean isCompleted = false;
        if (this.introStage.isCompleted()) {
            if (this.playStage.isCompleted() && this.endStage.isCompleted()) {
                isCompleted = true;
            }
        }
        if (isCompleted) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    /**
     * Reopens the play sub-task and recomputes, so the group drops back to incomplete even if all
     * three sub-tasks were done before.
     */
    private void beginPlayStage() {
        Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 21), NativeStringDecoder.decodeString(new byte[]{}, 44));
        this.playStage.markIncomplete();
        advanceIfCompleted();
    }

    @Override
    public final boolean isCompleted() {
        // Evaluated live from the sub-tasks each call, not from the flag that markCompleted or
        // markIncomplete stores.
        return this.introStage.isCompleted() && this.playStage.isCompleted() && this.endStage.isCompleted();
    }

    @Override
    public final List<RewardState> getStages() {
        // Builds a fresh list holding only intro and end; the play sub-task is not in it, so
        // anything iterating stages never sees play.
        ArrayList<RewardState> stages = new ArrayList<>();
        stages.add(this.introStage);
        stages.add(this.endStage);
        return stages;
    }

    @Override
    public final int getIncompleteCount() {
        // Counts over the two listed stages, so the result is 0 to 2; for example, intro done and
        // end not done gives 1.
        int i = 0;
        for (RewardState stage : getStages()) {
            if (!stage.isCompleted()) {
                ++i;
            }
        }
        return i;
    }

    public final void finishIntroStage() {
        Log2.debug(decryptBase64(new byte[]{}, 167), decryptBase64(new byte[]{}, 228));
        this.introStage.markCompleted();
        advanceIfCompleted();
    }

    public final boolean isIntroCompleted() {
        return this.introStage.isCompleted();
    }

    public final void finishPlayStage() {
        Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 32), decryptBase64(new byte[]{}, 219));
        this.playStage.markCompleted();
        advanceIfCompleted();
    }

    public final void finishEndStage() {
        Log2.debug(decryptBase64(new byte[]{}, 140), decryptBase64(new byte[]{}, 98));
        this.endStage.markCompleted();
        advanceIfCompleted();
    }

    public final boolean isPlayCompleted() {
        Log2.debug(decryptBase64(new byte[]{}, 7), decryptBase64(new byte[]{}, 187));
        return this.playStage.isCompleted();
    }

    @Override
    public final void parseJson(@Nullable JSONObject original) {
        try {
            // A null input throws inside the try and is swallowed, leaving every stage unchanged.
            // A missing key yields null, which is passed on to the stage's parseJson. If intro
            // parsing throws, end is never parsed.
            JSONObject introJson = original.optJSONObject(decryptBase64(new byte[]{}, 172));
            this.introStage.parseJson(introJson);
            JSONObject endJson = original.optJSONObject(decryptBase64(new byte[]{}, 134));
            this.endStage.parseJson(endJson);
        } catch (Throwable ignored) {
            return;
        }
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Play is written here as well, although parseJson does not restore it.
        JsonUtils.putObject(json, decryptBase64(new byte[]{}, 232), introStage);
        JsonUtils.putObject(json, NativeStringDecoder.decodeString(new byte[]{}, 108), playStage);
        JsonUtils.putObject(json, NativeStringDecoder.decodeString(new byte[]{}, 182), endStage);
        return json;
    }

    public static final class IntroStage extends ObservableTask {
        public IntroStage() {
            this.stateKey = NativeStringDecoder.decodeString(new byte[]{}, 15);
            this.stateLabel = NativeStringDecoder.decodeString(new byte[]{}, 222);
        }
    }

    public static final class PlayStage extends ObservableTask {
        public PlayStage() {
            this.stateKey = decryptBase64(new byte[]{}, 105);
        }
    }

    public static final class EndStage extends ObservableTask {
        public EndStage(int endCardType) {
            // Both key and label embed the end-card type as text, so different end-card types
            // produce distinct keys.
            this.stateKey = String.format(decryptBase64(new byte[]{}, 160), "" + endCardType);
            this.stateLabel = String.format(NativeStringDecoder.decodeString(new byte[]{}, 33), "" + endCardType);
        }
    }

    public static void dispatchStage(RewardStageGroup rewardStageGroup, Context context, AdTemplate adTemplate) {
        // The package name is taken from the ad info inside the template.
        String packageName = AdInfoHelper.getAppPackageName(AdTemplateHelper.getAdInfo(adTemplate));
        // If the package is installed, play is marked done and the group may complete; otherwise
        // play is reopened.
        if (AppNameUtils.isAppInstalled(context, packageName)) {
            rewardStageGroup.finishPlayStage();
        } else {
            rewardStageGroup.beginPlayStage();
        }
    }
}
