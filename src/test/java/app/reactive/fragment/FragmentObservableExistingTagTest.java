/*
 * Adds a plain fragment under the tag "page", then asks IntegerObservable.replaceWith to show a
 * BaseFragment under that same tag in the content container. The test observer must receive
 * Activity.RESULT_CANCELED as its only value and then completion. A tag already in use therefore
 * ends the stream at once with that default.
 */
package app.reactive.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.startup.monitor.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FragmentObservableExistingTagTest {

    @Test
    public void replacingOverAShownTagHandsTheSubscriberTheDefaultResultAndCompletes() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            FragmentManager manager = controller.get().getSupportFragmentManager();
            manager.beginTransaction().add(new Fragment(), "page").commitNow();
            // A minimal BaseFragment with an empty loadData and layout id 0, enough for the
            // observable's result to be tested.
            BaseFragment page = new BaseFragment() {
                @Override public void loadData() { }
                @Override public int getLayoutId() { return 0; }
            };
            // test() subscribes immediately and the looper is never idled, so the value and
            // completion must both arrive synchronously.
            new IntegerObservable().replaceWith(manager, android.R.id.content, "page", page).test()
                    .assertValues(Activity.RESULT_CANCELED).assertComplete();
        } finally {
            controller.close();
        }
    }
}
