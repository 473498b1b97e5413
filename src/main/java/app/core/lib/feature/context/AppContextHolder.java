package app.core.lib.feature.context;

import app.notice.popup.PopupConfig;

/** The app's flow after a notice: confirming it lets the notice screen's flow go on. */
public class AppContextHolder {

    private static final AppContextHolder instance = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return instance;
    }

    public void onConfirm() {
        PopupConfig.getInstance().setDone(true);
    }
}
