/*
 * Validates an agent configuration once, in the constructor, and reports the result to an optional
 * init listener. The validated values are kept in a parameter map for a later launch. Five
 * required fields are checked in turn, and the first empty one ends construction with a failure
 * message. Only after all of them pass is the map built and the instance marked initialised.
 * startAIAgentActivity does nothing until then, and setAIAgentListener must be called before it
 * for the listener to reach the launched component.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.internal.bi;
import com.m.codec.NativeStringDecoder;

import java.util.HashMap;

import app.crypto.strings.StringDecoder;

public class MobAIAgentManager {
  public interface IMobAIAgentInitListener {
    public void onSuccess();

    public void onFailed(String string);
  }

  /**
   * Built only when every required check passes or no init listener was given; query and tag id
   * are stored unchecked, so they may be empty or null.
   */
  private HashMap<String, String> params;
  /**
   * Set only after onSuccess has been called, and read by startAIAgentActivity to decide whether a
   * launch may proceed.
   */
  private boolean isInit = false;
  private bi agentProd;
  private IMobAIAgentListener aIAgentListener;

  public MobAIAgentManager(IMobAIAgentInitListener initListener, BaiduMobAIAgentConfig aiAgentConfig) {
    // A missing value only aborts when there is a listener to report it to
    String appSid = aiAgentConfig.getAppSid();
    if (TextUtils.isEmpty(appSid) && initListener != null) {
      initListener.onFailed(NativeStringDecoder.decodeString(new byte[]{}, 57));
      return;
    }

    String taId = aiAgentConfig.getTaId();
    if (TextUtils.isEmpty(taId) && initListener != null) {
      initListener.onFailed(NativeStringDecoder.decodeString(new byte[]{}, 172));
      return;
    }

    String componentId = aiAgentConfig.getComponentId();
    if (TextUtils.isEmpty(componentId) && initListener != null) {
      initListener.onFailed(NativeStringDecoder.decodeString(new byte[]{}, 17));
      return;
    }

    String secretKey = aiAgentConfig.getSecurityKey();
    if (TextUtils.isEmpty(secretKey) && initListener != null) {
      initListener.onFailed(StringDecoder.decrypt(new byte[]{}, 172));
      return;
    }

    String accessKey = aiAgentConfig.getAccessKey();
    if (TextUtils.isEmpty(accessKey) && initListener != null) {
      initListener.onFailed(NativeStringDecoder.decodeString(new byte[]{}, 183));
      return;
    }

    String query = aiAgentConfig.getQuery();
    String tagId = aiAgentConfig.getTagId();

    params = new HashMap<>();
    params.put(StringDecoder.decrypt(new byte[]{}, 3), appSid);
    params.put(NativeStringDecoder.decodeString(new byte[]{}, 240), taId);
    params.put(StringDecoder.decrypt(new byte[]{}, 118), tagId);
    params.put(StringDecoder.decrypt(new byte[]{}, 180), query);
    params.put(StringDecoder.decrypt(new byte[]{}, 111), componentId);
    params.put(StringDecoder.decrypt(new byte[]{}, 224), accessKey);
    params.put(StringDecoder.decrypt(new byte[]{}, 33), secretKey);

    if (initListener != null) {
      initListener.onSuccess();
    }
    isInit = true;
  }

  public void setAIAgentListener(IMobAIAgentListener listener) {
    aIAgentListener = listener;
  }

  public void startAIAgentActivity(Context context) {
    if (!isInit) {
      return;
    }

    // A new bi is created on each call, replacing any earlier one, and it receives the current
    // listener, one value looked up from params and then the whole map, with a() called last.
    agentProd = new bi(context);
    agentProd.a(aIAgentListener);
    agentProd.h(params.get(NativeStringDecoder.decodeString(new byte[]{}, 84)));
    agentProd.a(params);
    agentProd.a();
  }
}
