/*
 * Collects the fields of one ad log report into a single AdLogInfo through chained calls, each of
 * which writes one field and returns the same builder. The builder owns one AdLogInfo, made when
 * the builder is made. getParams hands back that same object, not a copy, so later calls on the
 * builder still change what an earlier caller received. Order matters only where two calls touch
 * the same field: withExtraInfo replaces the extra info object, while fillExtraInfo fills whatever
 * object is present at that moment.
 */
package com.kwad.sdk.core.adlog.builder;

import com.kwad.sdk.callback.ResultCallback;
import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.NetworkUtils;

import app.crypto.concat.decoder.ConcatDecoder;

public final class ReportParamsBuilder {
    /**
     * Created once per builder; every setter below mutates this instance in place instead of
     * building a new one.
     */
    private final AdLogInfo params = new AdLogInfo();

    /**
     * Returns the live object rather than a snapshot, so reading it before the chain ends shows
     * only the fields set so far.
     */
    public final AdLogInfo getParams() {
        return this.params;
    }

    public final ReportParamsBuilder withTimestamp(long timestamp) {
        this.params.timestamp = timestamp;
        return this;
    }

    public final ReportParamsBuilder withExtraInfo(AdLogExtra.AdLogExtraInfo adLogExtraInfo) {
        this.params.extraInfo = adLogExtraInfo;
        return this;
    }

    /**
     * Creates an empty extra info object only when none exists, so an object passed earlier to
     * withExtraInfo is filled rather than replaced; a later withExtraInfo call discards whatever
     * this method filled.
     */
    public final ReportParamsBuilder fillExtraInfo(AdTemplate adTemplate, String firstValue, String secondValue, ResultCallback<AdTrackLog> resultCallback) {
        if (this.params.extraInfo == null) {
            this.params.extraInfo = new AdLogExtra.AdLogExtraInfo();
        }
        this.params.extraInfo.fill(adTemplate, firstValue, secondValue, resultCallback);
        return this;
    }

    public final ReportParamsBuilder withAdType(int i) {
        this.params.adType = i;
        return this;
    }

    public final ReportParamsBuilder withAdSource(int i) {
        this.params.adSource = i;
        return this;
    }

    public final ReportParamsBuilder withAdPosition(int i) {
        this.params.adPosition = i;
        return this;
    }

    public final ReportParamsBuilder withDownloadSource(int i) {
        this.params.downloadSource = i;
        return this;
    }

    public final ReportParamsBuilder withPageType(int i) {
        this.params.pageType = i;
        return this;
    }

    public final ReportParamsBuilder withShowType(int i) {
        this.params.showType = i;
        return this;
    }

    public final ReportParamsBuilder withClickType(int i) {
        this.params.clickType = i;
        return this;
    }

    public final ReportParamsBuilder withPageSource(int i) {
        this.params.pageSource = i;
        return this;
    }

    public final ReportParamsBuilder withPlayStatus(int i) {
        this.params.playStatus = i;
        return this;
    }

    public final ReportParamsBuilder withScene(int i) {
        this.params.scene = i;
        return this;
    }

    /**
     * Unlike the neighbouring setters, this goes through AdLogInfo's own setSceneType method
     * instead of assigning a field directly.
     */
    public final ReportParamsBuilder withSceneType(int i) {
        this.params.setSceneType(i);
        return this;
    }

    public final ReportParamsBuilder withDeviceType(int i) {
        this.params.deviceType = i;
        return this;
    }

    public final ReportParamsBuilder withPlayType(int i) {
        this.params.playType = i;
        return this;
    }

    public final ReportParamsBuilder withRetryCount(int i) {
        this.params.retryCount = i;
        return this;
    }

    public final ReportParamsBuilder withReportType(int i) {
        this.params.reportType = i;
        return this;
    }

    public final ReportParamsBuilder withAdLogId(String str) {
        this.params.adLogId = str;
        return this;
    }

    public final ReportParamsBuilder withPageUrl(String str) {
        this.params.pageUrl = str;
        return this;
    }

    public final ReportParamsBuilder withExtraData(String str) {
        this.params.extraData = str;
        return this;
    }

    public final ReportParamsBuilder withSessionId(String str) {
        this.params.sessionId = str;
        return this;
    }

    public final ReportParamsBuilder withNetworkType(NetworkUtils.NetworkState networkState) {
        this.params.networkType = networkState;
        return this;
    }

    public final ReportParamsBuilder withPrice(double d) {
        this.params.price = d;
        return this;
    }

    /**
     * The first number is appended to a fresh StringBuilder, and that builder and the second
     * number are then passed to ConcatDecoder.decodeAppend. Its return value becomes the tag and
     * replaces any earlier tag.
     */
    public final ReportParamsBuilder withTag(int first, int second) {
        StringBuilder builder = new StringBuilder().append(first);
        this.params.tag = ConcatDecoder.decodeAppend(new byte[]{}, 204, builder, second);
        return this;
    }
}
