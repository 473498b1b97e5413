/*
 * Holds the outcome of probing one IP: the IP itself, a probe count fixed at 3, a timeout value of
 * 20, a weight, a success flag and an average latency. The latency stays -1 until set.
 * IpLatencyTester reads getProbeCount to decide how many probes to run, then stores success and
 * latency here. Results order by latency through compareTo, and toString lists the fields for
 * logging.
 */
package com.kwad.sdk.ip.direct;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

//延迟探测结果
public final class IpProbeResult implements Comparable {
    private String ip;
    private int probeCount;
    private int timeout;
    private int weight;
    private boolean success;
    /**
     * -1 marks a result whose probe returned before averaging.
     */
    private float latency = -1.f;

    private StringBuffer logBuffer;

    public IpProbeResult(String ip) {
        this.ip = ip;
        this.timeout = 20;
        this.probeCount = 3;
        this.logBuffer = new StringBuffer();
    }

    /**
     * The float difference is truncated to int, so 12.7 and 12.2 compare as 0 (equal), while 10.0
     * against 25.5 gives -15 and places the lower latency first. A result left at -1 sorts ahead
     * of measured ones.
     */
    private int compareLatency(IpProbeResult other) {
        return (int) (this.latency - other.latency);
    }

    public final int getProbeCount() {
        return this.probeCount;
    }

    public final float getLatency() {
        return this.latency;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The cast throws ClassCastException for any argument that is not an IpProbeResult.
     */
    public final int compareTo(Object obj) {
        return this.compareLatency((IpProbeResult) obj);
    }

    /**
     * The latency probe does not touch the weight; only this setter changes it.
     */
    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final String getIp() {
        return this.ip;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void setLatency(float latency) {
        this.latency = latency;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 100));
        String ip = this.ip;
        builder.append(ip);
        builder.append('\'');
        int value = this.probeCount;
        builder.append(NativeStringDecoder.decode(new byte[]{}, 185));
        builder.append(value);
        value = this.timeout;
        builder.append(NativeStringDecoder.decode(new byte[]{}, 224));
        builder.append(value);
        float latency = this.latency;
        builder.append(NativeStringDecoder.decode(new byte[]{}, 0));
        builder.append(latency);
        boolean success = this.success;
        builder.append(NativeStringDecoder.decode(new byte[]{}, 254));
        builder.append(Base64DecryptKt.decryptBase64(new byte[]{}, 66));
        builder.append(success);
        builder.append('}');
        return builder.toString();
    }
}
