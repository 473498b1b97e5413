package com.kwad.components.ad.reward.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The answer to a reward's fraud check. */
public class RewardFraudVerifyRespInfo {
    /** Whether the reward was found fraudulent, and the check's code. */
    @KsJson
    public static class FraudDataInfo extends BaseJsonModel {
        public boolean fraud;
        public int code;

        public boolean isFraud() {
            return fraud;
        }

        public int getCode() {
            return code;
        }
    }
}
