/*
 * Single-method contract for handing out an Activity to code that needs one.
 */
package app.context;

import android.app.Activity;

public interface ActivityProvider {

    Activity getActivity();
}
