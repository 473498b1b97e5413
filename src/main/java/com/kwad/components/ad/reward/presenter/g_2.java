/*
 * Presenter that registers itself in as through core.i.a_2.a when Gm() is true and the template
 * has a scene, then relays what comes back to the callback list from rX.gs(). Errors and request
 * results go to every listed callback. Item lists go on only when the first item's template passes
 * cJ.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.kwad.components.core.scene.c;
import com.kwad.sdk.core.response.adinfo.b;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.text.codec.TextCodec;

import java.util.List;

import strings.codec.decode.bytes.core.ByteDecoder;

public final class g_2 extends b_2 implements com.kwad.components.core.i.a_2.a_3 {

    @Override
    public final void as() {
        super.as();
        boolean isAggregationEnable = com.kwad.sdk.core.local.a_2.Gm();
        String logTag = TextCodec.decode(new byte[]{}, 236);
        strings.codec.append.helper.AppendDecoder.logBoolean(new StringBuilder(ByteDecoder.decode(new byte[]{}, 174)), isAggregationEnable, logTag);
        SceneImpl adScene = mAdTemplate.mAdScene;
        // A null scene or a false flag skips registration, so no results reach this presenter's
        // callbacks through it.
        if (adScene != null && isAggregationEnable) {
            com.kwad.components.core.i.a_2.a(adScene, this);
        }
    }

    @Override
    public final void e(@Nullable List<c> items) {
        // Null or empty lists are ignored, so get(0) below always has an item.
        if (items == null || items.size() == 0) {
            return;
        }
        com.kwad.sdk.core.d.c.d(ByteDecoder.decode(new byte[]{}, 203),
                new StringBuilder(ByteDecoder.decode(new byte[]{}, 163)).append(items.size()).toString());
        final AdTemplate adTemplate = items.get(0).getAdTemplate();
        // Only the first item's template is checked. When cJ holds, cG and cH are saved through
        // local.a_2.e before the whole list goes to each callback.
        boolean isRecoAd = b.cJ(adTemplate);
        final List<com.kwad.components.core.i.a_2.a_3> callbackList = rX.gs();
        if ((isRecoAd)) {
            com.kwad.sdk.core.local.a_2.e(b.cG(adTemplate), b.cH(adTemplate));
            if (callbackList != null) {
                for (final com.kwad.components.core.i.a_2.a_3 callback : callbackList) {
                    callback.e(items);
                }
            }
        }
    }

    @Override
    public final void onError(final int code, final String msg) {
        // When gs() returns null, the error is not passed on.
        final List<com.kwad.components.core.i.a_2.a_3> callbackList = rX.gs();
        if ((callbackList != null)) {
            for (final com.kwad.components.core.i.a_2.a_3 callback : callbackList) {
                callback.onError(code, msg);
            }
        }
    }

    @Override
    public final void onRequestResult(final int rewardFrom) {
        final List<com.kwad.components.core.i.a_2.a_3> callbackList = rX.gs();
        if (callbackList != null) {
            for (final com.kwad.components.core.i.a_2.a_3 callback : callbackList) {
                callback.onRequestResult(rewardFrom);
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
