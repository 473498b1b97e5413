package app.dispatch;

/** A module that SdkManager tells of the app's foreground, background, shown and destroyed states. */
public interface ModuleLifecycle {
    void onActivityShown();

    void onBackground();

    void onForeground();

    void onDestroyed();
}
