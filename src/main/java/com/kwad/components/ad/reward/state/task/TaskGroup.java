/*
 * Groups two reward tasks: a page task and a duration task built from the configured open-ns
 * duration. Only the duration task decides whether the group is complete. completePageTask and
 * markOpenNsCompleted each mark their task and then sync the group's own flag with the duration
 * task, so the group notifies its observers only when that task's state changes. Each subtask's
 * state is stored in the group's JSON under its own key and restored from it.
 */
package com.kwad.components.ad.reward.state.task;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.state.CompositeTask;
import com.kwad.components.ad.reward.state.ObservableTask;
import com.kwad.components.ad.reward.state.RewardTask;
import com.kwad.sdk.core.config.DomainRules;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TaskGroup extends CompositeTask {

    private PageTask pageTask = new PageTask();
    /**
     * The duration is read from configuration once, when the group is built, and is used only in
     * this task's key and label.
     */
    private final DurationTask openNsTask =
            new DurationTask(DomainRules.getOpenNsDuration());

    /**
     * Marking the page task can still call markIncomplete here; that causes no notification unless
     * the group was already complete.
     */
    private void updateCompletion() {
        if (openNsTask.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    // Only the open-ns task counts toward the group's completion.
    @Override
    public final boolean isCompleted() {
        // Matches updateCompletion: if the page task is done but the open-ns task is not, the
        // group is still incomplete.
        return openNsTask.isCompleted();
    }

    @Override
    public final List<RewardTask> getTasks() {
        List<RewardTask> tasks = new ArrayList<>();
        tasks.add(pageTask);
        tasks.add(openNsTask);
        return tasks;
    }

    /**
     * Unlike isCompleted, this counts both subtasks. For example, with the page task done and the
     * open-ns task pending it returns 1, and it returns 0 only when both are done.
     */
    @Override
    public final int getPendingCount() {
        int count = 0;
        for (RewardTask task : getTasks()) {
            if (!task.isCompleted()) {
                count++;
            }
        }
        return count;
    }

    public final void completePageTask() {
        Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 48), NativeStringDecoder.decodeString(new byte[]{}, 112));
        pageTask.markCompleted();
        updateCompletion();
    }

    public final boolean isPageTaskCompleted() {
        return pageTask.isCompleted();
    }

    public final void markOpenNsCompleted() {
        Log2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 204), NativeStringDecoder.decodeString(new byte[]{}, 41));
        openNsTask.markCompleted();
        updateCompletion();
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        try {
            // If a key is missing, optJSONObject returns null; the subtask's parseJson catches the
            // resulting exception and keeps its current state.
            JSONObject page = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 51));
            pageTask.parseJson(page);
            JSONObject openNs = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 122));
            // A null json throws on the first optJSONObject call and is caught, so neither subtask
            // changes.
            openNsTask.parseJson(openNs);
        } catch (Throwable t) {
        }
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putObject(json, NativeStringDecoder.decodeString(new byte[]{}, 238), pageTask);
        JsonUtils.putObject(json, Base64DecryptKt.decryptBase64(new byte[]{}, 112), openNsTask);
        return json;
    }

    public static final class DurationTask extends ObservableTask {
        public DurationTask(int duration) {
            // The duration is turned into a string and placed into a format pattern for both the
            // key and the label, so groups with different durations get different keys.
            stateKey = String.format(Base64DecryptKt.decryptBase64(new byte[]{}, 165), "" + duration);
            stateLabel = String.format(Base64DecryptKt.decryptBase64(new byte[]{}, 106), "" + duration);
        }
    }

    public static final class PageTask extends ObservableTask {
        public PageTask() {
            stateKey = NativeStringDecoder.decodeString(new byte[]{}, 174);
            stateLabel = Base64DecryptKt.decryptBase64(new byte[]{}, 104);
        }
    }


}
