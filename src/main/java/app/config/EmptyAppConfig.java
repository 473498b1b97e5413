/*
 * Supplies a ConfigProvider whose every getter returns the empty string, so code that needs a
 * provider can run with no real values set, and nothing it returns is null.
 */
package app.config;

import app.common.callback.ConfigProvider;

/**
 * Holds no fields and no state, so one instance can be shared by any number of callers.
 */
public final class EmptyAppConfig implements ConfigProvider {
    @Override
    public String getAppName() {
        return "";
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getOaid() {
        return "";
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getSecret() {
        return "";
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public String getUserId() {
        return "";
    }
}
