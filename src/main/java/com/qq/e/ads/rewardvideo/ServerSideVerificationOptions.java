/*
 * Collects a user id and a custom data string through the nested Builder; build() copies both into
 * a new options object, whose getters return them along with a per-instance JSON object.
 */
package com.qq.e.ads.rewardvideo;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public class ServerSideVerificationOptions {

  /**
   * Both key strings are produced once, at class load, by decoder calls.
   */
  public static final String ACTION = NativeStringDecoder.decodeString(new byte[]{}, 110);
  public static final String TRANS_ID = Base64DecryptKt.decryptBase64(new byte[]{}, 224);

  /**
   * getOptions hands out this same object on every call, so changes made by callers stay visible.
   */
  public final JSONObject options = new JSONObject();
  public String customData;
  public String userId;

  public JSONObject getOptions() {
    return options;
  }

  public String getUserId() {
    return userId;
  }

  public String getCustomData() {
    return customData;
  }

  /**
   * Private, so instances come only from Builder.build(); changing the builder afterwards does not
   * affect an object already built.
   */
  private ServerSideVerificationOptions(Builder builder) {
    customData = builder.customData;
    userId = builder.userId;
  }

  public static class Builder {
    public String customData;
    public String userId;

    public ServerSideVerificationOptions build() {
      return new ServerSideVerificationOptions(this);
    }

    public Builder setCustomData(String customData) {
      this.customData = customData;
      return this;
    }

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }
  }
}
