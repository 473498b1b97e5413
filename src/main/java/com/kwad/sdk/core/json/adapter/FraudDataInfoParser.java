package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.components.ad.reward.webview.FraudVerifyHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

/** Converts the fraud verify data and its nested fraud info to and from JSON. */
public final class FraudDataInfoParser implements JsonConverter {
   private static void fromJson(FraudVerifyHandler.FraudVerifyData frauddatainfo, JSONObject jsonobject) {
      if (jsonobject != null) {
         RewardFraudVerifyRespInfo.FraudDataInfo frauddatainfo1 = new RewardFraudVerifyRespInfo.FraudDataInfo();
         frauddatainfo.fraudInfo = frauddatainfo1;
         frauddatainfo1.parseJson(jsonobject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 91)));
      }
   }

   private static JSONObject toJson(FraudVerifyHandler.FraudVerifyData frauddatainfo, JSONObject jsonobject) {
      JSONObject object;
      if (jsonobject == null) {
         object = new JSONObject();
      } else {
         object = jsonobject;
      }

      JsonUtils.putModel(object, NativeStringDecoder.decodeString(new byte[]{}, 72), frauddatainfo.fraudInfo);
      return object;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.fromJson((FraudVerifyHandler.FraudVerifyData)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((FraudVerifyHandler.FraudVerifyData) model, json);
   }
}
