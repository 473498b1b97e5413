/*
 * Runnable that, when run, reports a session change for its stored target request through
 * SessionManager.
 */
package app.deeplink.handler;

import app.crypto.strings.Base64DecryptKt;

public final class ResultPoster implements Runnable {
    public final LoadRequest target;

    @Override
    public final void run() {
        SessionManager.handleSessionChange(this.target, Base64DecryptKt.decryptBase64(new byte[]{}, 221));
    }

    public ResultPoster(LoadRequest param) {
        this.target = param;
    }
}
