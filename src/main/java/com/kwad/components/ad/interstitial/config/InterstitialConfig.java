/*
 * Declares the interstitial ad's tunable settings as static config items, each pairing a key
 * string with a default value, and converts a playable ad's close time into seconds. The items are
 * created by static initializers when the class first loads. init is marked as invoked by
 * DomainRules' initConfigList, which ties that load to the SDK's config setup.
 */
package com.kwad.components.ad.interstitial.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.DomainRules;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.codec.decoder.DecryptBase64;

public final class InterstitialConfig {

	/**
	 * The second constructor argument is the default value: most items here default to 0, while
	 * showPriority defaults to 1, cacheLimit to 999, frequencyLimit to 3 and skipEnabled to false.
	 */
	public static IntConfigItem minIntervalSeconds = new IntConfigItem(
        NativeStringDecoder.decodeString(new byte[]{}, 93), 0);

	public static IntConfigItem maxDailyShows = new IntConfigItem(
        DecryptBase64.decryptBase64(new byte[]{}, 19), 0);

	public static IntConfigItem showPriority = new IntConfigItem(
        DecryptBase64.decryptBase64(new byte[]{}, 129), 1);

	public static IntConfigItem preloadEnabled = new IntConfigItem(
        DecryptBase64.decryptBase64(new byte[]{}, 243), 0);

	public static IntConfigItem cacheLimit = new IntConfigItem(
        DecryptBase64.decryptBase64(new byte[]{}, 237), 999);

	public static IntConfigItem retryCount = new IntConfigItem(
        DecryptBase64.decryptBase64(new byte[]{}, 232), 0);

	public static BooleanConfigItem skipEnabled = new BooleanConfigItem(
        NativeStringDecoder.decodeString(new byte[]{}, 216), false);

	public static IntConfigItem closeDelay = new IntConfigItem(
        NativeStringDecoder.decodeString(new byte[]{}, 124), 0);

	public static IntConfigItem frequencyLimit = new IntConfigItem(
        DecryptBase64.decryptBase64(new byte[]{}, 75), 3);

	// 空方法：调用时触发类加载，完成上述配置项的初始化
	@InvokeBy(
	        invokerClass = DomainRules.class,
	        methodId = "initConfigList"
	)
	public static void init() {
	}

	/** The seconds a playable ad counts down before it may close, as the ad gives them. */
	public static int getCloseCountdown(AdInfo adInfo) {
		// Integer division truncates, so 4500 ms gives 4 seconds and anything under 1000 ms gives
		// 0; the long quotient is then narrowed to int.
		return (int) (AdInfoHelper.getPlayableCloseMs(adInfo) / 1000L);
	}
}
