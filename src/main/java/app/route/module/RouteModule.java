/*
 * Contract for a pluggable routing module: setup through initialize and prepare, navigation by
 * intent or by group and path, service start, status queries, result-consumer registration, a
 * TimeSource, and teardown through reset, stop and release.
 */
package app.route.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface RouteModule {
    
    void initialize(Context context, boolean debug);
    
    boolean canHandle(Activity activity);
    
    void navigate(Context context, Intent intent);
    
    String getVersion();
    
    boolean isRunning();
    
    boolean isReady();
    
    void flush();
    
    void openPage(Context context, String group, String path);
    
    void setResultConsumer(ResultConsumer consumer);
    
    void reset();
    
    void release();
    
    void startService(Context context, Intent intent);
    
    TimeSource getTimeSource();
    
    void prepare(Context context);
    
    String getName();
    
    void addResultConsumer(ResultConsumer consumer);
    
    void stop();
}
