/*
 * Data holder for one block record: long timing fields, the current activity and process names,
 * and a list of stackTraceSample entries.
 */
package com.kwad.sdk.crash.online.monitor.block;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

@KsJson
public class BlockEvent extends BaseJsonModel {
    public List<BlockEvent.BlockEventInfo> stackTraceSample;
    public long blockLoopInterval;
    public long blockDuration;
    public String currentActivity;
    public long calcBlockOverhead;
    public long blockTimeThreshold;
    public String processName;

    /**
     * Element type of stackTraceSample, with one stack trace string, its time, duration, repeat
     * count and a foreground flag.
     */
    @KsJson
    public static class BlockEventInfo extends BaseJsonModel {
        public boolean foreground;
        public long blockTime;
        public String stackTrace;
        public int repeatCount;
        public long duration;
    }
}
