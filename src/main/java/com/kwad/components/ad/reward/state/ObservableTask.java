/*
 * Base class for a reward task whose only state is a completed flag, and which tells its observers
 * whenever that flag changes. markCompleted and markIncomplete notify only on an actual change,
 * passing the new flag as the argument. The flag can be written to JSON and read back, and
 * subclasses fill in the public key and label fields that the getters return.
 */
package com.kwad.components.ad.reward.state;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.Observable;

import org.json.JSONObject;

public abstract class ObservableTask extends Observable implements RewardTask, JsonModel {

    public String stateKey;
    public String stateLabel;
    private boolean completed = false;

    @Override
    public boolean isCompleted() {
        return isCompletedFlag();
    }

    private boolean isCompletedFlag() {
        return completed;
    }

    private void notifyStateChanged() {
        // java.util.Observable ignores notifyObservers unless setChanged was called first.
        setChanged();
        notifyObservers(completed);
    }

    public final void markCompleted() {
        // Repeated calls do not notify again; only a change from false to true reaches observers.
        if (!completed) {
            completed = true;
            notifyStateChanged();
        }
    }

    public final void markIncomplete() {
        if (completed) {
            completed = false;
            notifyStateChanged();
        }
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        try {
            // A null json throws a NullPointerException, which is caught, so the flag keeps its
            // current value.
            completed = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 137));
        } catch (Throwable t) {
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 67), completed);
        return json;
    }

    @Override
    public final String getStateKey() {
        return stateKey;
    }

    @Override
    public final String getStateLabel() {
        return stateLabel;
    }
}
