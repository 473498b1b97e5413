/*
 * ARouter provider contract whose single callback, onReady, takes no arguments.
 */
package app.route.callback;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ReadyCallback extends IProvider {
    void onReady();
}
