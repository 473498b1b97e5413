/*
 * ARouter provider contract that receives events as untyped objects through onEvent.
 */
package app.route.callback;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface EventCallback extends IProvider {
    void onEvent(Object event);
}
