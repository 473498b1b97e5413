/*
 * Supplies an Activity on request; ActivityBridge methods take one as an argument.
 */
package app.databinding.impl.lifecycle.observer;

import android.app.Activity;

public interface ActivityProvider {
  Activity getActivity();
}
