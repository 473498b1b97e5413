/*
 * Dismisses the owning splash ad on click, passing along whether it was already shown.
 */
package ads.splash;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final NativeSplashAd owner;

    public ButtonClickListener(NativeSplashAd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss(owner.adShown);
    }
}
