package app.route.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface RouteModule {
    
    void init(Context context, boolean debug);
    
    boolean shouldIntercept(Activity activity);
    
    void redirect(Context context, Intent intent);
    
    String getVersion();
    
    boolean isSharding();
    
    boolean isInitialized();
    
    void finish();
    
    void reverseJump(Context context, String group, String path);
    
    void setConfigAwareParse(ResultConsumer consumer);
    
    void clearDestroyStatus();
    
    void destroyStatus();
    
    void assertSharding(Context context, Intent intent);
    
    TimeSource getTimeSource();
    
    void assertNonSharding(Context context);
    
    String getName();
    
    void reverseJumpRequest(ResultConsumer consumer);
    
    void stopStatus();
}
