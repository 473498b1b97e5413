/*
 * Picks the end-card TK template for a reward ad by reading its end-card template id from the ad
 * template; the rest of its behavior comes from TkRewardEndCardBasePresenter.
 */
package com.kwad.components.ad.reward.presenter.tkcard;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.m.codec.NativeStringDecoder;

public class TkRewardEndCardPresenter extends TkRewardEndCardBasePresenter {
    @Override
    public String getTKReaderScene() {
        return NativeStringDecoder.decode(new byte[]{}, 241);
    }

    @Override
    public String getTkTemplateId() {
        return AdInfoHelper.getEndCardTemplateId(callerContext.mAdTemplate);
    }
}
