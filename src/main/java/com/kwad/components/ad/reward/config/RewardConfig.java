/*
 * Declares the reward component's tunable settings as static config items. Each item is built once
 * in the class's static initializer from a key returned by a decoder call, paired with a default
 * value. Other code reads the items through the item objects; for example, the coupon dialog view
 * calls getValue() on durationMillis. The empty init() exists so that calling it loads the class
 * and runs that initializer before any field is read.
 */
package com.kwad.components.ad.reward.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.DomainRules;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class RewardConfig {
    /**
     * The eighteen fields are public and non-final, and are set only in the static block below, so
     * they are built as soon as the class is first touched.
     */
    public static IntConfigItem maxWaitSeconds;
    public static IntConfigItem closeButtonDelaySeconds;
    public static IntConfigItem rewardTimeout;
    public static BooleanConfigItem enableLandingPageEntrance;
    public static StringConfigItem landingPageUrl;
    public static StringConfigItem landingPageTitle;
    public static IntConfigItem showRewardCountdown;
    public static IntConfigItem skipReward;
    public static IntConfigItem playCompleteAction;
    public static IntConfigItem durationMillis;
    public static IntConfigItem maxPlayCount;
    public static FloatConfigItem rewardRatio;
    public static BooleanConfigItem enableCoupon;
    public static IntConfigItem couponType;
    public static BooleanConfigItem enableSkip;
    public static IntConfigItem couponPosition;
    public static BooleanConfigItem enableTipBar;
    public static BooleanConfigItem enableEndCard;

    static {
        // Keys come from two decoders, decryptBase64 and decodeString, each given a byte array and
        // a number. Defaults are 0, false or an empty string, except closeButtonDelaySeconds 15,
        // durationMillis 3000, maxPlayCount 1 and rewardRatio 0.0f.
        maxWaitSeconds = new IntConfigItem(Base64DecryptKt.decryptBase64(new byte[]{

        }, 30), 0);
        closeButtonDelaySeconds = new IntConfigItem(Base64DecryptKt.decryptBase64(new byte[]{

        }, 201), 15);
        rewardTimeout = new IntConfigItem(Base64DecryptKt.decryptBase64(new byte[]{

        }, 117), 0);
        enableLandingPageEntrance = new BooleanConfigItem(NativeStringDecoder.decodeString(new byte[]{

        }, 119), false);
        landingPageUrl = new StringConfigItem(Base64DecryptKt.decryptBase64(new byte[]{

        }, 121), "");
        landingPageTitle = new StringConfigItem(NativeStringDecoder.decodeString(new byte[]{

        }, 210), "");
        showRewardCountdown = new IntConfigItem(NativeStringDecoder.decodeString(new byte[]{

        }, 178), 0);
        skipReward = new IntConfigItem(Base64DecryptKt.decryptBase64(new byte[]{

        }, 91), 0);
        playCompleteAction = new IntConfigItem(Base64DecryptKt.decryptBase64(new byte[]{

        }, 200), 0);
        // CouponDialogView uses this value both as the background fade duration and as the delay
        // before the exit animation, so with the default 3000 each takes 3000 ms.
        durationMillis = new IntConfigItem(Base64DecryptKt.decryptBase64(new byte[]{

        }, 121), 3000);
        maxPlayCount = new IntConfigItem(Base64DecryptKt.decryptBase64(new byte[]{

        }, 186), 1);
        rewardRatio = new FloatConfigItem(Base64DecryptKt.decryptBase64(new byte[]{

        }, 201), 0.0f);
        enableCoupon = new BooleanConfigItem(Base64DecryptKt.decryptBase64(new byte[]{

        }, 60), false);
        couponType = new IntConfigItem(Base64DecryptKt.decryptBase64(new byte[]{

        }, 78), 0);
        enableSkip = new BooleanConfigItem(Base64DecryptKt.decryptBase64(new byte[]{

        }, 144), false);
        couponPosition = new IntConfigItem(NativeStringDecoder.decodeString(new byte[]{

        }, 79), 0);
        enableTipBar = new BooleanConfigItem(NativeStringDecoder.decodeString(new byte[]{

        }, 21), false);
        enableEndCard = new BooleanConfigItem(NativeStringDecoder.decodeString(new byte[]{

        }, 90), false);
    }

    /**
     * Does nothing itself, but calling any static method initializes the class, so a call to init
     * builds every field. The annotation names DomainRules and its initConfigList method as the
     * invoker.
     */
    @InvokeBy(
            invokerClass = DomainRules.class,
            methodId = "initConfigList"
    )
    public  static  void  init()
    {
        return;
    }

}
