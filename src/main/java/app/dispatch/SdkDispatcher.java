package app.dispatch;

import java.util.HashMap;
import java.util.Map;

import app.bootstrap.StatsReporter;

/** Hands the app's key behaviour events (a launch, a level) on to the stats. */
public class SdkDispatcher {
    private static final SdkDispatcher INSTANCE = new SdkDispatcher();
    private int activeFlag;

    public static SdkDispatcher getInstance() {
        return INSTANCE;
    }

    public void keyBehaviorEvent(String name, HashMap<String, String> parameters) {
        Map<String, String> params = parameters == null ? new HashMap<>() : parameters;
        StatsReporter.report(name, params);
    }

    /** Nothing to set up: the events go straight to the stats. */
    public void init() {
    }

    /** Keeps the app's active flag. */
    public void setActiveFlag(int flag) {
        activeFlag = flag;
    }
}
