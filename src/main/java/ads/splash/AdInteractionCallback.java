/*
 * Receives click, creative-click and show events from the native ad SDK for one registered feed ad
 * and passes them on to request objects reached through the registrar. Both click handlers tag the
 * first click view. They then write a click extra whose value depends on whether the request
 * already counts a click, and call onClicked on the request. The show handler reports the show to
 * the request and to Inspent. When the shared ComponentHolder bridge exists and allows it, the
 * handler also binds the first click view to that bridge and marks the request bound.
 */
package ads.splash;

import android.view.View;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.text.codec.StringCipher;

import java.util.List;

import app.ads.sdk.AdNetworkBridge;
import app.bitmap.util.AppLog2;
import app.registry.ComponentHolder;
import app.crypto.strings.Base64DecryptKt;

public class AdInteractionCallback implements TTNativeAd.AdInteractionListener
{
    /**
     * Click handling goes through info.getRequest(), while show handling goes through
     * listener.request, so both paths are reached from this one reference.
     */
    public final AdViewRegistrar registrar;
    /**
     * The same list given to registerViewForInteraction. Only its first element is ever touched,
     * and an empty list skips the tagging and the bindView call.
     */
    public final List views;

    public AdInteractionCallback(AdViewRegistrar registrar, List clickViews)
    {
        this.registrar = registrar;
        this.views = clickViews;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad)
    {
        AppLog2.log(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 187) + registrar.listener.request.getPlacement() + Base64DecryptKt.decryptBase64(new byte[]{}, 122));

        // Only the first click view is tagged, and a null entry in that slot is skipped rather
        // than dereferenced.
        if (views.size() != 0)
        {
            View v1 = (View) views.get(0);
            if (v1 != null)
            {
                v1.setTag(StringCipher.decode(new byte[]{}, 224));
            }
        }

        if (registrar.info.getRequest() != null)
        {
            // The extra written here differs by whether the request already counts a click, so a
            // repeat click is recorded differently from the first one.
            if (registrar.info.getRequest().isClicked())
            {
                registrar.info.getRequest()
                        .putExtra(StringCipher.decode(new byte[]{}, 151), StringCipher.decode(new byte[]{}, 153));
                AppLog2.log(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 85));
            }
            else
            {
                registrar.info.getRequest()
                        .putExtra(Base64DecryptKt.decryptBase64(new byte[]{}, 169), StringCipher.decode(new byte[]{}, 114));
                AppLog2.log(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 29));
            }
            // Runs for both first and repeat clicks, after the extra has been written.
            registrar.info.getRequest().onClicked();
        }
        else
        {
            // Without a request on the info, the click is only logged and nothing is counted.
            AppLog2.log(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 15));
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad)
    {
        // Follows the same sequence as onAdClicked with its own log and extra strings, so both SDK
        // click paths are counted the same way.
        AppLog2.log(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 107) + registrar.listener.request.getPlacement() + Base64DecryptKt.decryptBase64(new byte[]{}, 96));
        if (views.size() != 0)

        {
            View v1 = (View) views.get(0);

            if (v1 != null)
            {
                v1.setTag(Base64DecryptKt.decryptBase64(new byte[]{}, 14));
            }
        }

        if (registrar.info.getRequest() != null)
        {
            if (registrar.info.getRequest().isClicked())
            {
                registrar.info.getRequest()
                        .putExtra(StringCipher.decode(new byte[]{}, 127), StringCipher.decode(new byte[]{}, 135));
                AppLog2.log(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 74));
            }
            else
            {
                registrar.info.getRequest()
                        .putExtra(StringCipher.decode(new byte[]{}, 22), Base64DecryptKt.decryptBase64(new byte[]{}, 90));
                AppLog2.log(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 8));
            }
            registrar.info.getRequest().onClicked();
        }
        else
        {
            AppLog2.log(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 64));
        }
    }

    @Override
    public void onAdShow(TTNativeAd ad)
    {
        AppLog2.log(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 41) + registrar.listener.request.getPlacement() + Base64DecryptKt.decryptBase64(new byte[]{}, 198));

        // recordMatchedShow runs only when the request has a type and its lower-cased placement
        // contains a fixed substring, while onShown below runs on every show.
        if (registrar.listener.request.getType() != null)
        {
            if (registrar.listener.request.getPlacement().toLowerCase().contains(Base64DecryptKt.decryptBase64(new byte[]{}, 103)))
            {
                registrar.listener.request.recordMatchedShow();
            }
        }

        registrar.listener.request.onShown();

        Inspent.tjShowEvent(registrar.listener.request);

        if (views != null && views.size() > 0)
        {
            AppLog2.log(HeadlineAdAdapter.TAG, views.get(0) + StringCipher.decode(new byte[]{}, 40) + (ComponentHolder.adNetworkBridge != null));
        }

        AdNetworkBridge networkBridge = ComponentHolder.adNetworkBridge;
        if (networkBridge != null)
        {
            if (networkBridge.canShow(registrar.listener.request.getPlacementId(), registrar.listener.request.getPlacement(), false, false, false))
            {
                AppLog2.log(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 70));
                if (views.size() > 0)
                {
                    ComponentHolder.adNetworkBridge.bindView((View) views.get(0), registrar.listener.request.getRequestId(), registrar.listener.request.getPlacementId(), registrar.listener.request.getPlacement());
                }
                // The request is marked bound whenever canShow passes, even if there was no view
                // to bind. A failed canShow leaves the flag unchanged, and only a missing bridge
                // sets it false.
                registrar.listener.request.setBound(true);
            }
        } else {
            registrar.listener.request.setBound(false);
        }
    }
}
