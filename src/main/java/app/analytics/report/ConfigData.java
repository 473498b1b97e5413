/*
 * A root configuration object that groups several sub-configs, a parameter map and a message list.
 * It uses two naming schemes: the first four fields carry single-letter @JsonField keys, and the
 * rest carry @JsonName keys. A transient changed flag sits alongside the data, and hasData decides
 * whether the object holds meaningful content.
 */
package app.analytics.report;

import app.ads.config3.AdCodeIds;
import app.ads.config3.AdConfig;
import app.ads.config3.GameConfig;
import app.ads.config3.ItemBundle;
import app.ads.config3.JsonField;
import app.ads.config3.MessageBean;
import app.ads.config3.PromoConfig;
import app.analytics.report.RemoteConfig;
import app.ads.config3.WkPakConfig;

import app.json.mapper.annotations.JsonName;

import java.util.List;
import java.util.Map;

public final class ConfigData {
    @JsonField("a")
    private GameConfig trackInfo;

    @JsonField("b")
    private RemoteConfig optionSet;

    @JsonField("c")
    private PromoConfig sessionInfo;

    @JsonField("d")
    private ItemBundle bundle;

    /**
     * Marked transient, so serializers that honour the modifier leave it out. It is set only
     * through setChanged, and nothing in this class sets it automatically.
     */
    private transient boolean changed;

    /**
     * A boxed Integer, so null here means the value was never supplied, which differs from a
     * stored 0.
     */
    @JsonName("trackCtr")
    private Integer trackCounter;

    @JsonName("params")
    private Map<String, String> params;

    @JsonName("wkControl")
    private WkPakConfig wkControl;

    @JsonName("msgCfg")
    private AdConfig msgConfig;

    @JsonName("novCfg")
    private AdCodeIds novelConfig;

    /**
     * Starts as null and has no empty-list default, so callers must handle null before iterating.
     */
    @JsonName("winMsg")
    private List<MessageBean> winMsgs;

    public final void setTrackInfo(GameConfig TrackInfo) {
        this.trackInfo = TrackInfo;
    }

    public final GameConfig getTrackInfo() {
        return trackInfo;
    }

    public final void setOptionSet(RemoteConfig optionSet) {
        this.optionSet = optionSet;
    }

    public final RemoteConfig getOptionSet() {
        return optionSet;
    }

    public final void setBundle(ItemBundle Bundle) {
        this.bundle = Bundle;
    }

    public final ItemBundle getBundle() {
        return this.bundle;
    }

    public final void setSessionInfo(PromoConfig sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public final PromoConfig getSessionInfo() {
        return sessionInfo;
    }

    public final void setTrackCounter(Integer trackCounter) {
        this.trackCounter = trackCounter;
    }

    public final Integer getTrackCounter() {
        return trackCounter;
    }

    public final void setParams(Map<String, String> params) {
        this.params = params;
    }

    public final Map<String, String> getParams() {
        return params;
    }

    public final void setMsgConfig(AdConfig msgConfig) {
        this.msgConfig = msgConfig;
    }

    public final AdConfig getMsgConfig() {
        return msgConfig;
    }

    public final void setChanged(boolean b) {
        this.changed = b;
    }

    public final boolean isChanged() {
        return changed;
    }

    public final void setWkControl(WkPakConfig wkControl) {
        this.wkControl = wkControl;
    }

    public final WkPakConfig getWkControl() {
        return wkControl;
    }

    public final void setNovelConfig(AdCodeIds novelConfig) {
        this.novelConfig = novelConfig;
    }

    public final AdCodeIds getNovelConfig() {
        return novelConfig;
    }

    public final void setWinMsgs(List<MessageBean> winMsgs) {
        this.winMsgs = winMsgs;
    }

    public final List<MessageBean> getWinMsgs() {
        return winMsgs;
    }

    /**
     * Only four fields count toward the result: optionSet, sessionInfo, params and trackInfo. For
     * example, an instance with only winMsgs and bundle set returns false. An empty but non-null
     * params map still counts, and makes this return true.
     */
    public final boolean hasData() {
        return optionSet != null || sessionInfo != null || params != null || trackInfo != null;
    }
}
