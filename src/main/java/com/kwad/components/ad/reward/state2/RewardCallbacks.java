/*
 * Static helpers for the reward flow. One passes a RewardParams reward type to a listener's
 * extra-reward callback. One checks by reflection whether a listener exposes a public method with
 * a given name. One builds a default RewardParams. None of them throws, because exceptions from
 * listener calls or reflection are swallowed.
 */
package com.kwad.components.ad.reward.state2;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.m.codec.NativeStringDecoder;

import java.lang.reflect.Method;

/**
 * 激励回调相关的静态工具方法
 */
public final class RewardCallbacks {

  /**
   * 发起激励回调
   */
  public static void notifyRewardVerify(RewardParams state, KsRewardVideoAd.RewardAdInteractionListener rewardListener) {
    // Nothing is called unless both the listener and the state are present.
    if (rewardListener != null && state != null) {
      try {
        rewardListener.onExtraRewardVerify(state.getRewardType());
      } catch (Throwable e) {
        //ignore
      }
    }
  }

  /**
   * 检查监听器是否声明了指定名称的方法
   */
  public static boolean hasListenerMethod(KsRewardVideoAd.RewardAdInteractionListener rewardListener) {
    if (rewardListener == null) {
      return false;
    }
    try {
      // getMethods returns public methods, including inherited ones, so a match declared on a
      // superclass or interface also counts.
      Method[] methods = rewardListener.getClass().getMethods();
      for (Method method : methods) {
        if (NativeStringDecoder.decode(new byte[]{}, 72).equals(method.getName())) {
          return true;
        }
      }
    } catch (Throwable e) {
      //ignore
    }
    return false;
  }

  public static RewardParams createDefaultState() {
    return new RewardParams(1);
  }
}
