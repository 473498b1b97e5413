/*
 * Holds a JSON-serializable record of the last allowed time and the count for that day. canRequest
 * applies a per-day reset, a minimum interval in hours and a daily cap, and records through
 * recordShow each time it allows. Two times count as the same day when the shared formatter
 * renders them as equal strings.
 */
package com.kwad.components.core.frequency;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.m.codec.NativeStringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.BuilderUtils.TextBuilder;

/**
 * 按天计数并限制间隔的频次记录
 */
@KsJson
public class DailyLimit extends BaseJsonModel implements JsonModel {

    /**
     * 上一次记录的时间
     */
    public long lastTime;
    /**
     * 当天记录的次数
     */
    public int dailyCount;

    /**
     * Shared by every instance. canRequest compares the formatted lastTime and now to detect a day
     * change.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(Base64DecryptKt.decryptBase64(new byte[]{}, 113));


    /**
     * 记录当前时间并累加次数
     */
    public final void recordShow() {
        // Never resets dailyCount itself. canRequest zeroes it first on a new day, so that first
        // record yields 1.
        lastTime = System.currentTimeMillis();
        dailyCount++;
        String tag = Base64DecryptKt.decryptBase64(new byte[]{}, 199);
        TextBuilder.appendIntAndLog(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 142)).append(lastTime)
                .append(Base64DecryptKt.decryptBase64(new byte[]{}, 24)), dailyCount, tag);
    }

    /**
     * 判断本次是否允许请求, 允许时会记录一次
     *
     * @param limit 间隔小时数
     * @param count 每天允许的次数上限
     * @return true可以请求，false不允许请求
     */
    public final boolean canRequest(int limit, int count) {
        Log2.d(NativeStringDecoder.decodeString(new byte[]{}, 213),
                new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 111))
                        .append(limit)
                        .append(NativeStringDecoder.decodeString(new byte[]{}, 35))
                        .append(count)
                        .toString()
        );
        // lastTime is 0 when nothing was recorded or the parsed JSON lacked it. That case skips
        // all checks and is allowed at the end.
        if (lastTime > 0) {
            long now = System.currentTimeMillis();

            String tmpDate = dateFormat.format(new Date(lastTime));
            String todayDate = dateFormat.format(new Date(now));
            Log2.d(NativeStringDecoder.decodeString(new byte[]{}, 66),
                    new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 135))
                            .append(tmpDate)
                            .append(NativeStringDecoder.decodeString(new byte[]{}, 192))
                            .append(todayDate)
                            .toString()
            );

            // 判断是新的一天
            if (!tmpDate.equals(todayDate)) {
                // On a new day the request is allowed whatever the interval and cap, and the count
                // restarts at 1.
                dailyCount = 0;

                // 每天第一次请求也需要记录
                recordShow();
                return true;
            }

            // 上一次记录的时间是否已超过间隔时间
            long lastCount = lastTime + limit * 60L * 60L * 1000L;
            TextBuilder.appendIntAndLog(new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 170)).append(lastCount).append(Base64DecryptKt.decryptBase64(new byte[]{}, 224)), dailyCount, NativeStringDecoder.decodeString(new byte[]{}, 191));
            if (lastCount < now && dailyCount < count) {
                recordShow();
                return true;
            }

            // A refusal leaves lastTime and dailyCount unchanged.
            return false;
        }  // 没有上一次记录的时间时, 直接记录并允许
        recordShow();
        return true;
    }

}
