/*
 * ARouter provider contract exposing a path, an intercept decision, four lifecycle hooks and an
 * enabled flag.
 */
package app.route.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RouteService extends IProvider {
    String getPath();
    
    boolean intercept();
    
    void onCreate();
    
    void onStart();
    
    void onStop();
    
    void onDestroy();
    
    boolean isEnabled();
}
