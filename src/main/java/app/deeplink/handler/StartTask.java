package app.deeplink.handler;

import app.util.ThreadUtils;

public final class StartTask implements Runnable {
    public final LoadRequest session;

    @Override public final void run() {
        LoadRequest loadRequest = this.session;
        ResultPoster resultPoster = new ResultPoster(loadRequest);
        ThreadUtils.executor.submit(resultPoster);
    }

    public StartTask(LoadRequest loadRequest) {
        this.session = loadRequest;
    }
}
