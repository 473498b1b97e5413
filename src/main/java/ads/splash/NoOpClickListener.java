/*
 * Click listener that does nothing for any click on any view.
 */
package ads.splash;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // no-op
    }
}
