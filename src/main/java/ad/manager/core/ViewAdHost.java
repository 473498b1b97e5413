/*
 * An Android ViewHost that also supplies a parent ViewGroup and returns an Activity.
 */
package ad.manager.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface ViewAdHost extends ViewHost {
    @Override
    Activity getActivity();

    ViewGroup getParent();

    @Override
    void onImageReady(View view, String str);
}
